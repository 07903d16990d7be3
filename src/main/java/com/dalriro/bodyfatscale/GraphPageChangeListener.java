/*
 * Drives the graph screen from a view pager. When a page is selected, it moves the page marker
 * highlight. For pages 0 to 10 it then fills the activity's title, unit, average, maximum and
 * minimum labels for one measurement, sets the background colour, graphType and period, resets the
 * four period buttons' drawables and swaps in that page's fragment. All state lives in fields of
 * the activity: the listener reads sums, extremes and reading lists from it and writes display
 * state back. Most averages divide a sum by a cursor's row count, while pages 7 and 8 compute
 * theirs from in-memory lists.
 */
package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import java.util.Collections;

class GraphPageChangeListener implements ViewPager.OnPageChangeListener
{
	final ok_graphadaptersampleactivity activity;
	/**
	 * Cursor whose row count is the divisor for the page 0 average.
	 */
	final Cursor firstCursor;
	/**
	 * Cursor whose row count is the divisor for the averages of pages 1 to 6, 9 and 10.
	 */
	final Cursor secondCursor;

	GraphPageChangeListener(ok_graphadaptersampleactivity activity, Cursor firstCursor, Cursor secondCursor)
	{
		this.activity = activity;
		this.firstCursor = firstCursor;
		this.secondCursor = secondCursor;
	}

	/**
	 * Scroll state and offsets are ignored; all work happens when a page is selected.
	 */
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
		// currentPage still holds the previously selected page here, because it is only updated at
		// the end. That lets the old marker be cleared before the new one is lit; moving the
		// update earlier would leave the old marker lit.
		activity.pageMark.getChildAt(activity.currentPage).setBackgroundResource(R.drawable.page_not2);
		activity.pageMark.getChildAt(position).setBackgroundResource(R.drawable.page_select2);
		// Accumulator used only by the page 7 and page 8 branches, each of which starts from this
		// zero.
		double sum=0.0;
		

