/*
 * Builds and animates a six-bar chart in a card from stored body-fat readings grouped into short
 * spans of days. drawChart reads sex from the last row of the first table, then walks the calendar
 * and bodyfat tables backward in lockstep, placing each reading into one of five slots by its age
 * in days. Empty slots become zero, slot readings become bar heights from 1 to 10 by a formula
 * chosen by sex, and the bars enter with an animation whose end runs the caller's callback.
 * refresh and animate act on the data that drawChart built.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WeekFatChartCard extends ChartBase {
    private final BarChartView chartView;
    private final Context context;
    /**
     * Six labels give six bars: five from the slots plus a sixth fixed at 10.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Row 0 holds computed heights and row 1 a fixed set, chosen in refresh by the inherited
     * alternate flag.
     */
    private float[][] chartValues;


    String[] years = new String[5];
    String[] months = new String[5];
    String[] dates = new String[5];

    /**
     * Slot 4 takes the newest reading and slots 3 down to 0 older buckets; as fields, slots that
     * this call does not write keep the values of an earlier call.
     */
    String[] fatValues = new String[5];
    String sex;

    /**
     * Per-slot scores by sex; any score at or below 0 becomes 1.
     */
    double score0;
    double score1;
    double score2;
    double score3;
    double score4;

    /**
     * Bar heights clamped to 1..10; unchanged in a call when sex is neither "1" nor "2".
     */
    float[] scaledScores = new float[5];


    public WeekFatChartCard(CardView card, Context context) {
        super(card);
        chartView = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable readyCallback) {
        super.drawChart(readyCallback);

        // The two tables are paired by row position, so their rows must line up one to one.
        Cursor cursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor_bodyfat = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor cursor_first = BodyFatDatabase.query("first", null , null, null, null);

        // Only the last row of the first table gives sex; an empty table leaves it null so no
        // heights are computed.
        cursor_first.moveToLast();

        if(cursor_first.getCount() > 0) {
            sex = cursor_first.getString(cursor_first.getColumnIndex("sex"));
        }

        cursor_first.close();


        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Month is made 1-based here and turned back to Calendar's 0-based form with month - 1
        // below, as are the stored month strings.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        Calendar today = Calendar.getInstance();
        Calendar compare = Calendar.getInstance();


        cursor.moveToLast();
        cursor_bodyfat.moveToLast();

        // Only slot 4 is set before the loop, to the newest reading; the others come from the
        // buckets.
        if(cursor.getCount() > 0) {
            fatValues[4] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));

            // Reads the current row pair, then steps both cursors back unless on the first row, so
            // rows go from last to first.
            for(int i = 0; i < cursor.getCount(); i++) {
                years[4] = cursor.getString(cursor.getColumnIndex("year"));
                months[4] = cursor.getString(cursor.getColumnIndex("month"));
                dates[4] = cursor.getString(cursor.getColumnIndex("date"));

                // Calendar.set keeps the time of day from getInstance, so the gap is driven by the
                // date parts.
                today.set(year, month - 1, day);
                compare.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]) - 1, Integer.parseInt(dates[4]));


                // Truncating division turns milliseconds into days: 604,800,000 ms gives 604,800 s
                // and then 7 days.
                long diff = today.getTimeInMillis() - compare.getTimeInMillis();
                long checkDiff = diff / 1000;
                long compareDate = checkDiff / 86400;

                // Buckets: 0 to 5 days fills slots 0 to 3, 6 to 11 slots 0 to 2, 12 to 17 slots 0
                // and 1, 18 to 23 slot 0. A row from today followed by one 7 days old leaves slot
                // 3 at today's value and slots 0 to 2 at the older one. Negative gaps or gaps of
                // 24 and more change nothing.
                if(compareDate >= 0 && compareDate < 6) {
                    fatValues[3] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                }

                if(compareDate >= 6 && compareDate < 12) {
                    fatValues[2] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                }

                if(compareDate >= 12 && compareDate < 18) {
                    fatValues[1] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                    fatValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                }

                if(compareDate >= 18 && compareDate < 24) {
                    fatValues[0] = cursor_bodyfat.getString(cursor_bodyfat.getColumnIndex("fat"));
                }

                // Stops at the first row so neither cursor moves before it.
                if(cursor.getCount() > 0 && cursor.getCount() > (i+1)) {
                    cursor.moveToPrevious();
                    cursor_bodyfat.moveToPrevious();
                }
            }
        }

        // Slots that got no reading are scored as 0.
        for(int i = 0; i < 5; i++) {
            // A "0" slot maps to a height of 1 under either formula.
            if(fatValues[i] == null) {
                fatValues[i] = "0";
            }
        }

        // There is no row-count guard here; on a first call with no rows every slot is "0", so
        // every height becomes 1.
        if("1".equals(sex)) {
            // Example: fat 24 gives 24 / 4 + 1 = 7.0.
            score0 = ( (Double.parseDouble(fatValues[0]) / 4.0) + 1.0 );
            score1 = ( (Double.parseDouble(fatValues[1]) / 4.0) + 1.0 );
            score2 = ( (Double.parseDouble(fatValues[2]) / 4.0) + 1.0 );
            score3 = ( (Double.parseDouble(fatValues[3]) / 4.0) + 1.0 );
            score4 = ( (Double.parseDouble(fatValues[4]) / 4.0) + 1.0 );

            if(score0 <= 0) {
                score0 = 1;
            }

            if(score1 <= 0) {
                score1 = 1;
            }

            if(score2 <= 0) {
                score2 = 1;
            }

            if(score3 <= 0) {
                score3 = 1;
            }

            if(score4 <= 0) {
                score4 = 1;
            }

            for(int i = 0; i < 5; i++) {
                // Height is fat / 4.3 + 1 clamped to 1..10: fat 8.6 gives 3.0, and fat 43 gives
                // 11, capped at 10.
                scaledScores[i] = (float) ((Double.parseDouble(fatValues[i]) / 4.3) + 1);

                if(scaledScores[i] >= 10) {
                    scaledScores[i] = 10;
                }

                if(scaledScores[i] <= 1) {
                    scaledScores[i] = 1;
                }
            }
        }

        // Mapping for sex "2"; any other sex value skips both branches.
        if("2".equals(sex)) {
            // Example: fat 29.6 gives (29.6 - 22) / 1.9 = 4.0; fat below 22 goes negative and is
            // reset to 1 below.
            score0 = ( (Double.parseDouble(fatValues[0]) - 22.0) / 1.9 );
            score1 = ( (Double.parseDouble(fatValues[1]) - 22.0) / 1.9 );
            score2 = ( (Double.parseDouble(fatValues[2]) - 22.0) / 1.9 );
            score3 = ( (Double.parseDouble(fatValues[3]) - 22.0) / 1.9 );
            score4 = ( (Double.parseDouble(fatValues[4]) - 22.0) / 1.9 );

            if(score0 <= 0) {
                score0 = 1;
            }

            if(score1 <= 0) {
                score1 = 1;
            }

            if(score2 <= 0) {
                score2 = 1;
            }

            if(score3 <= 0) {
                score3 = 1;
            }

            if(score4 <= 0) {
                score4 = 1;
            }

            for(int i = 0; i < 5; i++) {
                // Height is fat / 6.1 + 1 clamped to 1..10: fat 18.3 gives 4.0.
                scaledScores[i] = (float) ((Double.parseDouble(fatValues[i]) / 6.1) + 1);

                if(scaledScores[i] >= 10) {
                    scaledScores[i] = 10;
                }

                if(scaledScores[i] <= 1) {
                    scaledScores[i] = 1;
                }
            }
        }

        // Each row ends with a fixed 10 for the sixth bar.
        chartValues = new float[][] {
                { scaledScores[0], scaledScores[1], scaledScores[2], scaledScores[3], scaledScores[4], 10 },
                { 7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10 },
        };

        com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

        // Bar i takes row 0 value i; only the first bar's shade depends on its value, switching at
        // 2.5, and the sixth bar takes its own shade.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            switch (i) {
                case 0: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f ? "#d9e5f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 1: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 2: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 3: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 4: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 5: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#8bb4fc" : "#8bb4fc") );
                    break;
                case 6: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
                case 7: bar.setColor( Color.parseColor(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9") );
                    break;
            }
            set.addBar(bar);
        }

        // Adds the set on each call, then sets spacing and corners and hides axes and labels.
        chartView.addData(set);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chartView.setBarBackgroundColor(Color.parseColor("#8bb4fc"));
        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));
        // The order array sets the entry sequence of the bars; the wrapper runs readyCallback when
        // the animation ends.
        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1,0,2,3,4,5})
                .setEndAction(new WeekCardCallback( this, readyCallback )));
    }

    @Override
    public void animate(Runnable animationCallback) {
        super.animate(animationCallback);
        // Tooltips are cleared first; the exit animation's end runs animationCallback.
        chartView.dismissAllTooltips();
        chartView.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0,2,1,3,1,5})
                .setEndAction(animationCallback));
    }

    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();

        // Requires drawChart to have built chartValues; set 0 gets the fixed row when alternate is
        // set, else the computed heights, then the view redraws.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {

            chartView.updateValues(0, chartValues[0]);
        }
        chartView.notifyDataUpdate();
    }



}
