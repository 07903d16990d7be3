package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for a "no" answer on a yes/no survey question; highlights the no image and stores
 * answer seven as "2", passing every other answer through unchanged.
 */
class YesNoSurveyListenerA implements View.OnClickListener {
	final ChoiceSelector f;
	final ImageView surveyYesImg;
	final ImageView surveyNoImg;

	YesNoSurveyListenerA(ChoiceSelector cs, ImageView yesImg, ImageView noImg) {
		this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
	}

	public void onClick(View v) {
	f.prepareSelection();
	surveyYesImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.yes)); 
	surveyNoImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.no_click));  
    // Arguments are positional; only the eighth answer slot is overwritten, so reordering them
    // would record the choice under another question.
    f.activity.database.insertAlarm(f.activity.alarmType, f.activity.answer1, f.activity.answer2, f.activity.answer3, f.activity.answer4, f.activity.answer5, f.activity.answer6, "2", f.activity.answer8);
	}

}
