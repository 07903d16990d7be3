package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for a "no" answer; highlights the no image and stores the last answer slot as "2",
 * passing every other stored answer through unchanged.
 */
class YesNoSurveyListenerB implements View.OnClickListener {
	final ChoiceSelector f;
	final ImageView surveyYesImg;
	final ImageView surveyNoImg;

	YesNoSurveyListenerB(ChoiceSelector cs, ImageView yesImg, ImageView noImg) {
		this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
	}

	public void onClick(View v) {
	f.prepareSelection();
	surveyYesImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.yes)); 
	surveyNoImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.no_click));  
    // Only the ninth argument, the last answer, differs from the current state; the rest are
    // passed through as they stand.
    f.activity.database.insertAlarm(f.activity.alarmType, f.activity.answer1, f.activity.answer2, f.activity.answer3, f.activity.answer4, f.activity.answer5, f.activity.answer6, f.activity.answer7, "2");
	}

}
