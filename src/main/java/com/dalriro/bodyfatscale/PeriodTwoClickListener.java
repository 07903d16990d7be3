/*
 * Click handler for the month button. It gives that button its "2" drawable and gives the week,
 * four-month and all buttons their "1" drawables. It then sets the activity's period to 2 and
 * calls showSelectedGraph.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

// 期間ボタン「1ヶ月」押下時の処理
class PeriodTwoClickListener implements View.OnClickListener {
	final ok_graphadaptersampleactivity activity;

	PeriodTwoClickListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
		activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month2));
		activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
		activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		// Period is set before showSelectedGraph is called, so that call runs with the new value.
		activity.period = 2;
		activity.showSelectedGraph();
	}
}
