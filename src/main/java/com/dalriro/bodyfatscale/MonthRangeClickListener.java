/*
 * Handles a tap on the month graph button: selects tab 2 on the shared page, highlights the month
 * button image while resetting the other three, and redraws the graph without changing viewMode.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class MonthRangeClickListener implements View.OnClickListener
{
	final water_intakepage page;
	
	MonthRangeClickListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		page.selectedTab = 2;
		page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
		page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month2));
		page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
		page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
		page.showGraphFragment();
	}

}
