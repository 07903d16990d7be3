/*
 * Draws a six-bar chart of visceral fat readings from the local database: five bars for readings
 * grouped by how many days old they are, and a fixed sixth bar at the top of the scale. drawChart
 * reads the tables, fills visceralFats from the oldest bucket to the newest, scales them into
 * barHeights, builds barValues and starts the show animation. The end action of that animation
 * runs the chaining task through ChartRunnable2. animate dismisses the bars, and refresh switches
 * set 0 between the measured heights and a fixed sample row, so drawChart must run before refresh.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class VisceralFatChartCard3 extends ChartBase
{
	private final Context context;
	private final BarChartView chart;

	/**
	 * Six labels for the five reading bars plus the fixed sixth bar; the loop below makes one bar
	 * per label, so this length sets the bar count.
	 */
	private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

	/**
	 * Row 0 holds the drawn heights and row 1 a fixed sample set; refresh picks between them, and
	 * the array stays null until drawChart runs.
	 */
	private float[][] barValues;
	
	/**
	 * Heights for the five reading bars: each visceral fat value divided by 1.4 and clamped to
	 * 1..10.
	 */
	float[] barHeights = new float[5];
	
	//컬럼 크기로 바꿔서 반환할 각각의 변수
	double barLevel0;
	double barLevel1;
	double barLevel2;
	double barLevel3;
	double barLevel4;
	
	/**
	 * drawChart writes only index 4 of these, as scratch for the date parts of the row being read.
	 */
	String[] years = new String[5];
	String[] months = new String[5];
	String[] dates = new String[5];
	/**
	 * They start as "0" so parsing succeeds when no reading exists.
	 */
	String[] visceralFats = {"0", "0", "0", "0", "0"};
	
	String sex;
	

	public VisceralFatChartCard3(CardView card, Context context)
	{
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
		
	}

	@Override
	public void drawChart(Runnable chainingTask) 
	{
		super.drawChart(chainingTask);
		
		Cursor cCursor = BodyFatDatabase.query("calendar", null, null, null, null);
		Cursor bCursor = BodyFatDatabase.query("bodyfat", null,  null, null, null);
		
		// The last row of the first table is read for sex, and only when that table has rows.
		Cursor cFirstCursor = BodyFatDatabase.query("first", null, null, null, null);
		cFirstCursor.moveToLast();
		
		if(cFirstCursor.getCount() > 0)
		{
			sex = cFirstCursor.getString(cFirstCursor.getColumnIndex("sex"));
		}
		
		cFirstCursor.close();
		
		Calendar today = Calendar.getInstance();
		int todayYear = today.get(Calendar.YEAR);
		int todayMonth = today.get(Calendar.MONTH);
		// Calendar.MONTH counts from zero, so one is added before the value goes into
		// todayCalendar.
		int todayMonthToInt = todayMonth + 1;
		int todayDate = today.get(Calendar.DATE);
		int todayHour = today.get(Calendar.HOUR_OF_DAY);
		int todayMinute = today.get(Calendar.MINUTE);
		//Date 값 비교를 위한 Calendar 객체 2개 생성
		Calendar todayCalendar = Calendar.getInstance();
		// set(year, month, date) leaves the time-of-day fields as they were, and both objects are
		// taken at nearly the same instant, so their difference comes out close to whole days.
		Calendar calendar = Calendar.getInstance();
		
		// Both cursors start at their newest row and step back together, so the i-th newest
		// calendar row is paired with the i-th newest bodyfat row; the two tables must hold
		// matching rows in the same order.
		cCursor.moveToLast();
		bCursor.moveToLast();
		
		// All five slots start at the newest reading. Older rows then overwrite earlier slots by
		// age bucket, so the slots go from oldest (0) to newest (4). With no rows, the slots keep
		// their previous values, "0" before any reading, and the bars are drawn at minimum height.
		if(cCursor.getCount() > 0)
		{
			visceralFats[4] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
			visceralFats[3] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
			visceralFats[2] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
			visceralFats[1] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
			visceralFats[0] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
			
			// Rows are read newest first, so an older row overwrites a newer one. Slot 0 ends with
			// the oldest reading 7 to 79 days old, slot 1 with the oldest 7 to 59, slot 2 with 7
			// to 39 and slot 3 with 7 to 19; rows under 7 days, 80 days or older, or dated in the
			// future change nothing.
			for(int i = 0; i < cCursor.getCount(); i++)
			{
				years[4] = cCursor.getString(cCursor.getColumnIndex("year"));
				months[4] = cCursor.getString(cCursor.getColumnIndex("month"));
				dates[4] = cCursor.getString(cCursor.getColumnIndex("date"));
				
				todayCalendar.set(todayYear, todayMonthToInt, todayDate);
				// Integer.parseInt throws NumberFormatException if a stored year, month or date is
				// not a plain integer.
				calendar.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(dates[4]));
				
				long result = (todayCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
				// Integer division truncates; for example, 25 days back gives 2,160,000 seconds
				// and daysGap 25, which falls in the 20..39 bucket and sets slots 2, 1 and 0.
				long daysGap = result / (60 * 60 * 24);

				if(daysGap >= 7 && daysGap < 20)
				{
					visceralFats[3] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[2] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[1] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[0] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
				}

				if(daysGap >= 20 && daysGap < 40)
				{
					visceralFats[2] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[1] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[0] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
				}
				
				if(daysGap >= 40 && daysGap < 60)
				{
					visceralFats[1] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
					visceralFats[0] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
				}
				
				if(daysGap >= 60 && daysGap < 80)
				{
					visceralFats[0] = bCursor.getString(bCursor.getColumnIndex("visceralfat"));
				}
				
				// The guard keeps the cursors on the oldest row after the final pass instead of
				// moving them before the first row.
				if(cCursor.getCount() > i + 1)
				{
					cCursor.moveToPrevious();
					bCursor.moveToPrevious();
				}
			}
		}
		
		//컬럼 크기 조정
		
		barLevel0 = (Double.parseDouble(visceralFats[0])-1) / 1.5;
		barLevel1 = (Double.parseDouble(visceralFats[1])-1) / 1.5;
		barLevel2 = (Double.parseDouble(visceralFats[2])-1) / 1.5;
		barLevel3 = (Double.parseDouble(visceralFats[3])-1) / 1.5;
		barLevel4 = (Double.parseDouble(visceralFats[4])-1) / 1.5;
		
		// Each level is (value - 1) / 1.5, so "4" gives 2.0; values of 1 or below give 0 or less
		// and are raised to 1.
		if(barLevel0 <= 0)
			barLevel0 = 1;
		if(barLevel1 <= 0)
			barLevel1 = 1;
		if(barLevel2 <= 0)
			barLevel2 = 1;
		if(barLevel3 <= 0)
			barLevel3 = 1;
		if(barLevel4 <= 0)
			barLevel4 = 1;
		
		for(int  i = 0; i < barHeights.length; i++)
		{
			// For example, "7" gives 5.0, "14" or more is capped at 10 and "0" is raised to 1; a
			// null or non-numeric reading makes parseDouble throw.
			barHeights[i] = (float) (Double.parseDouble(visceralFats[i]) / 1.4);
			
			if(barHeights[i] <= 1)
				barHeights[i] = 1;
			if(barHeights[i] >= 10)
				barHeights[i] = 10;
		}
		
		// The sixth bar is fixed at 10, the cap of barHeights, so it marks the top of the scale;
		// row 1 is the alternate set that refresh can show.
		barValues = new float[][]{
				{barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
				{7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10}
		};
		
		//Data
		com.db.chart.model.BarSet data = new com.db.chart.model.BarSet();
		com.db.chart.model.Bar bar;
		// One bar per label, with its value taken from row 0 of barValues.
		for(int i = 0; i < this.dayLabels.length; i++)
		{
			bar = new com.db.chart.model.Bar(dayLabels[i], barValues[0][i]);
			
			// only the sixth bar is drawn in the highlight colour
			switch(i)
			{
			case 0:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 1:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 2:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 3:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 4:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 5:
				bar.setColor(Color.parseColor("#f9af5f"));
				break;
			case 6:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			case 7:
				bar.setColor(Color.parseColor("#fcece0"));
				break;
			default:
				break;
			}
			
			data.addBar(bar);
		}
		// addData appends a new set, while refresh later updates set 0 by index.
		chart.addData(data);

		//Style
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
		chart.setBarBackgroundColor(Color.parseColor("#f9af5f"));
		// With both label positions set to NONE, the day labels are not drawn.
		chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));	
		
		//Animation
		ChartRunnable2 chartEnd = new ChartRunnable2(this, chainingTask);
		// The order array sets the sequence in which bars enter the overlapped animation; when it
		// ends, ChartRunnable2 runs chainingTask.
		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(chartEnd));
	}

	@Override
	public void animate(Runnable chainingTask)
	{
		super.animate(chainingTask);

		chart.dismissAllTooltips();

		// chainingTask runs once the dismiss animation ends.
		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5}).setEndAction(chainingTask));
	}

	@Override
	public void refresh()
	{
		super.refresh();
		chart.dismissAllTooltips();
		// alternate comes from ChartBase: true shows the fixed sample row and false shows the
		// measured heights.
		if(alternate)
		{ chart.updateValues(0, barValues[1]); }
		else
		{ chart.updateValues(0, barValues[0]); }

		chart.notifyDataUpdate();
	}
}
