/*
 * Click handler for the week button. It gives the week button its "2" drawable and gives the
 * month, four-month and all buttons their "1" drawables. It then sets the activity's period to 1
 * and calls showSelectedGraph.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

//期間ボタン「1週間」押下時の処理
class PeriodOneClickListener implements View.OnClickListener {
	final ok_graphadaptersampleactivity activity;
	
	PeriodOneClickListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
		activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
		activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
		activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		// Period is set before showSelectedGraph is called, so that call runs with the new value.
		activity.period = 1;
		activity.showSelectedGraph();
	}
}
