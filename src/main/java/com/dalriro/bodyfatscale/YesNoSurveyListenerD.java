package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Records "yes" ("1") for the second survey answer and highlights the yes image.
 */
class YesNoSurveyListenerD implements View.OnClickListener {
	final ChoiceSelector f;
	final ImageView surveyYesImg;
	final ImageView surveyNoImg;

	YesNoSurveyListenerD(ChoiceSelector cs, ImageView yesImg, ImageView noImg) {
		this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
	}

	public void onClick(View v) {
	f.prepareSelection();
	surveyYesImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.yes_click)); 
	surveyNoImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.no));  
    // The third argument holds answer two; all other positions pass through unchanged.
    f.activity.database.insertAlarm(f.activity.alarmType, f.activity.answer1, "1", f.activity.answer3, f.activity.answer4, f.activity.answer5, f.activity.answer6, f.activity.answer7, f.activity.answer8);
	}

}
