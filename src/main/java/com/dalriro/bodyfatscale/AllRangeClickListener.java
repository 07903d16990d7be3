/*
 * Handles a tap on the all-range graph button: selects tab 0 on the shared page, shows the all
 * button in its highlighted image and the other three in their plain ones, then redraws the graph
 * without changing viewMode.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class AllRangeClickListener implements View.OnClickListener
{
	final water_intakepage page;
	
	AllRangeClickListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		page.selectedTab = 0;
		page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
		page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
		page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
		page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all2));
		page.showGraphFragment();
	}
}
