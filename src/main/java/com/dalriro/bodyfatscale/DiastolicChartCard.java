package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

/**
 * Bar card for the latest five "mess2" (diastolic) values from the "bodyfat" table, mapped to
 * scores as the other diastolic cards map them. Index 4 holds the newest row.
 */
public class DiastolicChartCard extends ChartBase {

	private final BarChartView chart;

	private final String[] labels = {"1일", "2일", "3일","4일","5일","6일"};
	private float[][] chartValues;
	/**
	 * One score per day bar; the sixth bar is always 10.
	 */
	float[] scores = new float[5];
	String[] messages = new String[5];

	public DiastolicChartCard(CardView card, Context con) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
	}

	@Override
	public void drawChart(Runnable endAction) {
		super.drawChart(endAction);
		Cursor cursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
		sample(cursor);
		cursor.close();

		for (int i = 0; i < 5; i++) {
			// A missing value becomes "1", which scores below 0 and ends up as 1.
			if (messages[i] == null || messages[i].equals("No data")) {
				messages[i] = "1";
			}
			// 40 gives 1, 65 gives 3.5, 130 or more a full bar.
			scores[i] = (float) ((Double.parseDouble(messages[i]) - scoreBase()) / 10) + 1;
			// Below 0 becomes 1, and 10 or more is capped at 10.
			if (scores[i] < 0) {
				scores[i] = 1;
			}
			if (scores[i] >= 10) {
				scores[i] = 10;
			}
		}

		// Row 0 holds the scores and row 1 fixed values, and refresh picks between them by
		// alternate. Both rows have six entries, one per label.
		chartValues = new float[][] { {scores[0], scores[1], scores[2], scores[3], scores[4], (float) 10},
				{(float) 7.5, (float) 3.5, (float) 5.5, (float) 4, (float) 6.5, (float) 10}};

		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
		for (int i = 0 ; i < labels.length ; i++) {
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(labels[i], chartValues[0][i]);
			// The sixth bar is the fixed full-scale marker and shares the background colour.
			bar.setColor(Color.parseColor(i == 5 ? "#fdb2b2" : "#f7ebf5"));
			set.addBar(bar);
		}
		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
		chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

		chart.setXAxis(false)
		.setYAxis(false)
		.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setLabelsColor(Color.parseColor("#FFFFFF"))
		.setAxisColor(Color.parseColor("#86705c"));

		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 1, 0, 2, 3, 4, 5 }).setEndAction(endAction));
	}

	/**
	 * The reading that scores 1; each 10 above it adds one.
	 */
	int scoreBase() {
		return 40;
	}

	/**
	 * Walks backwards from the newest row; with fewer than five rows the oldest value fills the
	 * remaining slots.
	 */
	void sample(Cursor cursor) {
		// With an empty cursor the loop does not run, and the messages from an earlier draw stay.
		cursor.moveToLast();
		for (int slot = 4; slot >= 0 && cursor.getCount() > 0; slot--) {
			for (int i = slot; i >= 0; i--) {
				// Example: three rows give oldest, oldest, oldest, middle, newest.
				messages[i] = cursor.getString(cursor.getColumnIndex("mess2"));
			}
			if (cursor.isFirst()) break;
			cursor.moveToPrevious();
		}
	}

	@Override
	public void animate(Runnable endAction) {
		super.animate(endAction);
		chart.dismissAllTooltips();
		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 0, 2, 1, 3, 1, 5 }).setEndAction(endAction));
	}

	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		chart.updateValues(0, alternate ? chartValues[1] : chartValues[0]);
		chart.notifyDataUpdate();
	}
}
