package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Selects alarm type "3": highlights the third alarm image, resets the other two, and saves the
 * type with all current answers.
 */
class AlarmThreeClickListener implements View.OnClickListener {
	final ChoiceSelector sel;
	final ImageView a1;
	final ImageView a2;
	final ImageView a3;
	
	AlarmThreeClickListener(ChoiceSelector sel, ImageView a1, ImageView a2, ImageView a3) {
		this.sel = sel; this.a1 = a1; this.a2 = a2; this.a3 = a3;
	}

	public void onClick(View v) {
		sel.prepareSelection();
		sel.selectAlarmThree(sel.activity.alarmView);
		a1.setBackgroundDrawable(sel.activity.getResources().getDrawable(R.drawable.infor_alarm1)); 
		a2.setBackgroundDrawable(sel.activity.getResources().getDrawable(R.drawable.infor_alarm2)); 	
		a3.setBackgroundDrawable(sel.activity.getResources().getDrawable(R.drawable.infor_alarm3_click));  
		// Same call shape as the other alarm handlers, differing only in the leading type string.
		sel.activity.database.insertAlarm("3", sel.activity.answer1, sel.activity.answer2, sel.activity.answer3, sel.activity.answer4, sel.activity.answer5, sel.activity.answer6, sel.activity.answer7, sel.activity.answer8);
	}
}
