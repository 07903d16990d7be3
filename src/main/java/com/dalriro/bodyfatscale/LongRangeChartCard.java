/*
 * Builds a six-bar card chart from the newest body-fat reading and older ones up to 79 days old.
 * drawChart reads the sex setting and walks the calendar and bodyfat tables backward in step. It
 * sorts the readings into five slots by age, scores each slot for sex "1" or "2" on a scale capped
 * at 10, and adds a fixed sixth bar of 10 before showing the BarChartView. chartValues is assigned
 * only in drawChart and is shared with refresh, which swaps the shown series between the scores
 * and a fixed alternate row. animate plays the exit animation, then runs the caller's callback.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class LongRangeChartCard extends ChartBase{
	/**
	 * Read from the last row of the first table; only "1" and "2" recompute scores, otherwise
	 * scores keep their earlier contents, zeros on the first draw.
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
	 * Slot 4 holds the newest reading. Slots 3..0 hold readings about 7, 20, 40 and 60
	 * days old.
	 */
	String[]messages=new String[5];
	/**
	 * Constructor.
	 *
	 * @param card the card to be built upon
	 */
	public LongRangeChartCard(CardView card, Context context) {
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
	 		// Every slot starts with the newest reading, so a slot whose age band holds no row
	 		// shows the newest value.
	 		messages[4]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[3]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
	 		messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				// Rows are visited newest first and a later write wins, so if ages grow along the
				// walk, slot 3 ends with the oldest reading aged 7 to 19 days, slot 2 with the
				// oldest aged 7 to 39, and slot 1 with the oldest aged 7 to 59. Example: rows aged
				// 0, 10 and 25 days give slot 4 the 0-day value, slot 3 the 10-day value and slots
				// 2 to 0 the 25-day value.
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
					// Whole days between the two dates, truncated toward zero: a gap of
					// 864,000,000 ms gives 10.
					long elapsedDays=different/daysInnaMill;
				// The four bands do not overlap, so a row changes at most one set of slots; rows
				// under 7 days old, 80 or more days old, or dated after today change none.
				if(elapsedDays>=7 && elapsedDays<20)
				{
					messages[3]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				if(elapsedDays>=20 && elapsedDays<40)
				{
					messages[2]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				if(elapsedDays>=40 && elapsedDays<60)
				{
					messages[1]=cursor.getString(cursor.getColumnIndex("mess2"));
					messages[0]=cursor.getString(cursor.getColumnIndex("mess2"));
				}
				if(elapsedDays>=60 && elapsedDays<80)
				{
					// Only slot 0 keeps being overwritten, and it ends with the oldest row that is
					// 60 to 79 days old.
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
	
			// A missing reading becomes "1", which scores -2.9 and is then raised to 1; other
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

		// chartValues row 0 holds the five scores plus a fixed 10 for the sixth bar, and row 1
		// holds a fixed alternate series; each row needs one entry per dayLabels item, because the
		// loop below and refresh index it that way.
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
		// Both branches of every case pick the same color, so bars 0 to 4 are #f7ebf5 and bar 5 is
		// #fdb2b2, which is also the bar background color set below.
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
		// order 1, 0, 2, 3, 4, 5, with their animations overlapping by the 0.7 factor.
		Runnable animationEndRunnable = new LongRangeLoadCallback(this, callback);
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
		// alternate comes from ChartBase, and chartValues is assigned only in drawChart, so
		// refresh must follow it; series 0 is updated in place and notifyDataUpdate redraws it.
		if(alternate){
			chart.updateValues(0, chartValues[1]);
		}else{
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();
	}
}
