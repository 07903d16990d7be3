/*
 * Draws the same six-bar chart as the quartile card, but chooses the five mess1 readings by age.
 * It walks the calendar and bodyfat rows backwards in step and measures each row's age in days
 * from today. Older readings go into lower slots, and the newest stays in the last slot. Scoring
 * and bar setup match the quartile card. drawChart builds chartValues, which refresh later swaps
 * by alternate, and the show animation ends through a BodyFatTrendCardListener.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BodyFatTrendCard extends ChartBase {

	String sex;

	private final BarChartView chart;
	private final Context context;

	private final String[] labels = { "1일", "2일", "3일", "4일", "5일", "6일" };
	/**
	 * Row 0 holds the scores plus a fixed 10; row 1 is the fixed series that refresh uses when
	 * alternate is set.
	 */
	private float[][] chartValues;

	float[] scores = new float[5];

	/**
	 * Only index 4 of years, months and days is used, as scratch space for the calendar row being
	 * read.
	 */
	String[] years = new String[5];
	String[] months = new String[5];
	String[] days = new String[5];
	/**
	 * Index 4 keeps the newest mess1; lower indices start as the newest reading and are
	 * overwritten by older readings according to age.
	 */
	String[] messages = new String[5];

	public BodyFatTrendCard(CardView card, Context context) {
		super(card);
		this.chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
	}

	@Override
	public void drawChart(Runnable endAction) {
		super.drawChart(endAction);

		Cursor c_result = BodyFatDatabase.query("calendar",
				null, null, null, null);
		Cursor b_result = BodyFatDatabase.query("bodyfat",
				null, null, null, null);

		Cursor s_result;
		s_result = BodyFatDatabase.query("first", null,
				null, null, null);

		s_result.moveToLast();
		if (s_result.getCount() > 0) {
			sex = s_result.getString(s_result
					.getColumnIndex("sex"));
		}
		
		s_result.close();

		// now supplies today's year, 1-based month and day of month.
		Calendar now = Calendar.getInstance();
		int thisyear = now.get(Calendar.YEAR);
		int thismonth = now.get(Calendar.MONTH) + 1;
		int thisday = now.get(Calendar.DATE);
		int thishour = now.get(Calendar.HOUR_OF_DAY);
		int thismin = now.get(Calendar.MINUTE);

		// today and somedate both start from the current time, and set replaces only year, month
		// and date, so the hour and minute largely cancel out of their difference.
		Calendar today = Calendar.getInstance();
		Calendar somedate = Calendar.getInstance();

		// Both cursors start at their last row and step back together, so row n of calendar is
		// taken to belong to row n of bodyfat.
		c_result.moveToLast();
		b_result.moveToLast();
		if (c_result.getCount() > 0) {
			messages[4] = b_result.getString(b_result
					.getColumnIndex("mess1"));
			messages[3] = b_result.getString(b_result
					.getColumnIndex("mess1"));
			messages[2] = b_result.getString(b_result
					.getColumnIndex("mess1"));
			messages[1] = b_result.getString(b_result
					.getColumnIndex("mess1"));
			messages[0] = b_result.getString(b_result
					.getColumnIndex("mess1"));

			// Walking from newest to oldest, a later and older row overwrites what a newer one
			// wrote, so each slot ends with the oldest reading in its range; for rows aged 0, 10
			// and 25 days, messages ends as 25d, 25d, 25d, 10d, 0d.
			for (int x = 0; x < c_result.getCount(); x++) {
				years[4] = c_result.getString(c_result
						.getColumnIndex("year"));
				months[4] = c_result.getString(c_result
						.getColumnIndex("month"));
				days[4] = c_result.getString(c_result
						.getColumnIndex("date"));

				today.set(thisyear, thismonth, thisday);
				// The year, month and date columns must parse as integers, or parseInt throws
				// NumberFormatException.
				somedate.set(Integer.parseInt(years[4]),
						Integer.parseInt(months[4]), Integer.parseInt(days[4]));

				// A record 10 days old gives 864,000,000 ms, so diffcount is 10 and the record
				// falls into the 7 to 19 day range.
				long diff = today.getTimeInMillis()
						- somedate.getTimeInMillis();

				// whole days between today and the record's date
				long diffcount = diff / 1000 / 86400;

				// Rows younger than 7 days or 80 days and older match no range and change nothing.
				if (diffcount >= 7 && diffcount < 20) {
					messages[3] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[2] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[1] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[0] = b_result.getString(b_result
							.getColumnIndex("mess1"));
				}

				if (diffcount >= 20 && diffcount < 40) {
					messages[2] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[1] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[0] = b_result.getString(b_result
							.getColumnIndex("mess1"));
				}

				if (diffcount >= 40 && diffcount < 60) {
					messages[1] = b_result.getString(b_result
							.getColumnIndex("mess1"));
					messages[0] = b_result.getString(b_result
							.getColumnIndex("mess1"));
				}

				if (diffcount >= 60 && diffcount < 80) {
					messages[0] = b_result.getString(b_result
							.getColumnIndex("mess1"));
				}

				// Stepping back only while rows remain leaves the cursors on row 0 after the last
				// pass instead of moving them before the first row.
				if (c_result.getCount() > x + 1) {
					c_result.moveToPrevious();
					b_result.moveToPrevious();
				}

			}

		}

		if (sex.equals("1")) {
			for (int i = 0; i < 5; i++) {

				if (messages[i] == null || messages[i].equals("No data")) {
					messages[i] = "1";
				}

				// Same scaling as the quartile card: 85 gives 2.5, results of 10 or more become
				// 10, and negative results become 1.
				scores[i] = (float) ((Double.parseDouble(messages[i]) - 70) / 10) + 1;
				if (scores[i] < 0)
					scores[i] = 1;
				if (scores[i] >= 10)
					scores[i] = 10;
			}
		}
		if (sex.equals("2")) {
			for (int i = 0; i < 5; i++) {

				if (messages[i] == null || messages[i].equals("No data")) {
					messages[i] = "1";
				}

				scores[i] = (float) ((Double.parseDouble(messages[i]) - 70) / 10) + 1;
				if (scores[i] < 0)
					scores[i] = 1;
				if (scores[i] >= 10)
					scores[i] = 10;
			}
		}

		chartValues = new float[][] {
				{ scores[0], scores[1], scores[2], scores[3], scores[4], 10 },
				{ 7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10 } };

		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// The fixed sixth bar matches the bar background colour, and the five score bars use a
		// lighter shade.
		for (int i = 0; i < labels.length; i++) {
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(labels[i], chartValues[0][i]);

			switch (i) {
			case 0:						// 1일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 1:						// 2일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 2:						// 3일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 3:						// 4일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 4:						// 5일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 5:						// 6일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#fdb2b2"));
				break;
			case 6:						// 7일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 7:						// 8일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			}

			set.addBar(bar);
		}

		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
		chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

		chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF"))
				.setAxisColor(Color.parseColor("#86705c"));

		Runnable action = new BodyFatTrendCardListener(this, endAction);

		// Bars enter in the given order with an overlap of 0.7, and the listener passes the end on
		// to endAction.
		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
				.setEndAction(action));
	}

	@Override
	public void animate(Runnable endAction) {
		super.animate(endAction);
		chart.dismissAllTooltips();
		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 })
				.setEndAction(endAction));
	}

	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		if (alternate)
			chart.updateValues(0, chartValues[1]);
		else
			chart.updateValues(0, chartValues[0]);
		chart.notifyDataUpdate();
	}
}
