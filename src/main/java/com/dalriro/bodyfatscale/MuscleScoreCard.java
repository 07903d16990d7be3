/*
 * Draws a six-bar chart of muscle scores from the last five bodyfat rows. It uses the sex from the
 * last "first" row to choose the z-value and score formulas. Each reading becomes a score of 6 at
 * 34 with a slope that depends on sex, held to 1 to 10, and a fixed sixth bar of 10 follows.
 * drawChart must run before refresh, which swaps the series by alternate, and the show animation
 * ends through a MuscleScoreCardListener.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class MuscleScoreCard extends ChartBase{
	
	String sex;

	private final BarChartView chart;
	private final Context context;

	private final String[] labels = { "1일", "2일", "3일", "4일", "5일", "6일" };
	private float[][] chartValues;

	/**
	 * Stays at its previous values, zero at first, when sex is neither "1" nor "2" or there are no
	 * bodyfat rows.
	 */
	float[] scores = new float[5];

	/**
	 * The last five muscle readings, with the oldest at index 0 and the newest at 4.
	 */
	String[] muscles = new String[5];

	/**
	 * Set by drawChart for the chosen sex; the bar scores are computed from muscles directly and
	 * do not depend on these values.
	 */
	double zScore0;
	double zScore1;
	double zScore2;
	double zScore3;
	double zScore4;


	public MuscleScoreCard(CardView card, Context context) {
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

		// With no "first" rows, sex stays null and the sex checks below are skipped.
		s_result.moveToLast();
		if (s_result.getCount() > 0) {
			sex = s_result.getString(s_result
					.getColumnIndex("sex"));
		}

		s_result.close();

		// 5일간 근육등급

		b_result.moveToLast();

		// 마지막 데이터
		if (b_result.getCount() > 0) {
			// Every slot starts as the newest reading, and each deeper check steps one row back
			// and overwrites the slots below; with rows A, B, C (C newest), muscles ends as A, A,
			// A, B, C.
			muscles[4] = b_result.getString(b_result
					.getColumnIndex("muscle"));
			muscles[3] = b_result.getString(b_result
					.getColumnIndex("muscle"));
			muscles[2] = b_result.getString(b_result
					.getColumnIndex("muscle"));
			muscles[1] = b_result.getString(b_result
					.getColumnIndex("muscle"));
			muscles[0] = b_result.getString(b_result
					.getColumnIndex("muscle"));

			if (b_result.getCount() > 1) {
				b_result.moveToPrevious();

				muscles[3] = b_result.getString(b_result
						.getColumnIndex("muscle"));
				muscles[2] = b_result.getString(b_result
						.getColumnIndex("muscle"));
				muscles[1] = b_result.getString(b_result
						.getColumnIndex("muscle"));
				muscles[0] = b_result.getString(b_result
						.getColumnIndex("muscle"));

				if (b_result.getCount() > 2) {
					b_result.moveToPrevious();

					muscles[2] = b_result.getString(b_result
							.getColumnIndex("muscle"));
					muscles[1] = b_result.getString(b_result
							.getColumnIndex("muscle"));
					muscles[0] = b_result.getString(b_result
							.getColumnIndex("muscle"));

					if (b_result.getCount() > 3) {
						b_result.moveToPrevious();

						muscles[1] = b_result.getString(b_result
								.getColumnIndex("muscle"));
						muscles[0] = b_result.getString(b_result
								.getColumnIndex("muscle"));

						if (b_result.getCount() > 4) {
							b_result.moveToPrevious();

							muscles[0] = b_result
									.getString(b_result
											.getColumnIndex("muscle"));
						}
					}
				}
			}
		}
		// With no bodyfat rows, muscles stays null and the scores are not computed.
		if ("1".equals(sex) && b_result.getCount() > 0) {

			// For sex "1", z = (muscle - 31) / 0.6, so 32.2 gives 2.0; values at or below zero are
			// replaced by 0.5. A non-numeric muscle value makes parseDouble throw
			// NumberFormatException.
			zScore0 = (Double.parseDouble(muscles[0]) - 31) / 0.6;
			zScore1 = (Double.parseDouble(muscles[1]) - 31) / 0.6;
			zScore2 = (Double.parseDouble(muscles[2]) - 31) / 0.6;
			zScore3 = (Double.parseDouble(muscles[3]) - 31) / 0.6;
			zScore4 = (Double.parseDouble(muscles[4]) - 31) / 0.6;

			if (zScore0 <= 0)
				zScore0 = 0.5;
			if (zScore1 <= 0)
				zScore1 = 0.5;
			if (zScore2 <= 0)
				zScore2 = 0.5;
			if (zScore3 <= 0)
				zScore3 = 0.5;
			if (zScore4 <= 0)
				zScore4 = 0.5;

			for (int i = 0; i < 5; i++) {
				// The score is 6 at a reading of 34 and moves 0.29 per unit, held to 1 to 10: 38
				// gives 7.16, and 10 gives -0.96, raised to 1.
				scores[i] = (float) (6 + ((Double.parseDouble(muscles[i]) - 34) * 0.29));
				if (scores[i] >= 10)
					scores[i] = 10;
				if (scores[i] <= 1)
					scores[i] = 1;
			}

		}
		if ("2".equals(sex) && b_result.getCount() > 0) {

			// For sex "2", z = (muscle - 25) / 0.3, so 26.5 gives 5.0; values at or below zero
			// become 0.5.
			zScore0 = (Double.parseDouble(muscles[0]) - 25) / 0.3;
			zScore1 = (Double.parseDouble(muscles[1]) - 25) / 0.3;
			zScore2 = (Double.parseDouble(muscles[2]) - 25) / 0.3;
			zScore3 = (Double.parseDouble(muscles[3]) - 25) / 0.3;
			zScore4 = (Double.parseDouble(muscles[4]) - 25) / 0.3;

			if (zScore0 <= 0)
				zScore0 = 0.5;
			if (zScore1 <= 0)
				zScore1 = 0.5;
			if (zScore2 <= 0)
				zScore2 = 0.5;
			if (zScore3 <= 0)
				zScore3 = 0.5;
			if (zScore4 <= 0)
				zScore4 = 0.5;

			for (int i = 0; i < 5; i++) {
				// Same centre of 34 with a slope of 0.5: 30 gives 4, and 44 gives 11, capped at
				// 10.
				scores[i] = (float) (6 + ((Double.parseDouble(muscles[i]) - 34) * 0.5));
				if (scores[i] >= 10)
					scores[i] = 10;
				if (scores[i] <= 1)
					scores[i] = 1;
			}

		}

		// Row 0 holds the scores plus a fixed 10 for the sixth bar; row 1 is the fixed series that
		// refresh shows when alternate is set.
		chartValues = new float[][] {
				{ scores[0], scores[1], scores[2], scores[3], scores[4], 10 },
				{ 7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10 } };

		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// The fixed sixth bar shares the bar background colour #bc90c1, and the five score bars
		// use the lighter #eadded.
		for (int i = 0; i < labels.length; i++) {
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(labels[i], chartValues[0][i]);

			switch (i) {
			case 0:						// 1일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 1:						// 2일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 2:						// 3일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 3:						// 4일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 4:						// 5일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 5:						// 6일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#bc90c1"));
				break;
			case 6:						// 7일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			case 7:						// 8일
				if (chartValues[0][i] > 2.5 && chartValues[0][i] <= 6.5)
					;
				else
					;
				
				bar.setColor(Color.parseColor("#eadded"));
				break;
			}

			set.addBar(bar);
		}

		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
		chart.setBarBackgroundColor(Color.parseColor("#bc90c1"));

		chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF"))
				.setAxisColor(Color.parseColor("#86705c"));

		Runnable action = new MuscleScoreCardListener(this, endAction);

		// Bars enter in the given order with an overlap of 0.7; the listener then runs endAction.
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
