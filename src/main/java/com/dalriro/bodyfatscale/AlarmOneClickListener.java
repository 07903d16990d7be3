/*
 * Handles a click on the first of three alarm images: asks the adapter to load alarm state and
 * play the first alarm. It then shows the clicked drawable on image one and plain drawables on
 * images two and three. Finally it calls insertAlarm with alarm code "1" and the owner's eight
 * current yes/no values, unchanged.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

class AlarmOneClickListener implements View.OnClickListener {
	final InformationAdapter sel;
	final ImageView a1;
	final ImageView a2;
	final ImageView a3;
	
	AlarmOneClickListener(InformationAdapter sel, ImageView a1, ImageView a2, ImageView a3) {
		this.sel = sel; this.a1 = a1; this.a2 = a2; this.a3 = a3;
	}

	public void onClick(View v) {
		sel.loadAlarm();
		sel.playFirstAlarm(sel.context);
		a1.setBackgroundDrawable(sel.owner.getResources().getDrawable(R.drawable.infor_alarm1_click));
		a2.setBackgroundDrawable(sel.owner.getResources().getDrawable(R.drawable.infor_alarm2));
		a3.setBackgroundDrawable(sel.owner.getResources().getDrawable(R.drawable.infor_alarm3));
		sel.owner.dbHelper.insertAlarm("1", sel.owner.yesNo1, sel.owner.yesNo2, sel.owner.yesNo3, sel.owner.yesNo4, sel.owner.yesNo5, sel.owner.yesNo6, sel.owner.yesNo7, sel.owner.yesNo8);
		
	}
}
