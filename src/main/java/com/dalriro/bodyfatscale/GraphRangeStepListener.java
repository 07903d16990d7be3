/*
 * Steps the graph range up toward four-month, stopping there. Like the other range listeners, it
 * works through selectedTab on the shared page, sets the matching button image to its highlighted
 * form and the rest to plain, and then calls showGraphFragment. Unlike the single-range listeners,
 * it also sets viewMode, which here always ends up equal to the new selectedTab.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class GraphRangeStepListener implements View.OnClickListener
{
	final water_intakepage page;
	
	GraphRangeStepListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		// A selectedTab outside 0..3 matches no case and leaves everything as it is.
		switch(page.selectedTab)
		{
		// All (0) steps to week rather than to a longer range: tab 0 becomes tab 1 with viewMode
		// 1.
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
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month2));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth1));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 2;
			page.selectedTab = 2;
			page.showGraphFragment();
			break;
		case 2:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth2));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 3;
			page.selectedTab = 3;
			page.showGraphFragment();
			break;
		// Four-month is the top range, so a tap here reapplies the same state and redraws.
		case 3:
			page.weekGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_week1));
			page.monthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_month1));
			page.fourMonthGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_fourmonth2));
			page.allGraphButton.setBackgroundDrawable(page.getResources().getDrawable(R.drawable.graph_all1));
			page.viewMode = 3;
			page.selectedTab = 3;
			page.showGraphFragment();
			break;
		}
	}
}
