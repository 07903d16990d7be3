/*
 * Builds a six-bar chart of body-fat readings on a card. drawChart reads the gender from the last
 * row of the "first" table and samples five "fat" values from the "bodyfat" table. It scales them
 * into bar heights of 1 to 10 with gender-specific divisors and shows the bars with an entry
 * animation. Those heights plus a constant 10 form row 0 of barValues, and row 1 holds fixed
 * values; refresh switches the chart between the rows using the inherited alternate flag, so
 * drawChart must run first. Both the entry and exit animations end by running the caller's
 * Runnable.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class BodyFatChartCard2 extends ChartBase {

	private final BarChartView chart;
	private final Context context;
	/**
	 * Holds the "sex" column from the last "first" row; only "1" and "2" select a scaling branch,
	 * and any other value leaves the scores and scaledFat as they were.
	 */
	String gender;

	/**
	 * Per-sample scores kept as fields; a computed score of zero or below is replaced by 1, with
	 * no upper cap.
	 */
	double firstScore;
	double secondScore;
	double thirdScore;
	double fourthScore;
	double fifthScore;

	public BodyFatChartCard2(CardView card, Context context) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
	}

	/**
	 * Row 0 is the five scaled samples plus a constant 10, and row 1 is a fixed set of six values;
	 * each row has six entries to match dayLabels.
	 */
	private float[][] barValues;
	private final String[] dayLabels = { "1일", "2일", "3일", "4일", "5일", "6일" };
	/**
	 * Raw "fat" strings for the first row, the rows at one, two and three quarters of the count,
	 * and the last row.
	 */
	String[] fatValues = new String[5];
	/**
	 * Bar heights derived from fatValues and clamped to 1..10; they stay 0 until a gender branch
	 * runs.
	 */
	float[] scaledFat = new float[5];

	@Override
	public void drawChart(Runnable chartAnimation) {
		super.drawChart(chartAnimation);
		// Load database data.
		BodyFatDatabase.query("calendar", null, null, null, null);
		Cursor cursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
		Cursor cursor3 = BodyFatDatabase.query("first", null, null, null, null);
		cursor3.moveToLast();
		if (cursor3.getCount() > 0) {
			gender = cursor3.getString(cursor3.getColumnIndex("sex"));
		}
		cursor3.close();

		// Sample the first row, the quarter points and the last row.
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			fatValues[0] = cursor.getString(cursor.getColumnIndex("fat"));
			// Rewinds and then steps getCount()*i/4 rows, using integer division, for each quarter
			// point. With 10 rows the samples land on indices 0, 2, 5, 7 and 9; with one row every
			// sample is row 0.
			for (int i = 1; i <= 3; i++) {
				cursor.moveToFirst();
				for (int j = 0; j < cursor.getCount() * i / 4; j++) {
					cursor.moveToNext();
				}
				fatValues[i] = cursor.getString(cursor.getColumnIndex("fat"));
			}
			cursor.moveToLast();
			fatValues[4] = cursor.getString(cursor.getColumnIndex("fat"));
		}

		// With no rows, fatValues keeps nulls and the parsing below is skipped; gender also stays
		// null if the "first" table is empty.
		cursor.close();

		if ("1".equals(gender) && fatValues[0] != null) {
			// The gender "1" score is fat/4+1, so 20 gives 6. A null or non-numeric fat string
			// makes parseDouble throw.
			firstScore = Double.parseDouble(fatValues[0]) / 4 + 1;
			secondScore = Double.parseDouble(fatValues[1]) / 4 + 1;
			thirdScore = Double.parseDouble(fatValues[2]) / 4 + 1;
			fourthScore = Double.parseDouble(fatValues[3]) / 4 + 1;
			fifthScore = Double.parseDouble(fatValues[4]) / 4 + 1;

			if (firstScore <= 0)
				firstScore = 1;
			if (secondScore <= 0)
				secondScore = 1;
			if (thirdScore <= 0)
				thirdScore = 1;
			if (fourthScore <= 0)
				fourthScore = 1;
			if (fifthScore <= 0)
				fifthScore = 1;

			for (int i = 0; i < 5; i++) {
				// Bar height is fat/4.3+1 clamped to 1..10, so 21.5 gives 6 and any fat of 38.7 or
				// more reaches the cap of 10.
				scaledFat[i] = (float) (Double.parseDouble(fatValues[i]) / 4.3 + 1);
				if (scaledFat[i] >= 10)
					scaledFat[i] = 10;
				if (scaledFat[i] <= 1)
					scaledFat[i] = 1;
			}
		}

		if ("2".equals(gender) && fatValues[0] != null) {
			// The gender "2" score is (fat-22)/1.9, so 25.8 gives 2; any fat of 22 or less falls
			// to zero or below and becomes 1.
			firstScore = (Double.parseDouble(fatValues[0]) - 22) / 1.9;
			secondScore = (Double.parseDouble(fatValues[1]) - 22) / 1.9;
			thirdScore = (Double.parseDouble(fatValues[2]) - 22) / 1.9;
			fourthScore = (Double.parseDouble(fatValues[3]) - 22) / 1.9;
			fifthScore = (Double.parseDouble(fatValues[4]) - 22) / 1.9;

			if (firstScore <= 0)
				firstScore = 1;
			if (secondScore <= 0)
				secondScore = 1;
			if (thirdScore <= 0)
				thirdScore = 1;
			if (fourthScore <= 0)
				fourthScore = 1;
			if (fifthScore <= 0)
				fifthScore = 1;

			for (int i = 0; i < 5; i++) {
				// Uses the wider divisor 6.1, so 30.5 gives 6 and any fat of 54.9 or more hits the
				// cap.
				scaledFat[i] = (float) (Double.parseDouble(fatValues[i]) / 6.1 + 1);
				if (scaledFat[i] >= 10)
					scaledFat[i] = 10;
				if (scaledFat[i] <= 1)
					scaledFat[i] = 1;
			}
		}

		// Base values
		barValues = new float[][] {
				{ scaledFat[0], scaledFat[1], scaledFat[2], scaledFat[3],
						scaledFat[4], 10 },
				{ 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10 } };

		com.db.chart.model.BarSet bs = new com.db.chart.model.BarSet();
		for (int i = 0; i < dayLabels.length; i++) {
			// Each bar starts at its row-0 value; the loop covers the six labels, so the last bar
			// is the constant 10.
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], barValues[0][i]);
			int barBgColor = 0;
			switch (i) {
			case 0:
				// Only the first bar changes colour: it takes one shade when its scaled value is
				// at most 2.5 and another shade above that.
				barBgColor = Color
						.parseColor(((barValues[0][i] <= 2.5f) ? "#d9e5f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 1:
				// Every branch of this test yields the same colour, so bars 1 to 4 share one shade
				// whatever their value.
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 2:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 3:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 4:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 5:
				// The constant full-height sixth bar uses the same colour as the bar background
				// set after the loop.
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#8bb4fc"
								: (barValues[0][i] <= 6.5f) ? "#8bb4fc"
										: "#8bb4fc"));
				bar.setColor(barBgColor);
				break;
			case 6:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			case 7:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#d2e4f9"
								: (barValues[0][i] <= 6.5f) ? "#d2e4f9"
										: "#d2e4f9"));
				bar.setColor(barBgColor);
				break;
			}
			bs.addBar(bar);
		}
		chart.addData(bs);
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
		chart.setBarBackgroundColor(Color.parseColor("#8bb4fc"));
		chart.setXAxis(false).setYAxis(false)
				.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

		// Wraps chartAnimation so that it runs when the entry animation ends; the wrapper only
		// forwards the call.
		BodyFatChartRunnable run = new BodyFatChartRunnable(
				BodyFatChartCard2.this, chartAnimation);
		// The order array makes bar 1 start before bar 0, followed by bars 2 to 5, with a 0.7
		// overlap coefficient between successive bars.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
				.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 }).setEndAction(run);
		chart.show(anim);
	}

	@Override
	public void animate(Runnable chartAnimation) {
		super.animate(chartAnimation);

		chart.dismissAllTooltips();
		// Replays the bars after chart.dismissAllTooltips() with a different order, handing chartAnimation straight
		// to the animation.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
				.setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 }).setEndAction(chartAnimation);
		chart.dismiss(anim);
	}

	@Override
	public void refresh() {
		super.refresh();

		chart.dismissAllTooltips();
		if (alternate) {
			// Swaps the values of dataset 0 in place; both rows have six entries, matching the six
			// bars added in drawChart.
			chart.updateValues(0, barValues[1]);
		} else {
			chart.updateValues(0, barValues[0]);
		}
		chart.notifyDataUpdate();
	}

}
