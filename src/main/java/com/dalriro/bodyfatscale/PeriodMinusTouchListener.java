/*
 * Touch handler for the minus button that swaps the button's background while it is pressed. On
 * release it lowers the activity's period by one step, stopping at 1, and lifts a period of 0 up
 * to 1. Each case repaints the four period buttons so that only the button matching the new period
 * shows its "2" drawable. It then writes period and calls showSelectedGraph. All state lives in
 * fields of the activity, which the other period listeners also read and write.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

//期間「-」のタッチリスナー
class PeriodMinusTouchListener implements View.OnTouchListener {
	final ok_graphadaptersampleactivity activity;
	PeriodMinusTouchListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}
	@Override
	@SuppressWarnings("deprecation")
	public boolean onTouch(View v, MotionEvent event) {
		// The pressed drawable is set on DOWN and put back on MOVE, so dragging a finger removes
		// the pressed look even before the release.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			//押したときの色に変更。
			activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus2));
		} 
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			//移動中は通常の色に変更。
			activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus));
		} 
		if(event.getAction() == MotionEvent.ACTION_UP){
			//離したときの色に変更。
			activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus));

			// Trace: a period of 3 becomes 2 and the month button is highlighted, 2 becomes 1, and
			// 1 stays 1, so repeated presses stop at the week button.
			switch(activity.period){
			    case 0: 
					activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
					activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
					activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
					activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
					// Period is written before showSelectedGraph is called, so that call reads the
					// new value from the activity.
					activity.period = 1;
					activity.showSelectedGraph();
					break;
			    case 1: 
					activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
					activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
					activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
					activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
					activity.period = 1;
					activity.showSelectedGraph();
					break;
			    case 2:
					activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
					activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
					activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
					activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
					activity.period = 1;
					activity.showSelectedGraph();
					break;
			    case 3:
					activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
					activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month2));
					activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
					activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
					activity.period = 2;
					activity.showSelectedGraph();
					break;
			}
		} 

		// Returning true consumes every event, so the view's own click handling does not run for
		// this button; all of the work happens here on ACTION_UP.
		return true;
	}
}
