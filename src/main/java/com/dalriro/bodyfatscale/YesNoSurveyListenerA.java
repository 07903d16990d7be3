/*
 * Records a "no" answer: loads alarm state through the adapter and shows the plain yes image with
 * the clicked no image. It then calls insertAlarm with the owner's alarm sound and current
 * answers, replacing only the seventh answer with "2".
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

class YesNoSurveyListenerA implements View.OnClickListener {
	final InformationAdapter f;
	final ImageView surveyYesImg;
	final ImageView surveyNoImg;

	YesNoSurveyListenerA(InformationAdapter cs, ImageView yesImg, ImageView noImg) {
		this.f = cs; this.surveyYesImg = yesImg; this.surveyNoImg = noImg;
	}

	public void onClick(View v) {
	f.loadAlarm();
	surveyYesImg.setBackgroundDrawable(f.owner.getResources().getDrawable(R.drawable.yes)); 
	surveyNoImg.setBackgroundDrawable(f.owner.getResources().getDrawable(R.drawable.no_click));  
    f.owner.dbHelper.insertAlarm(f.owner.alarmSound, f.owner.yesNo1, f.owner.yesNo2, f.owner.yesNo3, f.owner.yesNo4, f.owner.yesNo5, f.owner.yesNo6, "2", f.owner.yesNo8);
	}

}
