/*
 * Handles a tap on the four-month graph button: selects tab 3 on the shared page, highlights the
 * four-month button image while resetting the other three, and redraws the graph without changing
 * viewMode.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class FourMonthRangeClickListener implements View.OnClickListener
{
	final water_intakepage page;
	
	FourMonthRangeClickListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		page.selectedTab = 3;
		page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
		page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
		page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth2));
		page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
		page.showGraphFragment();
	}
}
