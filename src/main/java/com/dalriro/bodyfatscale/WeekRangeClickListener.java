/*
 * Handles a tap on the week graph button: selects tab 1 on the shared page, highlights the week
 * button image while resetting the other three, and redraws the graph without changing viewMode.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class WeekRangeClickListener implements View.OnClickListener
{
	final water_intakepage page;
	
	WeekRangeClickListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		page.selectedTab = 1;
		page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week2));
		page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
		page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
		page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
		page.showGraphFragment();
	}

}
