/*
 * Builds a six-bar chart of water intake inside a card. drawChart reads every row of the water
 * table and adds amount times count divided by 200 into five back-to-back six-day windows ending
 * today. It clamps each sum to the range 2.5 to 10, then shows the five sums plus a constant bar
 * of 10 with an animation. refresh later swaps the bars between those sums and a fixed second row
 * of values, and animate dismisses the bars. drawChart has to run before refresh, because refresh
 * reads the chartValues array that drawChart builds.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class HalfYearChartCard extends ChartBase {

    private final BarChartView chartView;
    private final Context context;
    /**
     * Six labels, one per bar; the bar loop runs over this length, so both rows of chartValues
     * must hold six entries to match.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Row 0 holds the clamped window sums, oldest window first, followed by a constant 10; row 1
     * holds fixed values that refresh shows when alternate is set.
     */
    private float[][] chartValues;
    float[] barValues = new float[5];
    /**
     * These per-row copies of the water table are replaced by arrays sized to the row count
     * whenever that table has rows; with no rows, the previous arrays stay in place.
     */
    String[] years = new String[5], months = new String[5], dates = new String[5]; //수분 db
    String placeholderText = "";
    String[] extraLabels = new String[5];
    String[] totals = new String[5];
    String[] counts = new String[5];
    String[] amounts = new String[5];
    /**
     * One day in milliseconds (24 * 60 * 60 * 1000), used to step the window bounds back from
     * today.
     */
    long dayMillis = 86400000;
    long[] timestamps;
    String sex;
    int currentYear, currentMonth, currentDay;
    /**
     * Each holds the sum for one six-day window, from 24 to 30 days back (score24To30Months)
     * through the last six days (recentScore); they start at 0, and drawChart adds matching
     * entries to them before clamping.
     */
    double score24To30Months, score18To24Months, score12To18Months, score6To12Months, recentScore;

    /**
     * Finds the bar chart view inside the given card by the chart3 id; the card also goes to the
     * base class.
     */
    public HalfYearChartCard(CardView card, Context context) {
        super(card);
        chartView = card.findViewById(R.id.chart3);
        this.context = context;
    }

    /**
     * Runs the base drawChart first, then reads the database, computes the bars and starts the
     * show animation; here endAction is attached to the end of that animation through a
     * HalfYearChartRunnable.
     */
    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        Cursor calendarCursor = BodyFatDatabase.query("calendar", null ,null ,null ,null );
        Cursor bodyfatCursor = BodyFatDatabase.query("bodyfat", null ,null ,null ,null );
        Cursor firstCursor = BodyFatDatabase.query("first", null ,null ,null ,null );
        Cursor waterCursor = BodyFatDatabase.query("water", null ,null ,null ,null );
        // Takes sex from the last row of the first table; with no rows, sex keeps its previous
        // value, which is null until one is read.
        firstCursor.moveToLast();
        if (firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();
        bodyfatCursor.close();
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMin = calendar.get(Calendar.MINUTE);

        // Both calendars start at the current moment; set(year, month, day) below changes only the
        // date fields, so each keeps the time of day it was created with.
        Calendar dateCal = Calendar.getInstance();
        Calendar dbCal = Calendar.getInstance();
        currentYear = dateCal.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1 here and the -1 when the dates are set
        // below.
        currentMonth = dateCal.get(Calendar.MONTH) + 1;
        currentDay = dateCal.get(Calendar.DAY_OF_MONTH);
        calendarCursor.moveToLast();
        calendarCursor.close();

        // With a null or empty water cursor, every window sum keeps its earlier value and the
        // clamping below still runs; on first use that value is 0, which clamps to 2.5.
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

                // Reads one row per pass, starting at the row moveToFirst selected and advancing
                // with moveToNext at the end of each pass.
                for (int i = 0; i < waterCursor.getCount(); i++) {

                    this.years[i] = waterCursor.getString(waterCursor.getColumnIndex("year"));

                    this.months[i] = waterCursor.getString(waterCursor.getColumnIndex("month"));

                    this.dates[i] = waterCursor.getString(waterCursor.getColumnIndex("date"));

                    amounts[i] = waterCursor.getString(waterCursor.getColumnIndex("amount"));
                    counts[i] = waterCursor.getString(waterCursor.getColumnIndex("count"));

                    dateCal.set(currentYear, currentMonth - 1, currentDay);
                    // The year, month and date columns must parse as integers; a null or
                    // non-numeric value throws NumberFormatException and ends drawChart before any
                    // bar is shown.
                    dbCal.set(Integer.parseInt(years[i]), Integer.parseInt(months[i]) - 1, Integer.parseInt(dates[i]));

                    timestamps[i] = dbCal.getTimeInMillis();
                    // Total for the entry as a string, e.g. amount 250 and count 4 give "1000";
                    // the int product can overflow for very large values.
                    totals[i] = String.valueOf(Integer.parseInt(amounts[i]) * Integer.parseInt(counts[i]));
                    // sum the water entries into 6-day buckets, going back from today
                    if (dateCal.getTimeInMillis() >= timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 6)) {

                        // The newest window includes both ends, from exactly six days before
                        // dateCal up to dateCal; entries dated after dateCal fall into no window.
                        // Each entry adds amount * count / 200, e.g. 250 * 4 / 200 = 5.0.
                        recentScore += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    // Older windows exclude their newer bound, so an entry exactly six days back
                    // counts only once, in the newest window; an entry eight days back lands here,
                    // being older than six days and no older than twelve.
                    if (dateCal.getTimeInMillis() - dayMillis * 6 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 12)) {

                        score6To12Months += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    if (dateCal.getTimeInMillis() - dayMillis * 12 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 18)) {

                        score12To18Months += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    if (dateCal.getTimeInMillis() - dayMillis * 18 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 24)) {

                        score18To24Months += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }
                    // Entries more than 30 days before dateCal match no window and add nothing.
                    if (dateCal.getTimeInMillis() - dayMillis * 24 > timestamps[i] && timestamps[i] >= (dateCal.getTimeInMillis() - dayMillis * 30)) {

                        score24To30Months += (Double.parseDouble(amounts[i]) * Double.parseDouble(counts[i])) / 200;

                    }

                    waterCursor.moveToNext();

                }

            }
            waterCursor.close();
        }
        // Clamps each sum into [2.5, 10]: a sum of 1.2 becomes 2.5 and a sum of 14 becomes 10, so
        // no bar is shorter than a quarter of the constant bar of 10.
        if(score24To30Months <=2.5) score24To30Months = 2.5;
        if(score18To24Months <=2.5) score18To24Months = 2.5;
        if(score12To18Months <=2.5) score12To18Months = 2.5;
        if(score6To12Months <=2.5) score6To12Months = 2.5;
        if(recentScore <=2.5) recentScore = 2.5;

        if(score24To30Months >=10) score24To30Months = 10;
        if(score18To24Months >=10) score18To24Months = 10;
        if(score12To18Months >=10) score12To18Months = 10;
        if(score6To12Months >=10) score6To12Months = 10;
        if(recentScore >=10) recentScore = 10;



        chartValues = new float[][]{
                {(float) score24To30Months, (float) score18To24Months, (float) score12To18Months, (float) score6To12Months, (float) recentScore, (float) 10},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10}
        };


        // Builds one bar per label from row 0; bars 0 to 4 get #f7ebf5 and bar 5 gets #5c94f7
        // whichever way the value test goes, since both branches set the same colour.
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
        // refresh updates the values at set index 0, which is this set when it is the first one
        // added to the view.
        chartView.addData(dataSet);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#5c94f7"));

        // Hides both axes and their labels, so only the bars and the bar background colour are
        // drawn.
        chartView
                .setXAxis(false).setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // The wrapper does nothing but call endAction, so endAction runs when the show animation
        // finishes.
        Runnable forward = new HalfYearChartRunnable(this, endAction);
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1,0,2,3,4,5})
                .setEndAction(forward);

        chartView.show(animation);
    }


    /**
     * Dismisses tooltips, then animates the bars out; here endAction goes straight to the dismiss
     * animation with no wrapper.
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
     * Switches set 0 between the measured row and the fixed row according to alternate, then calls
     * notifyDataUpdate so the view picks up the new values; called before drawChart, it throws
     * NullPointerException because chartValues is still null.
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
