package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import java.util.Collections;

/**
 * Reacts to a graph page being chosen: it moves the indicator highlight, fills the average, max,
 * min and unit labels for that measurement, resets the period buttons to week, and shows that
 * measurement's graph fragment.
 */
class GraphPageChangeListener implements ViewPager.OnPageChangeListener
{
	/**
	 * Shared screen state; this listener reads and writes the activity's fields directly.
	 */
	final ok_graphadaptersampleactivity activity;
	/**
	 * Only the physical age average (page 0) divides by this cursor's row count.
	 */
	final Cursor firstCursor;
	/**
	 * Pages 1 to 6, 9 and 10 divide their sums by this cursor's row count.
	 */
	final Cursor secondCursor;

	GraphPageChangeListener(ok_graphadaptersampleactivity activity, Cursor firstCursor, Cursor secondCursor)
	{
		this.activity = activity;
		this.firstCursor = firstCursor;
		this.secondCursor = secondCursor;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Runs before currentPage is updated at the end of the method, so it still clears the
		// previously selected indicator dot.
		activity.pageIndicator.getChildAt(activity.currentPage).setBackgroundResource(R.drawable.page_not2);
		activity.pageIndicator.getChildAt(position).setBackgroundResource(R.drawable.page_select2);
		// Starts at 0.0 on every call, and only one position branch can run, so sums never carry
		// over between pages.
		double sum=0.0;
		

		if (position == 0)
		{
			// Rounds to two decimals, for example 72.456 becomes round(7245.6) = 7246, then 72.46.
			activity.averageText.setText(String.valueOf((Math.round(activity.physicalAgeSum/firstCursor.getCount()*100.0))/100.0)); //Physical Age Average
			activity.unitText.setText("Old");			//Unit
			activity.itemText.setText("Physical Age");	//Current Item
			activity.currentItem = 0;
			// Every page switch returns the period to 1, which matches the week button being
			// highlighted below.
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.physicalAgeMax)+" old");
			activity.minText.setText(String.valueOf(activity.physicalAgeMin)+" old");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#8bb4fc"));
			// The week button gets the "2" drawable and the others the "1" drawable, marking week
			// as the active period.
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		// The graph fragment matches this page's measurement; pages 1 to 10 follow the same
		// pattern.
		activity.graphFragment = new WeekGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 1)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.weightSum/secondCursor.getCount()*100.0))/100.0));//Weight Average
			activity.unitText.setText("kg");				//Unit
			activity.itemText.setText("Weight");			//Current Item
			activity.currentItem = 1;
			activity.currentPeriod = 1;
			activity.maxText.setText(String.valueOf(activity.weightMax)+"kg");
			activity.minText.setText(String.valueOf(activity.weightMin)+"kg");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#4893ff"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
			
		activity.graphFragment = new WeightGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 2)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.bodyFatSum/secondCursor.getCount()*100.0))/100.0));//BodyFat Average
			activity.unitText.setText("%");				//Unit
			activity.itemText.setText("Body Fat Percentage");			//Current Item
			activity.currentItem = 2;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.bodyFatMax)+"%");
			activity.minText.setText(String.valueOf(activity.bodyFatMin)+"%");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#8bb4fc"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new BodyFatGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 3)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.visceralFatSum/secondCursor.getCount()*100.0))/100.0));//Visceral Average
			activity.unitText.setText("%");				//Unit
			activity.itemText.setText("Visceral Fat");			//Current Item
			activity.currentItem = 3;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.visceralFatMax)+"%");
			activity.minText.setText(String.valueOf(activity.visceralFatMin)+"%");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#f9af5f"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new VisceralFatGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 4)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.waterRateSum/secondCursor.getCount()*100.0))/100.0));//WaterRate Average
			activity.unitText.setText("%");				//Unit
			activity.itemText.setText("Body Water Rate");			//Current Item
			activity.currentItem = 4;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.waterRateMax)+"%");
			activity.minText.setText(String.valueOf(activity.waterRateMin)+"%");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#bcd5f0"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new WaterRateGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 5)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.muscleMassSum/secondCursor.getCount()*100.0))/100.0));//MuscleMass Average
			activity.unitText.setText("%");				//Unit
			activity.itemText.setText("Muscle Mass");			//Current Item
			activity.currentItem = 5;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.muscleMassMax)+"%");
			activity.minText.setText(String.valueOf(activity.muscleMassMin)+"%");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#bc90c1"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new MuscleMassGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 6)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.boneMassSum/secondCursor.getCount()*100.0))/100.0));//BoneMass Average
			activity.unitText.setText("kg");				//Unit
			activity.itemText.setText("Bone Mass");			//Current Item			
			activity.currentItem = 6;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.boneMassMax)+"kg");
			activity.minText.setText(String.valueOf(activity.boneMassMin)+"kg");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#e5c3de"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new BoneMassGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}
		
		// Unlike the cursor-based pages, the fasting figures are worked out here from the value
		// list.
		if (position == 7)
		{
			// With no values, max, min and average are shown as 0.0, so Collections.max and min
			// are never called on an empty list.
			if(activity.fastingValues.size()==0) {
				activity.fastingMax=0.0;
				activity.fastingMin=0.0;
				activity.averageText.setText("0.0");//Fast Average
			}
			if(activity.fastingValues.size()>0){
				// The list holds Double objects; a value of any other type would throw here.
				activity.fastingMax=(Double) Collections.max(activity.fastingValues);
				activity.fastingMin=(Double) Collections.min(activity.fastingValues);
				for(int i=0;i<activity.fastingValues.size();i++){
					sum=sum+(Double) activity.fastingValues.get(i);
				}
				// Multiplying by the int 100 still gives a double, because sum is a double. For
				// example, values 90 and 101 give 95.5.
				activity.averageText.setText(String.valueOf(Math.round(sum/activity.fastingValues.size()*100)/100.0));//Fast Average
			}
			
			
			
			activity.unitText.setText("mg/dl");				//Unit			
			activity.itemText.setText("Fasting");			//Current Item
			activity.currentItem = 7;
			activity.currentPeriod = 1;
			activity.maxText.setText(activity.fastingMax+"mg/dl");
			activity.minText.setText(activity.fastingMin+"mg/dl");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new FastingGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 8)
		{
			// Same empty-list rule as the fasting page: all three values show 0.0.
			if(activity.postMealValues.size()==0) {
				activity.postMealMax=0.0;
				activity.postMealMin=0.0;
				activity.averageText.setText("0.0");//Post Average
			}
			if(activity.postMealValues.size()>0){
				activity.postMealMax=(Double) Collections.max(activity.postMealValues);
				activity.postMealMin=(Double) Collections.min(activity.postMealValues);
				for(int i=0;i<activity.postMealValues.size();i++){
					sum=sum+(Double) activity.postMealValues.get(i);
				}
				activity.averageText.setText(String.valueOf(Math.round(sum/activity.postMealValues.size()*100)/100.0));//Post Average
			}
			activity.unitText.setText("mg/dl");				//Unit
			activity.itemText.setText("2 hours");			//Current Item
			activity.currentItem = 8;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.postMealMax)+"mg/dl");
			activity.minText.setText(String.valueOf(activity.postMealMin)+"mg/dl");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new PostMealGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 9)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.systolicSum/secondCursor.getCount()*100.0))/100.0));//Systolic Average
			activity.unitText.setText("mmHg");				//Unit
			activity.itemText.setText("Systolic");			//Current Item
			activity.currentItem = 9;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.systolicMax)+"mmHg");
			activity.minText.setText(String.valueOf(activity.systolicMin)+"mmHg");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new SystolicGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}

		if (position == 10)
		{
			activity.averageText.setText(String.valueOf((Math.round(activity.diastolicSum/secondCursor.getCount()*100.0))/100.0));//Diastolic Average
			activity.unitText.setText("mmHg");				//Unit
			activity.itemText.setText("Diastolic");			//Current Item
			activity.currentItem = 10;
			activity.currentPeriod = 1;	
			activity.maxText.setText(String.valueOf(activity.diastolicMax)+"mmHg");
			activity.minText.setText(String.valueOf(activity.diastolicMin)+"mmHg");
			activity.itemColorBar.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.graphFragment = new DiastolicGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.graphFragment).commit();
		}
		// Stored last so the next call can clear this page's indicator dot.
		activity.currentPage = position;
	}
}
