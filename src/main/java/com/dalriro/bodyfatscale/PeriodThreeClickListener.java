/*
 * Click handler for the four-month button. It gives that button its "2" drawable and gives the
 * week, month and all buttons their "1" drawables. It then sets the activity's period to 3 and
 * calls showSelectedGraph.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

// 期間ボタン「4ヶ月」押下時の処理
class PeriodThreeClickListener implements View.OnClickListener {
	final ok_graphadaptersampleactivity activity;

	PeriodThreeClickListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
		activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
		activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth2));
		activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		// Period is set before showSelectedGraph is called, so that call runs with the new value.
		activity.period = 3;
		activity.showSelectedGraph();
	}
}
