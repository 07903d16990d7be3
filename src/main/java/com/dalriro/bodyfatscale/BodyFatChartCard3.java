/*
 * Builds a six-bar chart from stored glue readings. The newest "first" row gives sex, and the
 * "calendar" and "bodyfat" tables are walked together from their newest rows, with each reading
 * put into five slots by its age in 14-day steps. Each slot becomes a score clamped at its ends,
 * and a fixed sixth bar of 10 is added. The bars are shown with an entry animation whose end
 * action wraps the caller's runnable. refresh swaps in a fixed second row when the inherited
 * alternate flag is set; it reads chartValues, so drawChart must run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Arrays;
import java.util.Calendar;

public class BodyFatChartCard3 extends ChartBase {

    /**
     * Read from the "sex" column of the newest "first" row and compared with "1" and "2" when
     * scoring.
     */
    String sex;

    private final Context context;
    private final BarChartView chart;


    /**
     * Six labels give six bars: the five scores and the fixed sixth value.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일","5일","6일"};
    /**
     * Row 0 holds the drawn values and row 1 the fixed set refresh switches to. Both have six
     * entries, one per label.
     */
    private float[][] chartValues;

    /**
     * One score per slot, index 4 for the newest reading. It is filled only when sex is "1" or
     * "2".
     */
    float[] scores = new float[5];

    /**
     * Only index 4 is written, and it holds the date of the calendar row being visited.
     */
    String[] years = new String[5];
    String[] months = new String[5];
    String[] dates = new String[5];

    /**
     * Holds the checkglue value of the last bodyfat row read. Once it is not "1", no older row
     * changes any slot.
     */
    String checkGlue = "";

    /**
     * Glue strings per slot: index 0 is the oldest age bucket and index 4 the newest reading.
     */
    String[] glues = new String[5];


    /**
     * Finds the bar chart view by R.id.chart3 inside the given card.
     */
    public BodyFatChartCard3(CardView card, Context context) {
        super(card);
        chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        Cursor cursor2 = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor3 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor cursor4 = BodyFatDatabase.query("first", null, null, null, null);

        // Points at the newest row; the value is read only if the table has at least one row.
        cursor4.moveToLast();

        if (cursor4.getCount() > 0) {
            sex = cursor4.getString(cursor4.getColumnIndex("sex"));
        }

        cursor4.close();

        // Only year, month and date are used below. The month is shifted to 1-based.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Both calendars keep the current time of day because only year, month and date are set,
        // so the time cancels out in their difference.
        Calendar Cal = Calendar.getInstance();
        Calendar Cal2 = Calendar.getInstance();


        // Both cursors start at their newest rows and step back together. The k-th calendar row
        // from the end is taken as the date of the k-th bodyfat row from the end.
        cursor2.moveToLast();
        cursor3.moveToLast();

        // With an empty bodyfat table every glues slot stays "1", so the scoring loops below still
        // have a number to parse.
        Arrays.fill(glues, "1");
        if (cursor3.getCount() > 0) {
            checkGlue = cursor3.getString(cursor3.getColumnIndex("checkglue"));

            glues[4] = "1";
            glues[3] = "1";
            glues[2] = "1";
            glues[1] = "1";
            glues[0] = "1";

            // A flagged newest reading fills every slot first. Older readings then overwrite only
            // the slots their age reaches.
            if (checkGlue.equals("1")) {
                glues[4] = cursor3.getString(cursor3.getColumnIndex("glue"));
                glues[3] = cursor3.getString(cursor3.getColumnIndex("glue"));
                glues[2] = cursor3.getString(cursor3.getColumnIndex("glue"));
                glues[1] = cursor3.getString(cursor3.getColumnIndex("glue"));
                glues[0] = cursor3.getString(cursor3.getColumnIndex("glue"));
            }




            // Walks calendar rows from newest to oldest. The first pass is the newest row itself,
            // which is normally under 14 days old and so changes no slot.
            for (int i = 0; i < cursor2.getCount(); i++) {
                years[4] = cursor2.getString(cursor2.getColumnIndex("year"));
                months[4] = cursor2.getString(cursor2.getColumnIndex("month"));
                dates[4] = cursor2.getString(cursor2.getColumnIndex("date"));

                Cal.set(currentYear, currentMonth, currentDate);
                Cal2.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(dates[4]));

                // Turns milliseconds into whole days: a row dated 20 days before today gives 20
                // and lands in the 14 to 27 bucket.
                long Compare = (Cal.getTimeInMillis() - Cal2.getTimeInMillis()) / 1000 / (60 * 60 * 24);

                // This test uses the flag from the previous row. After one row with a checkglue
                // other than "1", no later pass changes any slot.
                if (checkGlue.equals("1")) {
                    checkGlue = cursor3.getString(cursor3.getColumnIndex("checkglue"));
                    if (checkGlue.equals("1")) {

                    // The day buckets are 14 days wide: 14 to 27 days ago fills slots 0 to 3, 56
                    // to 69 fills only slot 0, so older readings overwrite fewer, older slots.
                    if(Compare>=14&&Compare<28){
                        // Rows run newest to oldest, so a later, older row in the same bucket
                        // overwrites an earlier one. Each slot ends with the oldest matching
                        // reading.
                        glues[3] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[2] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[1] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[0] = cursor3.getString(cursor3.getColumnIndex("glue"));
                    }
                    if(Compare>=28&&Compare<42){
                        glues[2] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[1] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[0] = cursor3.getString(cursor3.getColumnIndex("glue"));
                    }
                    if(Compare>=42&&Compare<56){
                        glues[1] = cursor3.getString(cursor3.getColumnIndex("glue"));
                        glues[0] = cursor3.getString(cursor3.getColumnIndex("glue"));
                    }
                    if(Compare>=56&&Compare<70){
                        glues[0] = cursor3.getString(cursor3.getColumnIndex("glue"));
                    }
                    }
                }

                // The cursors move only while older rows remain, so the last pass never steps
                // before the first row.
                if (cursor2.getCount() > i + 1) {
                    cursor2.moveToPrevious();
                    cursor3.moveToPrevious();
                }

            }
        }

        // Maps glue g to (g - 50) / 10 + 1. For example, g = 85 gives 4.5, g = 150 gives 11 and is
        // capped at 10, and the placeholder "1" gives -3.9, which is raised to 1. Scores from 0 up
        // to 1 (g from 40 to 50) are left as they are.
        if (sex.equals("1")) {
            for (int i =0 ; i <5; i++){
                // A "No data" slot is scored like the placeholder "1" and ends at 1.
                if(glues[i].equals("No data")){glues[i]="1";}

                scores[i] = (float) ((Double.parseDouble(glues[i]) - 50) / 10) + 1;
                if(scores[i]<0){
                    scores[i]=(float)1;
                }
                if(scores[i]>=10){
                    scores[i]=(float)10;
                }
            }

        }
        // Uses the same mapping as the "1" branch. Any other non-null sex value leaves scores
        // unchanged.
        if (sex.equals("2")) {
            for (int i =0 ; i <5; i++){
                if(glues[i].equals("No data")){glues[i]="1";}
                scores[i] = (float) ((Double.parseDouble(glues[i]) - 50) / 10) + 1;
                if(scores[i]<0){
                    scores[i]=(float)1;
                }
                if(scores[i]>=10){
                    scores[i]=(float)10;
                }
            }
        }


        // The sixth value is always 10 in both rows.
        chartValues = new float[][]{
                {scores[0],scores[1],scores[2],scores[3],scores[4],10f},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f,10f}
        };


        final com.db.chart.model.BarSet bars = new com.db.chart.model.BarSet();


        // One bar per label; bar i takes column i of row 0.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            final int colour;

            // Each case gives the same colour whichever way its test goes: bars 0 to 4 are
            // "#f7ebf5" and bar 5 is "#fdb2b2", whatever the value.
            switch (i) {
                case 0:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 1:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 2:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 3:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 4:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 5:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#fdb2b2") : Color.parseColor("#fdb2b2");
                    bar.setColor(colour);
                    break;
                case 6:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 7:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
            }

            bars.addBar(bar);
        }


        chart.addData(bars);
        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        // The bar background uses the same colour as the sixth bar.
        chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));


        // Axes and both label rows are turned off, so only the bars are drawn.
        chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));
        // BodyFatChartRunnable2 calls endAction once the entry animation finishes.
        Runnable internalAction = new BodyFatChartRunnable2(this, endAction);
        // Animates with 0.7 overlap in the order {1, 0, 2, 3, 4, 5}: the second bar starts first,
        // then the first, then the rest from left to right.
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(internalAction);
        chart.show(animation);
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        chart.dismissAllTooltips();
        // Uses its own order array and runs endAction directly, not through BodyFatChartRunnable2.
        chart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1,5})
                .setEndAction(endAction));
    }

    /**
     * Chooses which row of chartValues to show by the inherited alternate flag.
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
        // Redraws the chart with the values just set.
        chart.notifyDataUpdate();
    }
}
