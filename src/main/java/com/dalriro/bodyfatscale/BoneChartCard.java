/*
 * Builds a six-bar chart of bone readings on a card. drawChart reads the gender from the last row
 * of the "first" table and takes the "bone" values of up to the five most recent rows of the
 * "bodyfat" table. It turns them into scores and 1 to 10 bar heights with gender-specific offsets,
 * then shows the bars with an entry animation. Row 0 of barValues holds those heights plus a
 * constant 10, and row 1 holds fixed values; refresh switches between the rows using the inherited
 * alternate flag, so drawChart must run first. The entry and exit animations both end by running
 * the caller's Runnable.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class BoneChartCard extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	/**
	 * Scores for each slot; a value of zero or below becomes 1, with no upper cap.
	 */
	double firstScore;
	double secondScore;
	double thirdScore;
	double fourthScore;
	double fifthScore;

	/**
	 * Only "1" and "2" pick a branch; any other value, including null from an empty "first" table,
	 * leaves the scores and scaledBone as they were.
	 */
	String gender;

	public BoneChartCard(CardView card, Context context) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
	}

	/**
	 * Row 0 holds the five heights and a constant 10, and row 1 holds six fixed values; both rows
	 * match the six labels.
	 */
	private float[][] barValues;
	private final String[] dayLabels = { "1일", "2일", "3일", "4일", "5일", "6일" };
	/**
	 * Bar heights clamped to 1..10; they stay zero until a gender branch runs.
	 */
	float[] scaledBone = new float[5];
	/**
	 * Slot 4 holds the newest row and slot 0 the oldest of the rows taken.
	 */
	String[] boneValues = new String[5];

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
		// Fill the five slots from the most recent rows; with fewer rows the
		// oldest available value is repeated in the remaining slots.
		cursor.moveToLast();
		if (cursor.getCount() > 0) {
			// Get last value.
			boneValues[4] = cursor.getString(cursor.getColumnIndex("bone"));
			// Every slot starts with the newest value, and each deeper level moves one row back
			// and overwrites only the older slots. With three rows r0..r2 the slots end as r0, r0,
			// r0, r1, r2.
			boneValues[3] = cursor.getString(cursor.getColumnIndex("bone"));
			boneValues[2] = cursor.getString(cursor.getColumnIndex("bone"));
			boneValues[1] = cursor.getString(cursor.getColumnIndex("bone"));
			boneValues[0] = cursor.getString(cursor.getColumnIndex("bone"));

			if (cursor.getCount() > 1) {
				// Only reached with at least two rows, so moveToPrevious stays inside the cursor.
				cursor.moveToPrevious();
				boneValues[3] = cursor.getString(cursor.getColumnIndex("bone"));
				boneValues[2] = cursor.getString(cursor.getColumnIndex("bone"));
				boneValues[1] = cursor.getString(cursor.getColumnIndex("bone"));
				boneValues[0] = cursor.getString(cursor.getColumnIndex("bone"));
				if (cursor.getCount() > 2) {
					cursor.moveToPrevious();
					boneValues[2] = cursor.getString(cursor
							.getColumnIndex("bone"));
					boneValues[1] = cursor.getString(cursor
							.getColumnIndex("bone"));
					boneValues[0] = cursor.getString(cursor
							.getColumnIndex("bone"));
					if (cursor.getCount() > 3) {
						cursor.moveToPrevious();
						boneValues[1] = cursor.getString(cursor
								.getColumnIndex("bone"));
						boneValues[0] = cursor.getString(cursor
								.getColumnIndex("bone"));
						// A fifth row fills slot 0; rows further back than five are never read.
						if (cursor.getCount() > 4) {
							cursor.moveToPrevious();
							boneValues[0] = cursor.getString(cursor
									.getColumnIndex("bone"));
						}
					}
				}
			}
		}

		// Empty bone table leaves boneValues null; empty "first" table leaves gender null. Either
		// case skips the scores.
		if ("1".equals(gender) && boneValues[4] != null) {
			// The gender "1" score is (bone-2.2)/0.04, so 2.6 gives 10, and any bone of 2.2 or
			// less becomes 1.
			firstScore = (Double.parseDouble(boneValues[0]) - 2.2) / 0.04;
			secondScore = (Double.parseDouble(boneValues[1]) - 2.2) / 0.04;
			thirdScore = (Double.parseDouble(boneValues[2]) - 2.2) / 0.04;
			fourthScore = (Double.parseDouble(boneValues[3]) - 2.2) / 0.04;
			fifthScore = (Double.parseDouble(boneValues[4]) - 2.2) / 0.04;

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
				// The height puts 2.4 at 5 and adds 7 per unit, so 2.6 gives 6.4; the clamps take
				// effect below about 1.83 and above about 3.11.
				scaledBone[i] = (float) (5 + (Double
						.parseDouble(boneValues[i]) - 2.4) * 7);
				if (scaledBone[i] <= 1)
					scaledBone[i] = 1;
				if (scaledBone[i] >= 10)
					scaledBone[i] = 10;
			}
		}

		if ("2".equals(gender) && boneValues[4] != null) {
			// The gender "2" score is (bone-1.5)/0.06, so 2.1 gives 10.
			firstScore = (Double.parseDouble(boneValues[0]) - 1.5) / 0.06;
			secondScore = (Double.parseDouble(boneValues[1]) - 1.5) / 0.06;
			thirdScore = (Double.parseDouble(boneValues[2]) - 1.5) / 0.06;
			fourthScore = (Double.parseDouble(boneValues[3]) - 1.5) / 0.06;
			fifthScore = (Double.parseDouble(boneValues[4]) - 1.5) / 0.06;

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
				// Uses the same slope with the centre moved to 2.1, so 2.5 gives 7.8; heights
				// between 1 and 10 cover roughly 1.53 to 2.81.
				scaledBone[i] = (float) (5 + (Double
						.parseDouble(boneValues[i]) - 2.1) * 7);
				if (scaledBone[i] <= 1)
					scaledBone[i] = 1;
				if (scaledBone[i] >= 10)
					scaledBone[i] = 10;
			}
		}
		barValues = new float[][] {
				{ scaledBone[0], scaledBone[1], scaledBone[2], scaledBone[3],
						scaledBone[4], 10 },
				{ 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10 } };

		com.db.chart.model.BarSet bs = new com.db.chart.model.BarSet();
		for (int i = 0; i < dayLabels.length; i++) {
			// Each bar takes its row-0 height, so the sixth bar is the constant 10.
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], barValues[0][i]);
			int barBgColor = 0;
			switch (i) {
			case 0:
				// Every branch yields the same colour, so bars 0 to 4 share one shade regardless
				// of height.
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 1:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 2:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 3:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 4:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 5:
				// The sixth bar uses the same colour as the bar background set after the loop.
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#e5c3de"
								: (barValues[0][i] <= 6.5f) ? "#e5c3de"
										: "#e5c3de"));
				bar.setColor(barBgColor);
				break;
			case 6:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			case 7:
				barBgColor = Color
						.parseColor((((barValues[0][i] <= 2.5f) || (barValues[0][i] <= 6.5f)) ? "#f7ebf5"
								: (barValues[0][i] <= 6.5f) ? "#f7ebf5"
										: "#f7ebf5"));
				bar.setColor(barBgColor);
				break;
			}

			bs.addBar(bar);
		}

		chart.addData(bs);
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
		chart.setBarBackgroundColor(Color.parseColor("#e5c3de"));
		chart.setXAxis(false).setYAxis(false)
				.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

		// The wrapper only forwards to chartAnimation when the entry animation finishes.
		BoneChartRunnable run = new BoneChartRunnable(BoneChartCard.this,
				chartAnimation);
		// Bars start in the order 1, 0, 2, 3, 4, 5, with a 0.7 overlap coefficient between
		// successive bars.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
				.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 }).setEndAction(run);
		chart.show(anim);
	}

	@Override
	public void animate(Runnable chartAnimation) {
		super.animate(chartAnimation);

		chart.dismissAllTooltips();
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
				.setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 }).setEndAction(chartAnimation);
		// chartAnimation runs directly, with no wrapper, as the end action of the exit animation.
		chart.dismiss(anim);
	}

	@Override
	public void refresh() {
		super.refresh();

		chart.dismissAllTooltips();
		if (alternate) {
			// Replaces the values of dataset 0 in place; notifyDataUpdate then redraws the chart
			// with the change.
			chart.updateValues(0, barValues[1]);
		} else {
			chart.updateValues(0, barValues[0]);
		}
		chart.notifyDataUpdate();
	}

}
