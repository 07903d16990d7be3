/*
 * Builds and animates a six-bar chart of daily totals taken from the water table. drawChart adds
 * amount × count / 200 for rows dated today and for one-day windows three to six days back. It
 * clamps each sum to 2.5..10 and shows the sums oldest first, followed by a fixed 10. The sums and
 * the per-row arrays are fields filled during drawChart. refresh swaps dataset 0 between those
 * values and a fixed alternate row, so it relies on drawChart having built chartValues.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class FatWeeklyChartCard extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	private final String[] dayLabels = {"1일", "2일", "3일","4일","5일","6일"};
	private float[][] chartValues;
	float[] scores = new float[5];

	String[] years = new String[5];
	String[] months = new String[5];
	String[] days = new String[5];
	String[] amounts = new String[5];
	String[] counts = new String[5];
	String[] totals = new String[5];
	
	String empty;
	String[] percentages = new String[5];

	int currentYear;
	int currentMonth;
	int currentDay;

	String sex;

	/**
	 * Per-day sums of amount × count / 200, one for today and one each for three to six days
	 * before today.
	 */
	double ratioToday;
	double ratioDaysAgo3;
	double ratioDaysAgo4;
	double ratioDaysAgo5;
	double ratioDaysAgo6;

	long[] timestamps;
	/**
	 * 86,400,000 ms; the product is evaluated in int and fits below 2^31, then widens to long.
	 */
	long ONE_DAY = 1000 * 60 * 60 * 24;
	
	
	public FatWeeklyChartCard(CardView card, Context con) {
		super(card);
		empty = "";
		chart = (BarChartView) card.findViewById(R.id.chart3);
		context = con;
	}

	@Override
	public void drawChart(Runnable endAction) {

		super.drawChart(endAction);
		Cursor cursor  = BodyFatDatabase.query("calendar", null, null, null, null);
		BodyFatDatabase.query("bodyfat", null, null, null, null);
		Cursor cursor3  = BodyFatDatabase.query("first", null, null, null, null);
		Cursor cursor4  = BodyFatDatabase.query("water", null, null, null, null);
		// The last row of first supplies sex; with no rows, sex keeps its earlier value.
		cursor3.moveToLast();
		if(cursor3.getCount()>0){
			sex = cursor3.getString(cursor3.getColumnIndex("sex"));
		}
		cursor3.close();
		Calendar calendar = Calendar.getInstance();int year = calendar.get(Calendar.YEAR);int month = calendar.get(Calendar.MONTH)+1;int day = calendar.get(Calendar.DAY_OF_MONTH);int hour = calendar.get(Calendar.HOUR_OF_DAY);int minute = calendar.get(Calendar.MINUTE);
		Calendar today = Calendar.getInstance();
		Calendar selected = Calendar.getInstance();
		
		// The month is kept 1-based here and turned back into Calendar's 0-based form with
		// currentMonth - 1 below.
		currentYear = today.get(Calendar.YEAR);
		currentMonth = today.get(Calendar.MONTH)+1;
		currentDay = today.get(Calendar.DATE);
		
		cursor.moveToLast();

		if(cursor4!=null){
			cursor4.moveToFirst();
			if(cursor4.getCount()>0){
				// The per-row arrays are reallocated to the water row count, replacing the
				// five-slot defaults, so index i matches the i-th row read from the start.
				years = new String[cursor4.getCount()];
				months = new String[cursor4.getCount()];
				days = new String[cursor4.getCount()];
				amounts = new String[cursor4.getCount()];
				counts = new String[cursor4.getCount()];
				timestamps = new long[cursor4.getCount()];
				totals = new String[cursor4.getCount()];
				
				for(int i = 0 ; i < cursor4.getCount() ; i++){
					years[i] = cursor4.getString(cursor4.getColumnIndex("year"));				
					months[i] = cursor4.getString(cursor4.getColumnIndex("month"));
					days[i] = cursor4.getString(cursor4.getColumnIndex("date"));
					amounts[i] = cursor4.getString(cursor4.getColumnIndex("amount"));
					counts[i] = cursor4.getString(cursor4.getColumnIndex("count"));
					today.set(currentYear, currentMonth-1, currentDay);
					// Stored months are 1-based, hence the -1. Each timestamp is the row's date at
					// the clock time captured when selected was created.
					selected.set(Integer.parseInt(years[i]), Integer.parseInt(months[i])-1, Integer.parseInt(days[i]));
					timestamps[i] = selected.getTimeInMillis();
					// A non-numeric amount or count makes parseInt throw NumberFormatException,
					// which ends drawChart.
					totals[i] = String.valueOf(Integer.parseInt(amounts[i])*Integer.parseInt(counts[i]));
					// A row counts toward today only when its timestamp equals today's millisecond
					// value. Each matching row adds amount × count / 200, so amount 250 with count
					// 2 adds 2.5.
					if(today.getTimeInMillis() == timestamps[i]){
						ratioToday = ratioToday + ((Double.parseDouble(amounts[i])*Double.parseDouble(counts[i]))/200);
						
					}
					// Each window covers one day, including its lower bound and excluding its
					// upper one. ratioDaysAgo3 takes timestamps from today - 3 days up to but not
					// including today - 2 days, so a row exactly three days back falls in it.
					if(today.getTimeInMillis()-ONE_DAY*2>timestamps[i]&&timestamps[i]>=today.getTimeInMillis()-ONE_DAY*3){
						ratioDaysAgo3 = ratioDaysAgo3 + ((Double.parseDouble(amounts[i])*Double.parseDouble(counts[i]))/200);
					}
					if(today.getTimeInMillis()-ONE_DAY*3>timestamps[i]&&timestamps[i]>=today.getTimeInMillis()-ONE_DAY*4){
						ratioDaysAgo4 = ratioDaysAgo4 + ((Double.parseDouble(amounts[i])*Double.parseDouble(counts[i]))/200);
					}
					if(today.getTimeInMillis()-ONE_DAY*4>timestamps[i]&&timestamps[i]>=today.getTimeInMillis()-ONE_DAY*5){
						ratioDaysAgo5 = ratioDaysAgo5 + ((Double.parseDouble(amounts[i])*Double.parseDouble(counts[i]))/200);
					}
					if(today.getTimeInMillis()-ONE_DAY*5>timestamps[i]&&timestamps[i]>=today.getTimeInMillis()-ONE_DAY*6){
						ratioDaysAgo6 = ratioDaysAgo6 + ((Double.parseDouble(amounts[i])*Double.parseDouble(counts[i]))/200);
					}
					cursor4.moveToNext();
					
				}
				
			}
		}
		// Each sum is clamped to 2.5..10: 0 becomes 2.5 and 12 becomes 10, so no bar drops below a
		// quarter of the fixed 10.
		if(ratioDaysAgo6<=2.5){
			ratioDaysAgo6 = 2.5;
		}
		if(ratioDaysAgo5<=2.5){
			ratioDaysAgo5 = 2.5;
		}
		if(ratioDaysAgo4<=2.5){
			ratioDaysAgo4 = 2.5;
		}
		if(ratioDaysAgo3<=2.5){
			ratioDaysAgo3 = 2.5;
		}
		if(ratioToday<=2.5){
			ratioToday = 2.5;
		}
		if(ratioDaysAgo6>=10){
			ratioDaysAgo6 = 10;
		}
		if(ratioDaysAgo5>=10){
			ratioDaysAgo5 = 10;
		}
		if(ratioDaysAgo4>=10){
			ratioDaysAgo4 = 10;
		}
		if(ratioDaysAgo3>=10){
			ratioDaysAgo3 = 10;
		}
		if(ratioToday>=10){
			ratioToday = 10;
		}
		// Bars run oldest first: six, five, four and three days back, then today, then a constant
		// 10. Row 1 is the fixed alternate set for refresh.
		chartValues = new float[][] { {(float) ratioDaysAgo6, (float) ratioDaysAgo5, (float) ratioDaysAgo4, (float) ratioDaysAgo3, (float) ratioToday, (float) 10}, 
				{(float) 7.5, (float) 3.5, (float) 5.5, (float) 4, (float) 6.5, (float) 10}};

		com.db.chart.model.Bar bar;
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// Only the colour depends on the index: bar 5 matches the bar background colour, and the
		// others are lighter.
		for (int i = 0 ; i < dayLabels.length ; i++) {
			bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

			switch (i) {
			case 0:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 1:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 2:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 3:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 4:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 5:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#5c94f7"));
				break;
			case 6:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 7:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			}
			set.addBar(bar);
		}
		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
		chart.setBarBackgroundColor(Color.parseColor("#5c94f7"));

		chart.setXAxis(false)
		.setYAxis(false)
		.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setLabelsColor(Color.parseColor("#FFFFFF"))
		.setAxisColor(Color.parseColor("#86705c"));

		// The wrapper runs when the entry animation ends and then calls endAction.
		Runnable chartAction = new FatChartRunListener(this, endAction);

		// 0.7 is the overlap factor; the int array lists the order in which bar indices animate
		// in.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 1, 0, 2, 3, 4, 5 }).setEndAction(chartAction);

		chart.show(anim);
	}

	@Override
	public void animate(Runnable endAction) {

		super.animate(endAction);
		// Tooltips are cleared before the exit animation, which calls endAction when it finishes.
		chart.dismissAllTooltips();
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 0, 2, 1, 3, 1, 5 }).setEndAction(endAction);
		chart.dismiss(anim);
	}

	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		// alternate comes from ChartBase; either row replaces all six values of dataset 0.
		if (alternate) {
			chart.updateValues(0, chartValues[1]);
		} else {
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();
	}
}
