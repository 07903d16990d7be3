/*
 * Steps the graph range down toward week: four-month goes to month, and every other tab goes to
 * week. It reads selectedTab on the shared page (0 all, 1 week, 2 month, 3 four-month, as the
 * single-range listeners set them). It then updates the four button images so only the new range
 * is highlighted, writes both viewMode and selectedTab, and redraws through showGraphFragment.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class GraphRangeCycleListener implements View.OnClickListener
{
	final water_intakepage page;
	
	GraphRangeCycleListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		// A selectedTab outside 0..3 matches no case, so a tap then changes nothing.
		switch(page.selectedTab)
		{
		// Cases 0, 1 and 2 all land on week; for example, from month (2) a tap sets viewMode 1 and
		// selectedTab 1.
		case 0:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week2));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 1;
			page.selectedTab = 1;
			page.showGraphFragment();
			break;
		case 1:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week2));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 1;
			page.selectedTab = 1;
			page.showGraphFragment();
			break;
		case 2:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week2));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 1;
			page.selectedTab = 1;
			page.showGraphFragment();
			break;
		// Four-month steps down one range to month, with viewMode 2 and selectedTab 2.
		case 3:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month2));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 2;
			page.selectedTab = 2;
			page.showGraphFragment();
			break;
		}
	}
}
