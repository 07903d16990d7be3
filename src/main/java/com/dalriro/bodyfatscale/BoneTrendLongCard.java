/*
 * Builds a five-bar bone-mass trend chart covering up to 80 days from the BodyFatDatabase
 * "calendar", "bodyfat" and "first" tables. drawChart reads the sex from the last "first" row. It
 * then walks the "calendar" and "bodyfat" cursors backwards together and drops each reading into
 * age buckets that fill slots from oldest to newest. Readings become clamped bar heights through
 * sex-specific offsets and reach the chart with a staggered show animation. refresh swaps rows of
 * the chartValues that drawChart stores, so drawChart must run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BoneTrendLongCard extends ChartBase {

	private final BarChartView chart;
	/**
	 * Row 0 holds the computed heights plus a fixed sixth bar of 10, and row 1 holds constant
	 * alternate heights; the field stays null until drawChart runs.
	 */
	private float[][] chartValues;
    String sex;

    /**
     * Sex-specific scores for each slot's reading; any result at or below zero is replaced by 1.
     */
    double boneScore0,boneScore1,boneScore2,boneScore3,boneScore4;

    private final Context context;

	/**
	 * Six labels match the six entries of each chartValues row: five trend bars and the fixed last
	 * bar.
	 */
	private final String[] dayLabels = { "1일","2일","3일","4일","5일","6일" };

    /**
     * Slot 0 is the oldest bucket and slot 4 the newest reading; the heights keep their previous
     * values when a draw skips the height step.
     */
    float[] barHeights = new float[5];

    String[] years = new String[5];
    String[] months = new String[5];
    String[] days = new String[5];
    /**
     * These are fields, so when the calendar table is empty the readings from an earlier drawChart
     * remain.
     */
    String[] boneValues = new String[5];

	
	public BoneTrendLongCard(CardView card, Context context) {

		super(card);
		
		chart = (BarChartView) card.findViewById(R.id.chart3);
	    this.context = context;
	}
	
	@Override
	public void drawChart(Runnable endAction) {
		
		super.drawChart(endAction);


        Cursor cursor_calendar = BodyFatDatabase.query("calendar",  null, null, null, null);

        Cursor cursor_bodyfat = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor cursor_first = BodyFatDatabase.query("first", null, null, null, null);
        // Only the newest "first" row sets the sex; with no rows it keeps its previous value, or
        // null.
        cursor_first.moveToLast();
        if(cursor_first.getCount() > 0) {
            sex = cursor_first.getString(cursor_first.getColumnIndex("sex"));
        }
        cursor_first.close();


        Calendar calendar = Calendar.getInstance();

        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added here.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DATE);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);

        Calendar todayCal = Calendar.getInstance();
        Calendar startCal1 = Calendar.getInstance();

        // Both cursors start at their last row and step back together, so row n of "calendar" is
        // read with row n of "bodyfat"; the two tables must match in length and order.
        cursor_calendar.moveToLast();
        cursor_bodyfat.moveToLast();

        // Every slot starts as the newest reading, so any slot that no older reading reaches shows
        // it.
        if(cursor_calendar.getCount() > 0) {
            boneValues[4] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
            boneValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
            boneValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
            boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
            boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
            // Rows are visited newest to oldest and older rows overwrite, so each slot ends with
            // the oldest reading whose age falls in a bucket covering it. Example: readings aged
            // 0, 10 and 25 days give [v25, v25, v25, v10, v0].
            for (int i=0;i < cursor_calendar.getCount();i++) {
                years[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("year"));
                months[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("month"));
                days[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("date"));

                todayCal.set(mYear, mMonth, mDay);
                startCal1.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(days[4]));

                // Whole days, truncated by integer division; both Calendars were created moments
                // apart and keep that time of day, so a reading from today gives 0.
                long diffSec1 = (todayCal.getTimeInMillis() - startCal1.getTimeInMillis()) / 1000;
                long diffDays1 = diffSec1 / (24 * 60 * 60);

                // Buckets: 7–19 days fills slots 0–3, 20–39 slots 0–2, 40–59 slots 0–1 and 60–79
                // slot 0; under 7 or from 80 days nothing changes.
                if(diffDays1 >= 7 && diffDays1 < 20) {
                    boneValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                }
                if(diffDays1 >= 20 && diffDays1 < 40) {
                    boneValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                }
                if(diffDays1 >= 40 && diffDays1 < 60) {
                    boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                }
                if(diffDays1 >= 60 && diffDays1 < 80) {
                    boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                }

                // Steps back only while older rows remain, so neither cursor moves before its
                // first row.
                if(cursor_calendar.getCount() > i + 1) {
                    cursor_calendar.moveToPrevious();
                    cursor_bodyfat.moveToPrevious();
                }
            }
        }

        // Sex "1": score = (bone − 2.2) / 0.04, so 2.6 gives 10; a null newest slot means no
        // readings, and the step is skipped.
        if("1".equals(sex) && boneValues[4] != null) {
            boneScore0 = (Double.parseDouble(boneValues[0]) - 2.2) / 0.04;
            boneScore1 = (Double.parseDouble(boneValues[1]) - 2.2) / 0.04;
            boneScore2 = (Double.parseDouble(boneValues[2]) - 2.2) / 0.04;
            boneScore3 = (Double.parseDouble(boneValues[3]) - 2.2) / 0.04;
            boneScore4 = (Double.parseDouble(boneValues[4]) - 2.2) / 0.04;

            if (boneScore0 <= 0) boneScore0 = 1;
            if (boneScore1 <= 0) boneScore1 = 1;
            if (boneScore2 <= 0) boneScore2 = 1;
            if (boneScore3 <= 0) boneScore3 = 1;
            if (boneScore4 <= 0) boneScore4 = 1;

            for (int i=0;i<5;i++) {
                // Height = 5 + (bone − 2.4) × 7, clamped to 1..10: 2.6 gives 6.4, and 3.2 gives
                // 10.6, which is cut to 10.
                barHeights[i] = (float) (5.0 + (Double.parseDouble(boneValues[i]) - 2.4) * 7);


                if (barHeights[i] <= 1) barHeights[i] = 1;
                if (barHeights[i] >= 10) barHeights[i] = 10;
            }
        }

        // Sex "2" uses 1.5 and 0.06 for the score and 2.1 for the height, so bone 2.1 gives score
        // 10 and height 5; any other sex leaves the heights untouched.
        if("2".equals(sex) && boneValues[4] != null) {
            boneScore0 = (Double.parseDouble(boneValues[0]) - 1.5) / 0.06;
            boneScore1 = (Double.parseDouble(boneValues[1]) - 1.5) / 0.06;
            boneScore2 = (Double.parseDouble(boneValues[2]) - 1.5) / 0.06;
            boneScore3 = (Double.parseDouble(boneValues[3]) - 1.5) / 0.06;
            boneScore4 = (Double.parseDouble(boneValues[4]) - 1.5) / 0.06;

            if (boneScore0 <= 0) boneScore0 = 1;
            if (boneScore1 <= 0) boneScore1 = 1;
            if (boneScore2 <= 0) boneScore2 = 1;
            if (boneScore3 <= 0) boneScore3 = 1;
            if (boneScore4 <= 0) boneScore4 = 1;

            for (int i=0;i<5;i++) {
                barHeights[i] = (float) (5.0 + (Double.parseDouble(boneValues[i]) - 2.1) * 7);


                if (barHeights[i] <= 1) barHeights[i] = 1;
                if (barHeights[i] >= 10) barHeights[i] = 10;
            }
        }

		
		// The sixth bar is always full height; row 1 appears only when refresh runs with alternate
		// set.
		chartValues = new float[][] { { barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10 },
                { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10 }};
		
		
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
		
		// Bars 0–4 get the light fill, and bar 5 gets the darker colour that matches the bar
		// background.
		for (int i = 0; i < dayLabels.length; i++) {
			
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
			
			switch (i) {
			case 0:
				if(chartValues[0][i] > 2.5f)
			        if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));

				break;
			case 1:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));

				break;
			case 2:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));
				
				break;
			case 3:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));

				break;
			case 4:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));
                
                
				break;
			case 5:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#e5c3de"));

				break;
			case 6:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));
			
				break;
			case 7:
                if(chartValues[0][i] > 2.5f)
                    if(chartValues[0][i] > 6.5f) {}
				bar.setColor(Color.parseColor("#f7ebf5"));
				
				break;
			}
			
			set.addBar(bar);
		}
		
		chart.addData(set);

		// Spacing and corner radius are given in dp and converted to device pixels.
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
		
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
		
		chart.setBarBackgroundColor(Color.parseColor("#e5c3de"));

		// Both axes and both label rows are hidden, so only the bars show.
		chart.setXAxis(false)
        .setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
        .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF"))
			.setAxisColor(Color.parseColor("#86705c"));
		
		// Runs endAction once the show animation finishes.
		final Runnable action = new LongTrendRunnable(this, endAction);

		// An overlap of 0.7 staggers the bar entries in the listed index order.
		com.db.chart.view.animation.Animation anim =
                new com.db.chart.view.animation.Animation()
						.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
						.setEndAction(action);

		chart.show(anim);
	}
	
	/**
	 * Clears tooltips, then plays a dismiss animation that runs action when it completes.
	 */
	@Override
	public void animate(Runnable action) {
		super.animate(action);
		
		chart.dismissAllTooltips();

		com.db.chart.view.animation.Animation anim =
                new com.db.chart.view.animation.Animation()
						.setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 })
						.setEndAction(action);

		chart.dismiss(anim);
		
	}
	
	/**
	 * Switches dataset 0 between the computed and alternate heights in place, without rebuilding
	 * the bars.
	 */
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
