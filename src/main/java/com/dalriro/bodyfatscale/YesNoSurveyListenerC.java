package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Records "yes" ("1") for the first survey answer and highlights the yes image.
 */
class YesNoSurveyListenerC implements View.OnClickListener {
		final ChoiceSelector f;
		final ImageView surveyYesImg;
		final ImageView surveyNoImg;

		YesNoSurveyListenerC(ChoiceSelector cs, ImageView yesImg, ImageView noImg) {
			this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
		}

		public void onClick(View v) {
		f.prepareSelection();
		surveyYesImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.yes_click)); 
		surveyNoImg.setBackgroundDrawable(f.activity.getResources().getDrawable(R.drawable.no));  
	    // Only the second argument, answer one, is replaced; other answers keep their stored
	    // values.
	    f.activity.database.insertAlarm(f.activity.alarmType, "1", f.activity.answer2, f.activity.answer3, f.activity.answer4, f.activity.answer5, f.activity.answer6, f.activity.answer7, f.activity.answer8);
		}

	}
