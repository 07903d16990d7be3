/*
 * Records a "yes" answer: loads alarm state through the adapter and shows the clicked yes image
 * with the plain no image. It then calls insertAlarm with the owner's alarm sound and current
 * answers, replacing only the second answer with "1".
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

class YesNoSurveyListenerD implements View.OnClickListener {
	final InformationAdapter f;
	final ImageView surveyYesImg;
	final ImageView surveyNoImg;

	YesNoSurveyListenerD(InformationAdapter cs, ImageView yesImg, ImageView noImg) {
		this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
	}

	public void onClick(View v) {
	f.loadAlarm();
	surveyYesImg.setBackgroundDrawable(f.owner.getResources().getDrawable(R.drawable.yes_click)); 
	surveyNoImg.setBackgroundDrawable(f.owner.getResources().getDrawable(R.drawable.no));  
    f.owner.dbHelper.insertAlarm(f.owner.alarmSound, f.owner.yesNo1, "1", f.owner.yesNo3, f.owner.yesNo4, f.owner.yesNo5, f.owner.yesNo6, f.owner.yesNo7, f.owner.yesNo8);
	}

}
