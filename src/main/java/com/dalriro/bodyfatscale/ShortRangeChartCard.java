/*
 * Builds a six-bar card chart from the newest body-fat reading and older ones up to 23 days old,
 * taken in 6-day bands. drawChart reads the sex setting and walks the calendar and bodyfat tables
 * backward in step to fill five slots. It scores each slot for sex "1" or "2" on a scale capped at
 * 10 and adds a fixed sixth bar of 10 before showing the BarChartView. refresh relies on the
 * chartValues built by drawChart to swap between the scores and a fixed alternate row. animate
 * plays the exit animation, then runs the caller's callback.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class ShortRangeChartCard extends ChartBase{
	/**
	 * Read from the last row of the first table; only "1" and "2" recompute scores, otherwise
	 * scores keep their earlier contents.
	 */
	String sex;
	/**
	 * Bar labels.
	 */
	private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
	/**
	 * Bar values per series.
	 */
	private float[][] chartValues;
	
	private final BarChartView chart;
	private final Context context;
	
	float[] scores=new float[5];
	String[]years=new String[5];
	String[]months=new String[5];
	String[]dates=new String[5];
	/**
	 * Slot 4 holds the newest reading; slots 3 to 0 are filled from older and older 6-day bands
	 * and fall back to the newest value.
	 */
	String[]messages=new String[5];
	/**
	 * Constructor.
	 *
	 * @param card the card to be built upon
	 */
	public ShortRangeChartCard(CardView card, Context context) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;

	}


	/**
	 * Render the chart and perform the initial animation.
	 *
	 * @param callback the runnable that needs to be executed after the animation ends
	 */
	@Override
	public void drawChart(Runnable callback) {
		super.drawChart(callback);
		
		Cursor cursor2=BodyFatDatabase.query("calendar",null, null, null, null);
		Cursor cursor=BodyFatDatabase.query("bodyfat",null, null, null, null);
		Cursor cursor3=BodyFatDatabase.query("first",null, null, null, null);
		cursor3.moveToLast();
        if(cursor3.getCount()>0)
        	{
            sex=cursor3.getString(cursor3.getColumnIndex("sex"));
        	}
        cursor3.close();
        Calendar c=Calendar.getInstance();
	 	int Nyear=c.get(Calendar.YEAR);
	 	int Nmonth=c.get(Calendar.MONTH)+1;
	 	int Nday=c.get(Calendar.DATE);
	 	int Nhour=c.get(Calendar.HOUR_OF_DAY);
	 	int Nminute=c.get(Calendar.MINUTE);
	 	Calendar date1=Calendar.getInstance();
	 	Calendar date2=Calendar.getInstance();

	 	// Both cursors start on their last row and move back together, so the n-th calendar row
	 	// from the end is read as the date of the n-th bodyfat row from the end; bodyfat needs at
	 	// least as many rows as calendar.
	 	cursor2.moveToLast();
	 	cursor.moveToLast();
	 	if(cursor2.getCount()>0)
	 	{
	 		// Every slot starts with the newest reading, so an empty band leaves the newest value
	 		// in place.
	 		messages[4]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[3]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				// Rows are visited newest first and a later write wins. Example: rows aged 0, 4
				// and 9 days give slot 4 the 0-day value, slot 3 the 4-day value and slots 2 to 0
				// the 9-day value; if ages grow along the walk, slot 0 ends with the oldest
				// reading under 24 days.
				for(int i=0;i<cursor2.getCount();i++)
				{
					years[4]=cursor2.getString(cursor2.getColumnIndex("year"));
					months[4]=cursor2.getString(cursor2.getColumnIndex("month"));
					dates[4]=cursor2.getString(cursor2.getColumnIndex("date"));
					date1.set(Nyear,Nmonth,Nday);
					date2.set(Integer.parseInt(years[4]),Integer.parseInt(months[4]),Integer.parseInt(dates[4]));
					long different=date1.getTimeInMillis()-date2.getTimeInMillis();
					long secondsInaMill=1000;
					long minutesInnaMill=secondsInaMill * 60;
					long hoursInnaMill=minutesInnaMill * 60;
					long daysInnaMill=hoursInnaMill * 24;
					// Whole days between the dates, truncated toward zero: 864,000,000 ms gives
					// 10; negative ages and ages of 24 or more fall in no band.
					long elapsedDays=different/daysInnaMill;
				
				// Each reading fills the slots of its 6-day band.
				if(elapsedDays>=0 && elapsedDays<6)
				{
					// The newest row, if aged 0 to 5 days, lands here too and rewrites slots 3 to
					// 0 with the value they already hold.
					messages[3]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				else if(elapsedDays>=6 && elapsedDays<12)
				{
					messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				else if(elapsedDays>=12 && elapsedDays<18)
				{
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				else if(elapsedDays>=18 && elapsedDays<24)
				{
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				
				if(cursor2.getCount()>i+1)
				{
					cursor2.moveToPrevious();
					cursor.moveToPrevious();
				}
				
			}
	 	}
	
	 	// Both sex branches use one scale, (v - 40) / 10 + 1: a reading of 65 scores 3.5, and
	 	// anything from 130 up is capped at 10.
	 	if("1".equals(sex))
	 	{
	 		for(int i=0;i<5;i++)
			{
	
			// A missing reading becomes "1", which scores -2.9 and is raised to 1; other
			// non-numeric text makes parseDouble throw NumberFormatException.
			if(messages[i]==null || messages[i].equals("No data"))
	 		{
				messages[i]="1";
	 		}
	
			scores[i]=(float)((Double.parseDouble(messages[i])-40)/10)+1;
			
			if(scores[i]<0)
			{
				scores[i]=1;
			}
			
			if(scores[i]>=10)
			{
				scores[i]=10;
			}
			
			
			}
	 	}
	 	
	 	if("2".equals(sex))
	 	{
	 		for(int i=0;i<5;i++)
			{
	
			if(messages[i]==null || messages[i].equals("No data"))
	 		{
				messages[i]="1";
	 		}
	
			scores[i]=(float)((Double.parseDouble(messages[i])-40)/10)+1;
			
			if(scores[i]<0)
			{
				scores[i]=1;
			}
			
			if(scores[i]>=10)
			{
				scores[i]=10;
			}
			
			}

	 	}
	
		
		
		
		//Values per series
		chartValues = new float[][]{
				{scores[0],scores[1], scores[2], scores[3], scores[4], 10f},
				{7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10f},
			
		};

		// Row 0 holds the five scores plus a fixed 10 for the sixth bar, and row 1 holds the
		// alternate series; both need one entry per dayLabels item.
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
		// Both branches of every case pick the same color, so bars 0 to 4 are #f7ebf5 and bar 5 is
		// #fdb2b2.
		for(int day = 0; day < dayLabels.length; day++){
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[day], chartValues[0][day]);
			switch (day){
				case 0:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 1:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 2:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 3:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 4:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 5:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#fdb2b2"));
					}else{
						bar.setColor(Color.parseColor("#fdb2b2"));
					}
					break;
				case 6:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;
				case 7:
					if (chartValues[0][day] > 2.5f && chartValues[0][day] > 6.5f){
						bar.setColor(Color.parseColor("#f7ebf5"));
					}else{
						bar.setColor(Color.parseColor("#f7ebf5"));
					}
					break;

			}
			set.addBar(bar);
		}


		chart.addData(set);
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
		chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));
		chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

		// The wrapper runs the caller's callback when the entry animation ends; bars enter in the
		// order 1, 0, 2, 3, 4, 5.
		Runnable animationEndRunnable = new ShortRangeLoadCallback(this, callback);
		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(animationEndRunnable));
	}
	
	@Override
	public void animate(Runnable callback) {
		super.animate(callback);
		chart.dismissAllTooltips();
		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5}).setEndAction(callback));
	}

	/**
	 * Show either the alternate or the measured series.
	 */
	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		// chartValues is assigned only in drawChart, so refresh must follow it; series 0 is
		// updated in place, then redrawn.
		if(alternate){
			chart.updateValues(0, chartValues[1]);
		}else{
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();
	}
}
