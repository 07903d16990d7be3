/*
 * Builds and animates a water bar chart inside a card from BodyFatDatabase data. drawChart reads
 * sex and birth date from the last profile row, works out the age in whole years and takes the
 * five most recent water readings. It maps each reading to a bar height with a linear formula
 * whose offset depends on sex and an age cutoff, clamped to 1.5–10, and a fixed sixth bar of 10
 * follows the five. refresh needs chartValues from an earlier drawChart call.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WaterChartCard2 extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	private final String[] dayLabels={"1일","2일","3일","4일","5일","6일"};

	private float[][] chartValues;

	float[] barHeights = new float[5];

	/**
	 * now and birthday both start at the moment of construction; with no profile row, birthday
	 * keeps that value and age comes out 0.
	 */
	Calendar calendar = Calendar.getInstance();
	Calendar now = Calendar.getInstance();
	Calendar birthday = Calendar.getInstance();

	String sex;
	String birthYear;
	String birthMonth;
	String birthDate;

	/**
	 * Slot 4 holds the newest water reading and lower slots hold older ones.
	 */
	String[] waterValues = new String[5];
	/**
	 * Each is the reading minus 53.0 for sex "1" or minus 49.0 for sex "2", replaced by 1 when it
	 * comes out zero or negative.
	 */
	double waterDeviation0;
	double waterDeviation1;
	double waterDeviation2;
	double waterDeviation3;
	double waterDeviation4;
	int age;

	public WaterChartCard2(CardView cardView, Context context) {
		super(cardView);
		chart = (BarChartView) cardView.findViewById(R.id.chart3);
		this.context = context;

	}

	//여기서 실제로 수치 변환하고 쓴다.
	@Override
	public void drawChart(Runnable chartEndListener) {
		super.drawChart(chartEndListener);

		Cursor cursor_calendar = BodyFatDatabase.query("calendar", null, null, null, null);

		Cursor cursor_bodyfat = BodyFatDatabase.query("bodyfat", null, null, null, null);
		Cursor cursor_first = BodyFatDatabase.query("first", null, null, null, null);
		// Only the last row of "first" supplies sex and birth date; with no rows these stay null
		// and the birth date is not set.
		cursor_first.moveToLast();
		if (cursor_first.getCount() > 0) {
			sex = (cursor_first.getString(cursor_first
					.getColumnIndex("sex")));
			birthYear = (cursor_first.getString(cursor_first
					.getColumnIndex("birthyear")));
			birthMonth = (cursor_first.getString(cursor_first
					.getColumnIndex("birthmonth")));
			birthDate = (cursor_first.getString(cursor_first
					.getColumnIndex("birthdate")));
			birthday.set(Calendar.YEAR, Integer.parseInt(birthYear));
			// Stored months count from 1 while Calendar.MONTH counts from 0, hence the − 1.
			birthday.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
			birthday.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthDate));
		}
		cursor_first.close();

		// The year difference is lowered by one when this year's birthday is still ahead, checked
		// by month and then by day within the same month; a difference of 30 with the birth month
		// after the current month gives 29.
		age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
		if (birthday.get(Calendar.MONTH) > now.get(Calendar.MONTH)) {
			age = age - 1;
		} else if (birthday.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
			if (birthday.get(Calendar.DAY_OF_MONTH) > now
					.get(Calendar.DAY_OF_MONTH)) {
				age = age - 1;
			}
		}


		// Walks backwards from the newest row, filling slots 4 down to 0; each step overwrites
		// every lower slot, so with fewer than five rows the oldest row repeats. With 3 rows
		// r0..r2 the slots become r0, r0, r0, r1, r2.
		cursor_bodyfat.moveToLast();
		if (cursor_bodyfat.getCount() > 0) {
			waterValues[4] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
			waterValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
			waterValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
			waterValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
			waterValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
			if (cursor_bodyfat.getCount() > 1) {
				cursor_bodyfat.moveToPrevious();
				waterValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
				waterValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
				waterValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
				waterValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
				if (cursor_bodyfat.getCount() > 2){
					cursor_bodyfat.moveToPrevious();
					waterValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
					waterValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
					waterValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
					if (cursor_bodyfat.getCount() > 3){
						cursor_bodyfat.moveToPrevious();
						waterValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
						waterValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
						if (cursor_bodyfat.getCount() > 4){
							cursor_bodyfat.moveToPrevious();
							waterValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("water"));
						}
					}
				}
			}
		}


		// A sex other than "1" or "2", or no stored readings, leaves barHeights at 0.
		if ("1".equals(sex) && waterValues[4] != null) {
			waterDeviation0 = Double.parseDouble(waterValues[0]) - 53.0;
			waterDeviation1 = Double.parseDouble(waterValues[1]) - 53.0;
			waterDeviation2 = Double.parseDouble(waterValues[2]) - 53.0;
			waterDeviation3 = Double.parseDouble(waterValues[3]) - 53.0;
			waterDeviation4 = Double.parseDouble(waterValues[4]) - 53.0;

			if (waterDeviation0 <= 0) {
				waterDeviation0 = 1;
			}
			if (waterDeviation1 <= 0) {
				waterDeviation1 = 1;
			}
			if (waterDeviation2 <= 0) {
				waterDeviation2 = 1;
			}
			if (waterDeviation3 <= 0) {
				waterDeviation3 = 1;
			}
			if (waterDeviation4 <= 0) {
				waterDeviation4 = 1;
			}

			// Up to age 29, height is 6 + (reading − 55.3) × 0.59, raised to at least 1.5 and
			// capped at 10; a reading of 60 gives 6 + 4.7 × 0.59 ≈ 8.77.
			if(age <= 29){
				for (int i = 0; i < 5; i++) {
					barHeights[i] = (float) (6 + (Double.parseDouble(waterValues[i]) - 55.3) * .59);
					if (barHeights[i] <= 1.5) {
						barHeights[i] = 1.5f;
					}
					if(barHeights[i] >= 10){
						barHeights[i] = 10;
					}
				}
			}
			// From age 30 the offset drops to 53.95, with the same slope and limits.
			if(age > 29){
				for (int i = 0; i < 5; i++) {
					barHeights[i] = (float) (6 + (Double.parseDouble(waterValues[i]) - 53.95) * .59);
					if (barHeights[i] <= 1.5) {
						barHeights[i] = 1.5f;
					}
					if(barHeights[i] >= 10){
						barHeights[i] = 10;
					}
				}
			}
		}

		// Sex "2" uses the same steps, with an offset of 51.2 up to age 38 and 49.80 above it.
		if ("2".equals(sex) && waterValues[4] != null) {
			waterDeviation0 = Double.parseDouble(waterValues[0]) - 49.0;
			waterDeviation1 = Double.parseDouble(waterValues[1]) - 49.0;
			waterDeviation2 = Double.parseDouble(waterValues[2]) - 49.0;
			waterDeviation3 = Double.parseDouble(waterValues[3]) - 49.0;
			waterDeviation4 = Double.parseDouble(waterValues[4]) - 49.0;

			if(waterDeviation0 <= 0){
				waterDeviation0 = 1;
			}
			if(waterDeviation1 <= 0){
				waterDeviation1 = 1;
			}
			if(waterDeviation2 <= 0){
				waterDeviation2 = 1;
			}
			if(waterDeviation3 <= 0){
				waterDeviation3 = 1;
			}
			if(waterDeviation4 <= 0){
				waterDeviation4 = 1;
			}

			if(age <= 38){
				for (int i = 0; i < 5; i++) {
					barHeights[i] = (float) (6 + (Double.parseDouble(waterValues[i]) - 51.2) * .59);
					if (barHeights[i] <= 1.5) {
						barHeights[i] = 1.5f;
					}
					if(barHeights[i] >= 10){
						barHeights[i] = 10;
					}
				}
			}
			if(age > 38){
				for (int i = 0; i < 5; i++) {
					// At age 45 a reading of 47 gives 6 + (47 − 49.80) × 0.59 ≈ 4.35.
					barHeights[i] = (float) (6 + (Double.parseDouble(waterValues[i]) - 49.80) * .59);
					if (barHeights[i] <= 1.5) {
						barHeights[i] = 1.5f;
					}
					if(barHeights[i] >= 10){
						barHeights[i] = 10;
					}
				}
			}
		}




		// Column 5 is 10 in both rows; row 1 is the fixed set shown when the alternate flag is on.
		chartValues = new float[][]{
				{barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
				{7.5f, 3.5f, 5.5f, 4, 6.5f, 10}

		};

//--------------------------------------
		// Create a set of bars
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// Add bars to the set
		for (int i = 0; i < dayLabels.length; i++) {
			// Bars 0–4 share one color, and bar 5, the fixed full bar, gets the color that is also
			// set as the bar background.
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
			switch (i) {
				case 0:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 1:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 2:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 3:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 4:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 5:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#bcd5f0"));break;
				case 6:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;
				case 7:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#edf6fc"));break;




			}
			set.addBar(bar);
		}
		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
		chart.setBarBackgroundColor(Color.parseColor("#bcd5f0"));

		// Both axes and all labels are hidden, so only the bars show.
		chart.setXAxis(false)
				.setYAxis(false)
				.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setLabelsColor(Color.parseColor("#FFFFFF"))
				.setAxisColor(Color.parseColor("#86705c"));


//-------------------------------------

		// Show the chart with an entry animation; the listener runs chartEndListener when it ends

		WaterChartEndListener wCEL = new WaterChartEndListener(this,chartEndListener);

		// The array gives the order in which the six bars enter, with .7 as the overlap between
		// them.
		chart.show(new com.db.chart.view.animation.Animation()
						.setOverlap(.7f,new int[]{1,0,2,3,4,5})
						.setEndAction(wCEL)
		);
	}


	/**
	 * Closes any tooltips and runs the exit animation, passing chartEndListener straight through
	 * as its end action.
	 */
	@Override
	public void animate(Runnable chartEndListener) {
		super.animate(chartEndListener);
		chart.dismissAllTooltips();
		chart.dismiss(new com.db.chart.view.animation.Animation()
						.setOverlap(.7f, new int[]{0, 2, 1, 3, 1,5})
						.setEndAction(chartEndListener)
		);
	}

	/**
	 * Puts row 1 or row 0 of chartValues into data set 0, depending on the inherited alternate
	 * flag, then redraws; chartValues is null until drawChart has run.
	 */
	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		if (alternate) {
			chart.updateValues(0, chartValues[1]);
		} else {
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();

	}
}
