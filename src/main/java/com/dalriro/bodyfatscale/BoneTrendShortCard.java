/*
 * Builds a five-bar bone-mass trend covering the last 24 days from the BodyFatDatabase "calendar",
 * "bodyfat" and "first" tables. drawChart takes the sex from the newest "first" row and walks
 * "calendar" and "bodyfat" backwards in step. It sorts the readings into six-day buckets and fills
 * any empty slot from its newer neighbour. It then turns the readings into clamped bar heights and
 * shows them with a staggered animation. refresh relies on the chartValues stored by drawChart,
 * and animate plays the dismiss animation before handing control to the caller.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BoneTrendShortCard extends ChartBase {

	private final BarChartView chart;
	/**
	 * Row 0 holds the five computed heights plus a constant 10, and row 1 holds fixed alternate
	 * heights; the field is null before drawChart.
	 */
	private float[][] chartValues;
    String sex;

    /**
     * Per-slot scores from the sex-specific formula; a result at or below zero becomes 1.
     */
    double boneScore0,boneScore1,boneScore2,boneScore3,boneScore4;

    private final Context context;

	/**
	 * One label per chartValues entry: five trend bars and the fixed sixth bar.
	 */
	private final String[] dayLabels = { "1일","2일","3일","4일","5일","6일"};

    float[] barHeights = new float[5];

    String[] years = new String[5];
    String[] months = new String[5];
    String[] days = new String[5];

    /**
     * Index 0 is the oldest bucket and 4 the newest reading; as fields, they keep values from an
     * earlier draw in slots this call doesn't overwrite.
     */
    String[] boneValues = new String[5];

	
	public BoneTrendShortCard(CardView card, Context context) {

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
        // The last "first" row decides the sex; an empty table leaves it unchanged, possibly null.
        cursor_first.moveToLast();
        if(cursor_first.getCount() > 0) {
            sex = cursor_first.getString(cursor_first.getColumnIndex("sex"));
        }
        cursor_first.close();


        Calendar calendar = Calendar.getInstance();

        int mYear = calendar.get(Calendar.YEAR);
        // The one is added because Calendar.MONTH counts from zero.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DATE);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);

        Calendar todayCal = Calendar.getInstance();
        Calendar startCal1 = Calendar.getInstance();

        // Both cursors move back in lockstep from their last row, which assumes matching row order
        // and count in the two tables.
        cursor_calendar.moveToLast();
        cursor_bodyfat.moveToLast();

            if(cursor_calendar.getCount() > 0) {
                // Only slot 4 is seeded with the newest reading; slots 0–3 are null on a first
                // draw until a bucket or the fill pass sets them.
                boneValues[4] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                // Older rows come later and overwrite, so each slot keeps the oldest reading in
                // any bucket covering it. Example: readings aged 0, 3 and 8 days give [v8, v8, v8,
                // v3, v0].
                for (int i=0;i < cursor_calendar.getCount();i++) {
                    years[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("year"));
                    months[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("month"));
                    days[4] = cursor_calendar.getString(cursor_calendar.getColumnIndex("date"));

                    todayCal.set(mYear, mMonth, mDay);
                    startCal1.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(days[4]));

                    // Integer division truncates to whole days, and both Calendars hold nearly the
                    // same time of day, so a reading from today gives 0.
                    long diffSec1 = (todayCal.getTimeInMillis() - startCal1.getTimeInMillis()) / 1000;
                    long diffDays1 = diffSec1 / (24 * 60 * 60);

                    // Six-day buckets: 0–5 days fills slots 0–3, 6–11 slots 0–2, 12–17 slots 0–1
                    // and 18–23 slot 0; older or future-dated readings change nothing.
                    if(diffDays1 >= 0 && diffDays1 < 6) {
                        boneValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    }
                    if(diffDays1 >= 6 && diffDays1 < 12) {
                        boneValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    }
                    if(diffDays1 >= 12 && diffDays1 < 18) {
                        boneValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                        boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    }
                    if(diffDays1 >= 18 && diffDays1 < 24) {
                        boneValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("bone"));
                    }

                    // The guard stops the last step so neither cursor moves before its first row.
                    if(cursor_calendar.getCount() > i + 1) {
                        cursor_calendar.moveToPrevious();
                        cursor_bodyfat.moveToPrevious();
                    }
                }
            }

        // A slot that no record reached takes the value of the next newer slot.
        for (int i = 3; i >= 0; i--) {
            // Walking from slot 3 down carries a copied value onward: on a first draw where the
            // only reading is 30 days old, all five slots take it.
            if (boneValues[i] == null) boneValues[i] = boneValues[i + 1];
        }

        // Sex "1": score = (bone − 2.2) / 0.04, so 2.6 scores 10; a null slot 4 means no readings
        // and skips this step.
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
                // Height = 5 + (bone − 2.4) × 7, held within 1..10: 2.6 gives 6.4, and 2.0 gives
                // 2.2.
                barHeights[i] = (float) (5.0 + (Double.parseDouble(boneValues[i]) - 2.4) * 7);


                if (barHeights[i] <= 1) barHeights[i] = 1;
                if (barHeights[i] >= 10) barHeights[i] = 10;
            }
        }

        // Sex "2" uses 1.5 and 0.06 for the score and 2.1 for the height, so 2.4 gives score 15
        // and height 7.1; other sex values keep the previous heights.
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

		
		// The trailing 10 draws a full-height last bar; row 1 is used only by refresh when
		// alternate is set.
		chartValues = new float[][] { { barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10 },
                { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10 }};
		
		
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
		
		// The first five bars are light, and the sixth takes the darker shade used for the bar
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

		// Sizes are given in dp and converted to pixels.
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
		
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
		
		chart.setBarBackgroundColor(Color.parseColor("#e5c3de"));

		// Axes and labels are all hidden, leaving only the bars.
		chart.setXAxis(false)
        .setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
        .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF"))
			.setAxisColor(Color.parseColor("#86705c"));
		
		// Forwards to endAction when the show animation ends.
		final Runnable action = new ShortTrendRunnable(this, endAction);

		// The bars enter staggered with a 0.7 overlap, in the listed index order.
		com.db.chart.view.animation.Animation anim =
                new com.db.chart.view.animation.Animation()
						.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
						.setEndAction(action);

		chart.show(anim);
	}
	
	/**
	 * Hides the tooltips, then dismisses the chart, with action running at the animation's end.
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
	 * Replaces dataset 0 with either stored row and redraws; it needs drawChart to have filled
	 * chartValues.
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
