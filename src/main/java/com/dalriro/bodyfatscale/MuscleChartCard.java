/*
 * Builds and animates a muscle bar chart inside a card from values stored in BodyFatDatabase.
 * drawChart reads the sex from the profile table and five muscle readings sampled across the
 * bodyfat history. It turns each reading into a bar height with a sex-specific linear formula
 * clamped to 1–10, then adds the five bars and a fixed sixth bar of 10 to the BarChartView.
 * refresh swaps series 0 between the two rows of chartValues, which only drawChart fills, so
 * drawChart must run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class MuscleChartCard extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	/**
	 * One label per bar; its six entries match the six columns of each chartValues row, so the
	 * loop below adds exactly six bars.
	 */
	private final String[] dayLabels={"1일","2일","3일","4일","5일","6일"};

	/**
	 * Row 0 holds the computed heights and row 1 a fixed set shown when the alternate flag is on;
	 * each drawChart call builds a new array.
	 */
	private float[][] chartValues;

	/**
	 * Heights for the five sampled readings; they stay 0 when no reading exists or when sex
	 * matches neither formula.
	 */
	float[] barHeights = new float[5];

	String sex;

	String[] muscleValues = new String[5];

	/**
	 * Each is (reading − 31.0) / 0.6 for sex "1" or (reading − 25.0) / 0.3 for sex "2", raised to
	 * .5 when it comes out zero or negative; a reading of 34 gives 5 for sex "1".
	 */
	double muscleDeviation0;
	double muscleDeviation1;
	double muscleDeviation2;
	double muscleDeviation3;
	double muscleDeviation4;


	public MuscleChartCard(CardView cardView, Context context) {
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
		cursor_first.moveToLast();
		if (cursor_first.getCount() > 0) {
			sex = (cursor_first.getString(cursor_first
					.getColumnIndex("sex")));
		}
		cursor_first.close();


		cursor_bodyfat.moveToFirst();
		// With no bodyfat rows, muscleValues keeps null entries and no bar heights are computed.
		if (cursor_bodyfat.getCount() > 0) {
			muscleValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("muscle"));


			// Samples three more rows at quarter points of the history: the cursor restarts at row
			// 0 and steps count*i/4 rows, using integer division. With 8 rows, slots 0–4 read rows
			// 0, 2, 4, 6 and 7; with 1 row every slot reads row 0.
			for(int i = 1; i<=3; i++){
				cursor_bodyfat.moveToFirst();
				for(int a = 0; a < (((cursor_bodyfat.getCount()* i)/4)); a++)
					cursor_bodyfat.moveToNext();

				muscleValues[i] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("muscle"));
			}
			cursor_bodyfat.moveToLast();
			muscleValues[4] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("muscle"));
		}
		cursor_bodyfat.close();


		if (muscleValues[0] != null && sex.equals("1")) {
			muscleDeviation0 = (Double.parseDouble(muscleValues[0]) - 31.0)/0.6;
			muscleDeviation1 = (Double.parseDouble(muscleValues[1]) - 31.0)/0.6;
			muscleDeviation2 = (Double.parseDouble(muscleValues[2]) - 31.0)/0.6;
			muscleDeviation3 = (Double.parseDouble(muscleValues[3]) - 31.0)/0.6;
			muscleDeviation4 = (Double.parseDouble(muscleValues[4]) - 31.0)/0.6;

			if (muscleDeviation0 <= 0) {
				muscleDeviation0 = .5;
			}
			if (muscleDeviation1 <= 0) {
				muscleDeviation1 = .5;
			}
			if (muscleDeviation2 <= 0) {
				muscleDeviation2 = .5;
			}
			if (muscleDeviation3 <= 0) {
				muscleDeviation3 = .5;
			}
			if (muscleDeviation4 <= 0) {
				muscleDeviation4 = .5;
			}

			// Height is 6 + (reading − 34.0) × 0.29, capped at 10 and raised to at least 1; a
			// reading of 40 gives 6 + 6 × 0.29 = 7.74.
			for(int i = 0; i<5; i++){
				barHeights[i] = (float) ( 6 + (Double.parseDouble(muscleValues[i]) - 34.0)*.29);
				if (barHeights[i] >= 10) {
					barHeights[i] = 10;
				}
				if (barHeights[i] <= 1) {
					barHeights[i] = 1;
				}
			}

		}

		// Same steps as the branch above, with an offset of 25.0 and a divisor of 0.3 for the
		// deviations and a slope of 0.50 for the heights.
		if(muscleValues[0] != null && sex.equals("2")) {
			muscleDeviation0 = (Double.parseDouble(muscleValues[0]) - 25.0)/0.3;
			muscleDeviation1 = (Double.parseDouble(muscleValues[1]) - 25.0)/0.3;
			muscleDeviation2 = (Double.parseDouble(muscleValues[2]) - 25.0)/0.3;
			muscleDeviation3 = (Double.parseDouble(muscleValues[3]) - 25.0)/0.3;
			muscleDeviation4 = (Double.parseDouble(muscleValues[4]) - 25.0)/0.3;

			if (muscleDeviation0 <= 0) {
				muscleDeviation0 = .5;
			}
			if (muscleDeviation1 <= 0) {
				muscleDeviation1 = .5;
			}
			if (muscleDeviation2 <= 0) {
				muscleDeviation2 = .5;
			}
			if (muscleDeviation3 <= 0) {
				muscleDeviation3 = .5;
			}
			if (muscleDeviation4 <= 0) {
				muscleDeviation4 = .5;
			}

			for(int i = 0; i<5; i++){
				// A reading of 30 gives 6 + (30 − 34) × 0.5 = 4; readings of 42 and above reach
				// the cap of 10.
				barHeights[i] = (float) ( 6 + (Double.parseDouble(muscleValues[i]) - 34.0)*.50);
				if (barHeights[i] >= 10) {
					barHeights[i] = 10;
				}
				if (barHeights[i] <= 1) {
					barHeights[i] = 1;
				}

			}
		}

		// The sixth column is 10 in both rows, giving a full-height bar beside the five readings.
		chartValues = new float[][]{
				{barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
				{7.5f, 3.5f, 5.5f, 4, 6.5f, 10}

		};

//--------------------------------------
		// Create a set of bars
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// Add bars to the set
		for (int i = 0; i < dayLabels.length; i++) {
			// Each bar takes its label and its height from row 0; index 5, the fixed full bar,
			// gets a different color from the first five.
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
			switch (i) {
				case 0:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 1:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 2:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 3:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 4:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 5:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#bc90c1"));break;
				case 6:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;
				case 7:
					if(chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {}
					bar.setColor(Color.parseColor("#eadded"));break;




			}
			set.addBar(bar);
		}
		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
		// The bar background uses the same color as the sixth bar.
		chart.setBarBackgroundColor(Color.parseColor("#bc90c1"));

		chart.setXAxis(false)
				.setYAxis(false)
				.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
				.setLabelsColor(Color.parseColor("#FFFFFF"))
				.setAxisColor(Color.parseColor("#86705c"));


//-------------------------------------

		// Show the chart with an entry animation; the listener runs chartEndListener when it ends

		MuscleChartEndListener mCEL = new MuscleChartEndListener(this,chartEndListener);

		// The array gives the order in which the six bars enter, with .7 as the overlap between
		// them.
		chart.show(new com.db.chart.view.animation.Animation()
						.setOverlap(.7f,new int[]{1,0,2,3,4,5})
						.setEndAction(mCEL)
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