		// Page 0, "Physical Age", is the only page averaged over firstCursor. The checks that
		// follow are separate ifs, but the positions differ, so at most one branch runs; for a
		// position above 10 only the markers and currentPage change.
		if (position == 0)
		{
			// Average to two decimals: a sum of 458.6 over 7 rows is 65.514..., times 100 is
			// 6551.4..., rounded to 6551 and divided by 100.0 gives 65.51.
			activity.mainText.setText(String.valueOf((Math.round(activity.sumBodyYear/firstCursor.getCount()*100.0))/100.0)); //Physical Age Average
			activity.subText.setText("Old");			//Unit
			activity.topText.setText("Physical Age");	//Current Item
			// graphType is set to the page number and period goes back to 1 on every page. Every
			// branch also resets the buttons the same way: week to graph_week2, and month,
			// four-month and all to their graph_...1 drawables.
			activity.graphType = 0;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxBodyYear)+" old");
			activity.minText.setText(String.valueOf(activity.minBodyYear)+" old");
			// Each page sets the graph area's background; page 2 reuses page 0's value and pages 7
			// to 10 share one value.
			activity.graphLayout.setBackgroundColor(Color.parseColor("#8bb4fc"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		// A fresh fragment is built on every selection, stored in activity.currentFragment and
		// committed into R.id.container, replacing the previous page's fragment.
		activity.currentFragment = new WeekGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 1, "Weight": the average comes from sumWeight over secondCursor rows, and "kg" is
		// used on the average, maximum and minimum labels.
		if (position == 1)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumWeight/secondCursor.getCount()*100.0))/100.0));//Weight Average
			activity.subText.setText("kg");				//Unit
			activity.topText.setText("Weight");			//Current Item
			activity.graphType = 1;
			activity.period = 1;
			activity.maxText.setText(String.valueOf(activity.maxWeight)+"kg");
			activity.minText.setText(String.valueOf(activity.minWeight)+"kg");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#4893ff"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
			
		activity.currentFragment = new WeightChartFragment1();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 2, "Body Fat Percentage": the average comes from sumFat over secondCursor rows,
		// labelled "%".
		if (position == 2)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumFat/secondCursor.getCount()*100.0))/100.0));//BodyFat Average
			activity.subText.setText("%");				//Unit
			activity.topText.setText("Body Fat Percentage");			//Current Item
			activity.graphType = 2;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxFat)+"%");
			activity.minText.setText(String.valueOf(activity.minFat)+"%");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#8bb4fc"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new BodyFatGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 3, "Visceral Fat": the average comes from sumVisceral over secondCursor rows,
		// labelled "%".
		if (position == 3)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumVisceral/secondCursor.getCount()*100.0))/100.0));//Visceral Average
			activity.subText.setText("%");				//Unit
			activity.topText.setText("Visceral Fat");			//Current Item
			activity.graphType = 3;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxVisceral)+"%");
			activity.minText.setText(String.valueOf(activity.minVisceral)+"%");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#f9af5f"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new VisceralFatGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 4, "Body Water Rate": the average comes from sumWater over secondCursor rows,
		// labelled "%".
		if (position == 4)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumWater/secondCursor.getCount()*100.0))/100.0));//WaterRate Average
			activity.subText.setText("%");				//Unit
			activity.topText.setText("Body Water Rate");			//Current Item
			activity.graphType = 4;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxWater)+"%");
			activity.minText.setText(String.valueOf(activity.minWater)+"%");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#bcd5f0"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new WaterRateGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 5, "Muscle Mass": the average comes from sumMuscle over secondCursor rows, labelled
		// "%".
		if (position == 5)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumMuscle/secondCursor.getCount()*100.0))/100.0));//MuscleMass Average
			activity.subText.setText("%");				//Unit
			activity.topText.setText("Muscle Mass");			//Current Item
			activity.graphType = 5;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxMuscle)+"%");
			activity.minText.setText(String.valueOf(activity.minMuscle)+"%");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#bc90c1"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new MuscleMassGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 6, "Bone Mass": the average comes from sumBone over secondCursor rows, labelled
		// "kg".
		if (position == 6)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumBone/secondCursor.getCount()*100.0))/100.0));//BoneMass Average
			activity.subText.setText("kg");				//Unit
			activity.topText.setText("Bone Mass");			//Current Item			
			activity.graphType = 6;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxBone)+"kg");
			activity.minText.setText(String.valueOf(activity.minBone)+"kg");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#e5c3de"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new BoneMassGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}
		
		// Page 7, "Fasting", uses the readings in glueList1 instead of a cursor, and it computes
		// its own extremes into maxSpare and minSpare.
		if (position == 7)
		{
			// An empty list shows 0.0 for the average, maximum and minimum. The size check matters
			// because Collections.max and min throw NoSuchElementException on an empty collection.
			if(activity.glueList1.size()==0) {
				activity.maxSpare=0.0;
				activity.minSpare=0.0;
				activity.mainText.setText("0.0");//Fast Average
			}
			if(activity.glueList1.size()>0){
				// Each element is cast to Double, so glueList1 must hold only Double values or
				// this throws ClassCastException.
				activity.maxSpare=(Double) Collections.max(activity.glueList1);
				activity.minSpare=(Double) Collections.min(activity.glueList1);
				// Example: readings 95.0, 110.0 and 96.0 sum to 301.0; 301.0/3*100 is 10033.33...,
				// which rounds to 10033 and is shown as 100.33.
				for(int i=0;i<activity.glueList1.size();i++){
					sum=sum+(Double) activity.glueList1.get(i);
				}
				activity.mainText.setText(String.valueOf(Math.round(sum/activity.glueList1.size()*100)/100.0));//Fast Average
			}
			
			
			
			activity.subText.setText("mg/dl");				//Unit			
			activity.topText.setText("Fasting");			//Current Item
			activity.graphType = 7;
			activity.period = 1;
			// Both branches above set maxSpare and minSpare, so these labels always reflect this
			// page's current list.
			activity.maxText.setText(activity.maxSpare+"mg/dl");
			activity.minText.setText(activity.minSpare+"mg/dl");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new Bone2Fragment1();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		if (position == 8)
		{
			// Page 8, "2 hours", works like page 7 but over glueList2, writing maxGlue and
			// minGlue; sum is still zero here because only one branch runs per call.
			if(activity.glueList2.size()==0) {
				activity.maxGlue=0.0;
				activity.minGlue=0.0;
				activity.mainText.setText("0.0");//Post Average
			}
			if(activity.glueList2.size()>0){
				activity.maxGlue=(Double) Collections.max(activity.glueList2);
				activity.minGlue=(Double) Collections.min(activity.glueList2);
				for(int i=0;i<activity.glueList2.size();i++){
					sum=sum+(Double) activity.glueList2.get(i);
				}
				activity.mainText.setText(String.valueOf(Math.round(sum/activity.glueList2.size()*100)/100.0));//Post Average
			}
			activity.subText.setText("mg/dl");				//Unit
			activity.topText.setText("2 hours");			//Current Item
			activity.graphType = 8;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxGlue)+"mg/dl");
			activity.minText.setText(String.valueOf(activity.minGlue)+"mg/dl");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new PostMealGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 9, "Systolic": the average comes from sumMess1 over secondCursor rows, labelled
		// "mmHg".
		if (position == 9)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumMess1/secondCursor.getCount()*100.0))/100.0));//Systolic Average
			activity.subText.setText("mmHg");				//Unit
			activity.topText.setText("Systolic");			//Current Item
			activity.graphType = 9;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxMess1)+"mmHg");
			activity.minText.setText(String.valueOf(activity.minMess1)+"mmHg");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new Bone2Fragment5();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}

		// Page 10, "Diastolic": the average comes from sumMess2 over secondCursor rows, labelled
		// "mmHg".
		if (position == 10)
		{
			activity.mainText.setText(String.valueOf((Math.round(activity.sumMess2/secondCursor.getCount()*100.0))/100.0));//Diastolic Average
			activity.subText.setText("mmHg");				//Unit
			activity.topText.setText("Diastolic");			//Current Item
			activity.graphType = 10;
			activity.period = 1;	
			activity.maxText.setText(String.valueOf(activity.maxMess2)+"mmHg");
			activity.minText.setText(String.valueOf(activity.minMess2)+"mmHg");
			activity.graphLayout.setBackgroundColor(Color.parseColor("#fdb2b2"));
			activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
			activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
			activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
			activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
		activity.currentFragment = new DiastolicGraphFragment();
			activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
		}
		// Set last so the next selection knows which marker to clear; it is set even for positions
		// that no branch handled.
		activity.currentPage = position;
	}
}
