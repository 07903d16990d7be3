/*
 * Draws a six-bar water-intake chart in a card. drawChart resets five sums and reads each water
 * row. It adds amount times count divided by 200 to whichever of five 20-day windows, counted back
 * from today, holds the entry's date. It then clamps the sums to 2.5 to 10 and animates them in
 * beside a constant bar of 10. refresh swaps the bars between these sums and a fixed row, and
 * animate dismisses the bars. refresh relies on chartValues, so it needs a prior drawChart call.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class HundredDayChartCard extends ChartBase {

    private final BarChartView chartView;
    private final Context context;
    /**
     * One label per bar; the loop below runs over these six, and each chartValues row needs
     * exactly six values to line up with them.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Row 0 holds the clamped sums, oldest 20-day window first, plus a trailing 10; row 1 holds
     * fixed values shown by refresh when alternate is true.
     */
    private float[][] chartValues;
    float[] barValues = new float[5];
    String[] years = new String[5], months = new String[5], dates = new String[5]; //수분 db
    String placeholderText = "";
    String[] extraLabels = new String[5];
    String[] totals = new String[5];
    String[] counts = new String[5];
    String[] amounts = new String[5];
    /**
     * Milliseconds in one day; multiplied by 20, 40, 60, 80 and 100 to get the window bounds.
     */
    long dayMillis = 86400000;
    long[] timestamps;
    String sex;
    int currentYear, currentMonth, currentDay;
    /**
     * These fields are reset at the start of each drawChart call, then summed and clamped.
     */
    double score80To100Days, score60To80Days, score40To60Days, score20To40Days, score0To20Days;

    /**
     * Gets the bar chart by the chart3 id from the card and passes the card to the base class.
     */
    public HundredDayChartCard(CardView card, Context context) {
        super(card);
        chartView = card.findViewById(R.id.chart3);
        this.context = context;
    }

    /**
     * Calls the base drawChart, computes the five window sums from the database and shows the
     * bars; endAction is wrapped in a HundredDayChartRunnable and runs when the show animation
     * ends.
     */
    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);
        // Without this line, a second call would add new entries onto the clamped values left by
        // the previous one.
        score80To100Days = score60To80Days = score40To60Days = score20To40Days = score0To20Days = 0;

        Cursor calendarCursor = BodyFatDatabase.query("calendar", null ,null ,null ,null );
        Cursor bodyfatCursor = BodyFatDatabase.query("bodyfat", null ,null ,null ,null );
        Cursor firstCursor = BodyFatDatabase.query("first", null ,null ,null ,null );
        Cursor waterCursor = BodyFatDatabase.query("water", null ,null ,null ,null );
        // sex comes from the last row of the first table and is left unchanged when that table is
        // empty.
        firstCursor.moveToLast();
        if (firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMin = calendar.get(Calendar.MINUTE);

        // set(year, month, day) below leaves the hour, minute and second fields alone, so both
        // calendars keep the time of day they were created with.
        Calendar dateCal = Calendar.getInstance();
        Calendar dbCal = Calendar.getInstance();
        currentYear = dateCal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added here and subtracted again when the dates
        // are set.
        currentMonth = dateCal.get(Calendar.MONTH) + 1;
        currentDay = dateCal.get(Calendar.DAY_OF_MONTH);
        calendarCursor.moveToLast();

        // When the cursor is null or has no rows, the sums stay at 0 from the reset and all clamp
        // to 2.5, giving five equal short bars.
        if (waterCursor != null) {
            waterCursor.moveToFirst();
            if (waterCursor.getCount() > 0) {
                this.years = new String[waterCursor.getCount()];
                this.months = new String[waterCursor.getCount()];
                this.dates = new String[waterCursor.getCount()];
                amounts = new String[waterCursor.getCount()];
                counts = new String[waterCursor.getCount()];
                timestamps = new long[waterCursor.getCount()];
                totals = new String[waterCursor.getCount()];

                // One pass per row; moveToNext at the end of the body moves the cursor to the row
                // used by the next pass.
                for (int i = 0; i < waterCursor.getCount(); i++) {

                    this.years[i] = waterCursor.getString(waterCursor.getColumnIndex("year"));

                    this.months[i] = waterCursor.getString(waterCursor.getColumnIndex("month"));

                    this.dates[i] = waterCursor.getString(waterCursor.getColumnIndex("date"));

                    amounts[i] = waterCursor.getString(waterCursor.getColumnIndex("amount"));
                    counts[i] = waterCursor.getString(waterCursor.getColumnIndex("count"));

                    dateCal.set(currentYear, currentMonth - 1, currentDay);
                    // A null or non-numeric year, month or date column throws
                    // NumberFormatException here and stops drawChart before the chart is shown.
                    dbCal.set(Integer.parseInt(years[i]), Integer.parseInt(months[i]) - 1, Integer.parseInt(dates[i]));

                    timestamps[i] = dbCal.getTimeInMillis();
                      // Stores amount times count as text, e.g. 300 and 2 give "600"; the int
                      // multiplication can overflow for huge inputs.
                      totals[i] = String.valueOf(Integer.parseInt(amounts[i]) * Integer.parseInt(counts[i]));
                      // sum the water entries into 20-day buckets, going back from today
                      if (dateCal.getTimeInMillis() >= timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 20)) {

                        // The newest window covers dateCal back to exactly 20 days earlier, both
                        // ends included; entries dated after dateCal match no window. For example,
                        // amount 300 and count 2 add 300 * 2 / 200 = 3.0.
                        score0To20Days += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    // Each older window leaves out its newer bound, so a boundary date counts
                    // once, in the newer window; an entry 45 days back matches only the
                    // 40-to-60-day test below.
                    if (dateCal.getTimeInMillis() - dayMillis * 20 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 40)) {

                        score20To40Days += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    if (dateCal.getTimeInMillis() - dayMillis * 40 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 60)) {

                        score40To60Days += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    if (dateCal.getTimeInMillis() - dayMillis * 60 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 80)) {

                        score60To80Days += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    // Entries more than 100 days before dateCal fall outside every window and are
                    // dropped.
                    if (dateCal.getTimeInMillis() - dayMillis * 80 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 100)) {

                        score80To100Days += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }

                    waterCursor.moveToNext();

                }

            }

        }
        // Raises sums at or below 2.5 to 2.5 and caps sums at or above 10 at 10; for example, 0.8
        // becomes 2.5 and 12.3 becomes 10.
        if(score80To100Days <=2.5) score80To100Days = 2.5;
        if(score60To80Days <=2.5) score60To80Days = 2.5;
        if(score40To60Days <=2.5) score40To60Days = 2.5;
        if(score20To40Days <=2.5) score20To40Days = 2.5;
        if(score0To20Days <=2.5) score0To20Days = 2.5;

        if(score80To100Days >=10) score80To100Days = 10;
        if(score60To80Days >=10) score60To80Days = 10;
        if(score40To60Days >=10) score40To60Days = 10;
        if(score20To40Days >=10) score20To40Days = 10;
        if(score0To20Days >=10) score0To20Days = 10;



        chartValues = new float[][]{
                {(float) score80To100Days, (float) score60To80Days, (float) score40To60Days, (float) score20To40Days, (float) score0To20Days, (float) 10},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10}
        };


        // Creates one bar per label using row 0; both branches of each test set the same colour,
        // so bars 0 to 4 are #f7ebf5 and bar 5 is #5c94f7.
        com.db.chart.model.BarSet dataSet = new com.db.chart.model.BarSet();
        for (int i = 0; i < dayLabels.length; ++i) {
            com.db.chart.model.Bar nextBar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            switch (i) {
                case 0:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 1:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 2:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 3:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 4:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 5:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#5c94f7"));
                    else
                        nextBar.setColor(Color.parseColor("#5c94f7"));
                    break;
                case 6:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 7:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    else
                        nextBar.setColor(Color.parseColor("#f7ebf5"));
                    break;
            }


            dataSet.addBar(nextBar);
        }
        // refresh writes to set index 0, which is this set when no other set was added to the view
        // before it.
        chartView.addData(dataSet);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#5c94f7"));

        // Turns off both axes and their labels, leaving only the bars on the card.
        chartView
                .setXAxis(false).setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // HundredDayChartRunnable only calls endAction, so endAction runs once the show animation
        // completes.
        Runnable forward = new HundredDayChartRunnable(this, endAction);
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1,0,2,3,4,5})
                .setEndAction(forward);

        chartView.show(animation);
    }


    /**
     * Clears tooltips and animates the bars away, passing endAction directly as the dismiss
     * animation's end action.
     */
    @Override
    public void animate(Runnable endAction) {
       super.animate(endAction);
        chartView.dismissAllTooltips();
       com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
               .setOverlap(0.7f, new int[]{0,2,1,3,1,5})
               .setEndAction(endAction);

       chartView.dismiss(anim);
    }

    /**
     * Puts row 1 into set 0 when alternate is true and row 0 otherwise, then notifies the view so
     * it redraws; before any drawChart call, chartValues is null and this throws
     * NullPointerException.
     */
    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();

        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else chartView.updateValues(0, chartValues[0]);

        chartView.notifyDataUpdate();
    }

}
