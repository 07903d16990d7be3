/*
 * Builds a six-bar chart on a card from stored glue readings: five weekly score bars plus a fixed
 * sixth bar, shown with an animation. drawChart reads the "first", "calendar" and "bodyfat"
 * tables. It fills glueValues by walking rows from newest to oldest, turns them into scores
 * limited to 10, and keeps that score row and a fixed second row in chartValues. refresh switches
 * the bar values between those two rows using the inherited alternate flag, so drawChart must run
 * first. animate dismisses the bars and hands the end callback to the dismiss animation.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class GlueChartCard extends ChartBase {

	private final BarChartView chart;
	private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
	private final Context context;
	/**
	 * Row 0 holds the computed scores plus a trailing 10; row 1 holds fixed values; refresh picks
	 * between them.
	 */
	private float[][] chartValues;
	
	/**
	 * Slot 4 is the newest reading and slots 0–3 hold older weekly readings; all stay 0 unless sex
	 * is "1" or "2".
	 */
	float[] scores = new float[5];
	
	String[] years = new String[5];
	String[] months = new String[5];
	String[] dates = new String[5];
	String sex,glueCheck = "";
	
	/**
	 * Raw glue strings per slot, parsed as doubles when scores are computed.
	 */
	String[] glueValues = new String[5];
	
	public GlueChartCard(CardView card, Context context) 
	{
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
	}
	
	@Override
	public void drawChart(Runnable chartEndCallback) 
	{
		super.drawChart(chartEndCallback);

			Cursor cselect, firstSelect;
			Cursor bodySelect;

			cselect = BodyFatDatabase.query("calendar", null, null, null, null);
			bodySelect = BodyFatDatabase.query("bodyfat", null, null, null, null);
			firstSelect = BodyFatDatabase.query("first", null, null, null, null);

			// The latest "first" row supplies sex; with no rows, sex stays null.
			firstSelect.moveToLast();

			if (firstSelect.getCount() > 0) {
				sex = firstSelect.getString(firstSelect.getColumnIndex("sex"));
			}

			firstSelect.close();

			Calendar ot = Calendar.getInstance();

			int yearr = ot.get(Calendar.YEAR);
			int monthr = ot.get(Calendar.MONTH) + 1;
			int day = ot.get(Calendar.DAY_OF_MONTH);
			int hour = ot.get(Calendar.HOUR_OF_DAY);
			int mival = ot.get(Calendar.MINUTE);
			Calendar fromalldate = Calendar.getInstance();
			Calendar dateToDate = Calendar.getInstance();

			// Both cursors start at their last row and move back together, so rows of the two
			// tables are paired by position.
			cselect.moveToLast();
			bodySelect.moveToLast();

			// Seed every slot with the newest row's glue, or "0" if its checkglue is not "2", so
			// slots with no older week match keep that value.
			if(bodySelect.getCount()>0)
			{
				glueCheck  = bodySelect.getString(bodySelect.getColumnIndex("checkglue"));

				glueValues[4] = "0";
				glueValues[3] = "0";
				glueValues[2] = "0";
				glueValues[1] = "0";
				glueValues[0] = "0";

				if(glueCheck.equals("2")){

					glueValues[4] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
					glueValues[3] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
					glueValues[2] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
					glueValues[1] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
					glueValues[0] = bodySelect.getString(bodySelect.getColumnIndex("glue"));

				}

				for (int i = 0; i < cselect.getCount(); i++)
				{
					// Only index 4 of years/months/dates is used, as scratch for the current
					// calendar row.
					years[4] = cselect.getString(cselect.getColumnIndex("year"));
					months[4] = cselect.getString(cselect.getColumnIndex("month"));
					dates[4] = cselect.getString(cselect.getColumnIndex("date"));

					// Both dates go through Calendar.set the same way and keep the time of day
					// from getInstance. Their difference, divided down to whole days, is the row's
					// age.
					fromalldate.set(yearr, monthr, day);
					dateToDate.set(
							Integer.parseInt(years[4]),
							Integer.parseInt(months[4]),
							Integer.parseInt(dates[4])
					);

					long diff = (fromalldate.getTimeInMillis() - dateToDate.getTimeInMillis()) / 1000;
					long diffDays = diff / (24 * 60 * 60);

					// checkglue is read again for the paired bodyfat row, so a row is used only
					// when its own flag is "2".
					glueCheck  = bodySelect.getString(bodySelect.getColumnIndex("checkglue"));

					if(glueCheck.equals("2")){

						// Older rows are visited later and overwrite lower slots. Example: newest
						// 110, a 10-day-old row with 100 and a 16-day-old row with 90 give [90,
						// 90, 90, 100, 110].
						if(diffDays >= 7 && diffDays < 14){ //현재날짜 - 들어온날짜 , 1주전 데이터를 뽑기

							glueValues[3] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[2] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[1] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[0] = bodySelect.getString(bodySelect.getColumnIndex("glue"));

						}
						if(diffDays >= 14 && diffDays < 21){ //현재날짜 - 들어온날짜 , 2주전 데이터를 뽑기

							glueValues[2] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[1] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[0] = bodySelect.getString(bodySelect.getColumnIndex("glue"));

						}
						if(diffDays >= 21 && diffDays < 28){ //현재날짜 - 들어온날짜 , 3주전 데이터를 뽑기

							glueValues[1] = bodySelect.getString(bodySelect.getColumnIndex("glue"));
							glueValues[0] = bodySelect.getString(bodySelect.getColumnIndex("glue"));

						}
						if(diffDays >= 28 && diffDays < 35){ //현재날짜 - 들어온날짜 , 4주전 데이터를 뽑기

							glueValues[0] = bodySelect.getString(bodySelect.getColumnIndex("glue"));

						}

					}

					// Step both cursors back one row while rows remain; on the last row the loop
					// simply ends.
					if (cselect.getCount() > (i + 1)) {
						cselect.moveToPrevious();
						bodySelect.moveToPrevious();
						continue;
					}

				} // for 문


			} // if문

			// If sex is neither "1" nor "2", scores stays all zeros; if no "first" row exists, sex
			// is null and scores likewise stays all zeros.
			if("1".equals(sex)){

				// Missing or "No data" becomes "1". Example scores: 120 gives (120-70)/10+1 = 6;
				// 75 gives 1.5; "1" gives -5.9, which is raised to 1; 200 gives 14, which is
				// capped at 10.
				for (int i = 0; i < 5; i++) { // glue 값이 없으면 1로

					if (glueValues[i] == null || glueValues[i].equals("No data")) {
						glueValues[i] = "1";
					}

					// A value between 0 and 1 passes both checks: 65 gives -0.5+1 = 0.5.
					scores[i] = (float) ((Double.parseDouble(glueValues[i]) - 70) / 10);
					scores[i] = scores[i] + 1;

					if (scores[i] < 0) {
						scores[i] = 1;
					}
					if (scores[i] >= 10) {
						scores[i] = 10;
					}
				}

			}

			// Same scoring as the "1" branch.
			if("2".equals(sex)){

				for (int i = 0; i < 5; i++) {

					if (glueValues[i] == null || glueValues[i].equals("No data")) {
						glueValues[i] = "1";
					}

					scores[i] = (float) ((Double.parseDouble(glueValues[i]) - 70) / 10);
					scores[i] = scores[i] + 1;

					if (scores[i] < 0) {
						scores[i] = 1;
					}
					if (scores[i] >= 10) {
						scores[i] = 10;
					}
				}

			}

			// The sixth value, 10, feeds the sixth day label, so six bars are drawn.
			chartValues = new float[][]
					{
							{ scores[0], scores[1], scores[2], scores[3], scores[4] ,10 },
							{ 7.5f, 3.5f, 5.5f, 4f, 6.5f ,10 }
					};
			
			com.db.chart.model.BarSet bars = new com.db.chart.model.BarSet();

			// One bar per label, taking its height from row 0. Index 5 gets the darker colour and
			// the other bars the lighter one.
			for (int i = 0; i < dayLabels.length; i++) 
			{

				com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
				
				switch (i) 
				{
				
				case 0:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
			
				
				case 1:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
					
				case 2:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
					
				case 3:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
					
				case 4:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
					
				case 5:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#fdb2b2"));
					break;
					
				case 6:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;
					
				case 7:
					if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5);
					bar.setColor(Color.parseColor("#f7ebf5"));
					break;

				}
				
				
				bars.addBar(bar);
			}
			
			chart.addData(bars);
			
			// setBarSpacing은 막대 두개 사이의 간격이다
			chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
			chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
			
			chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));
			
		
			chart.setXAxis(false)
					.setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
					.setLabelsColor(Color.parseColor("#FFFFFF"))
					.setAxisColor(Color.parseColor("#86705c"));
			
	        // The wrapper is given as the animation's end action, so the caller's callback runs
	        // once the show animation finishes.
	        Runnable chartEndCallback1 = new ChartEndCallback(GlueChartCard.this, chartEndCallback);
	        
	        chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] {1	, 0, 2, 3, 4, 5}).setEndAction(chartEndCallback1));
		}

	@Override
	public void animate(Runnable chartEndCallback) 
	{
		
		super.animate(chartEndCallback);
		chart.dismissAllTooltips();
		// The caller's callback runs when the dismiss animation ends.
		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] {0, 2, 1, 3, 1, 5}).setEndAction(chartEndCallback));
		
	}

	
	@Override
	public void refresh() 
	{
		super.refresh();
		chart.dismissAllTooltips();
		// Only row 0 or row 1 is used; both have six values, matching the six bars.
		if (alternate) 
		{
			chart.updateValues(0, chartValues[1]);
		} 
		else
		{
			chart.updateValues(0, chartValues[0]);
		}
		// Required after updateValues so the chart redraws with the new values.
		chart.notifyDataUpdate();
	}
	

}
