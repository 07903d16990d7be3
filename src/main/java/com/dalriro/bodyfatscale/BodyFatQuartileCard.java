/*
 * Draws a six-bar body fat chart. It reads the sex from the last "first" row and takes five mess1
 * readings spread across the bodyfat rows. Each reading is scaled by (value - 70) / 10 + 1 with
 * clamping, and a fixed sixth bar of 10 follows. drawChart must run before refresh, because
 * drawChart builds chartValues and refresh swaps it by the inherited alternate flag. The end of
 * the show animation hands control back through a BodyFatQuartileCardListener.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class BodyFatQuartileCard extends ChartBase {

	/**
	 * Holds the sex column of the last "first" row; only "1" and "2" select a scoring branch, and
	 * any other value leaves scores at what they held before.
	 */
	String sex;

	private final BarChartView chart;
	private final Context context;

	private final String[] labels = { "1일", "2일", "3일", "4일", "5일", "6일" };
	/**
	 * Row 0 holds the five computed scores plus a fixed 10 for the sixth bar; row 1 holds fixed
	 * values that refresh shows instead when alternate is set.
	 */
	private float[][] chartValues;

	float[] scores = new float[5];

	/**
	 * Five mess1 readings: the first row, the rows at one, two and three quarters of the count,
	 * and the last row.
	 */
	String[] messages = new String[5];

	public BodyFatQuartileCard(CardView card, Context context) {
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

		// With no "first" rows, sex stays null and the sex checks below compute no scores.
		s_result.moveToLast();
		if (s_result.getCount() > 0) {
			sex = s_result.getString(s_result
					.getColumnIndex("sex"));
		}

		s_result.close();

		// / 사분위
		// 0 0
		// 1 백분 25분위
		// 2 백분 50분위
		// 3 백분 75분위
		// 4 최대

		b_result.moveToFirst();
		// With no rows, messages stays null and is scored like "No data".
		if (b_result.getCount() > 0) {
			messages[0] = b_result.getString(b_result
					.getColumnIndex("mess1"));


				// Each sample row is reached by stepping from the first row count*i/4 times with
				// integer division; with 10 rows the samples come from rows 2, 5 and 7.
				for (int i = 1; i <= 3; i++) {
					b_result.moveToFirst();

					for (int j = 0; j < b_result.getCount() * i / 4; j++) {
						b_result.moveToNext();
					}

					messages[i] = b_result.getString(b_result
							.getColumnIndex("mess1"));
				}

				b_result.moveToLast();
				messages[4] = b_result.getString(b_result
						.getColumnIndex("mess1"));
			
		}
		b_result.close();

		if ("1".equals(sex)) {
			for (int i = 0; i < 5; i++) {

				if (messages[i] == null || messages[i].equals("No data")) {
					messages[i] = "1";
				}

				// A reading of 75 gives (75-70)/10+1 = 1.5, and 170 gives 11, capped at 10; a
				// missing reading becomes "1" and gives -5.9, raised to 1, while 65 gives 0.5 and
				// is kept as is. Text other than "No data" that is not a number makes parseDouble
				// throw NumberFormatException.
				scores[i] = (float) ((Double.parseDouble(messages[i]) - 70) / 10) + 1;
				if (scores[i] < 0)
					scores[i] = 1;
				if (scores[i] >= 10)
					scores[i] = 10;
			}
		}
		if ("2".equals(sex)) {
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

		// The fixed sixth bar gets the same colour as the bar background, and the five score bars
		// get a lighter one.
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

		// The listener only forwards to endAction, so callers learn through it that the show
		// animation has ended.
		Runnable action = new BodyFatQuartileCardListener(this, endAction);

		// setOverlap takes an overlap factor and the order in which the bars enter, so bar 1
		// starts before bar 0.
		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 }).setEndAction(
				action));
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
