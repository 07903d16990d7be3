/*
 * Charts water totals for the five most recent days, today included. Each "water" row's date is
 * turned into milliseconds at the current time of day, and amount times count divided by 200 is
 * added to the one-day window the row falls in. The five totals are clamped to 2.5 through 10 and
 * laid out oldest day first, with a fixed sixth bar of 10. The bars are shown with an entry
 * animation whose end action is a ForwardingRunnable wrapping the caller's runnable. refresh reads
 * chartValues, so drawChart must run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WaterChartCard extends ChartBase {

    private final Context context;
    private final BarChartView chart;

    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    private float[][] chartValues;

    /**
     * Today's date with a 1-based month, set in drawChart and used to put Cal at today for every
     * row.
     */
    int year;
    int month;
    int day;

    /**
     * Per-day totals: weekTotal1 is today, weekTotal2 is yesterday, and so on to weekTotal5 at
     * four days back. As fields they start at 0.
     */
    double weekTotal1;
    double weekTotal2;
    double weekTotal3;
    double weekTotal4;
    double weekTotal5;

    /**
     * Read from the newest "first" row.
     */
    String sex;

    float[] scores = new float[5];

    /**
     * drawChart replaces these with arrays sized to the water row count when that table has rows.
     */
    String[] years = new String[5];
    String[] months = new String[5];
    String[] dates = new String[5];



    String emptyString = "";

    /**
     * Each row's date at the current time of day, in milliseconds, one entry per water row.
     */
    long[] times;

    /**
     * Equals 86,400,000, which fits in int before it widens to long.
     */
    long millisPerDay = 24 * 60 * 60 * 1000;

    String[] weekLabels = new String[5];

    /**
     * Holds amount times count for each row, as a string.
     */
    String[] products = new String[5];

    String[] counts = new String[5];

    String[] amounts = new String[5];


    public WaterChartCard(CardView card, Context context) {
        super(card);
        chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    /**
     * Rebuilds the five day totals from the water table, then builds and animates the bars.
     */
    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        Cursor cursor2 = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor3 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor cursor4 = BodyFatDatabase.query("first", null, null, null, null);
        Cursor cursor5 = BodyFatDatabase.query("water", null, null, null, null);

        cursor4.moveToLast();

        if (cursor4.getCount() > 0) {
            sex = cursor4.getString(cursor4.getColumnIndex("sex"));
        }

        cursor4.close();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Cal2 is cloned from Cal, so both keep the current time of day. Only date fields are set
        // below, so the time cancels out in comparisons.
        Calendar Cal = Calendar.getInstance();
        Calendar Cal2 = (Calendar) Cal.clone();

        year = Cal.get(Calendar.YEAR);
        month = Cal.get(Calendar.MONTH) + 1;
        day = Cal.get(Calendar.DATE);

        cursor2.moveToLast();

        if (cursor5 != null) {
            //db를 이용한 계산

            cursor5.moveToFirst();

            if (cursor5.getCount() > 0) {


                // Each per-row array is sized to the row count, so index j matches the j-th cursor
                // row.
                this.years = new String[cursor5.getCount()];
                this.months = new String[cursor5.getCount()];
                this.dates = new String[cursor5.getCount()];
                this.amounts = new String[cursor5.getCount()];
                this.counts = new String[cursor5.getCount()];
                this.times = new long[cursor5.getCount()];

                this.products = new String[cursor5.getCount()];

                for (int j = 0; j < cursor5.getCount(); j++) {
                    this.years[j] = cursor5.getString(cursor5.getColumnIndex("year"));
                    this.months[j] = cursor5.getString(cursor5.getColumnIndex("month"));
                    this.dates[j] = cursor5.getString(cursor5.getColumnIndex("date"));
                    this.amounts[j] = cursor5.getString(cursor5.getColumnIndex("amount"));
                    this.counts[j] = cursor5.getString(cursor5.getColumnIndex("count"));

                    // Cal is reset to today on every pass. The month - 1 turns the 1-based months
                    // into Calendar's 0-based field for both dates.
                    Cal.set(year, month - 1, day);
                    Cal2.set(Integer.parseInt(years[j]), Integer.parseInt(months[j]) - 1, Integer.parseInt(dates[j]));


                    this.times[j] = Cal2.getTimeInMillis();
                    // Here amount and count must parse as int. The totals below parse them again
                    // as doubles.
                    this.products[j] = String.valueOf(Integer.parseInt(this.amounts[j]) * Integer.parseInt(this.counts[j]));


                    // add the entry to the total of the day it falls in, counting back from today
                    if (Cal.getTimeInMillis() >= this.times[j] && Cal.getTimeInMillis() - millisPerDay < this.times[j]) {
                        // For example, amount 250 and count 2 add 250 * 2 / 200 = 2.5.
                        weekTotal1 = weekTotal1 + Double.parseDouble(this.amounts[j]) * Double.parseDouble(this.counts[j]) / 200;
                    }
                    // The windows are half-open. A row dated exactly one day back passes only this
                    // test, because the first test needs times[j] greater than today minus one
                    // day.
                    if (Cal.getTimeInMillis() - millisPerDay >= this.times[j] && this.times[j] > Cal.getTimeInMillis() - millisPerDay * 2) {
                        weekTotal2 = weekTotal2 + Double.parseDouble(this.amounts[j]) * Double.parseDouble(this.counts[j]) / 200;
                    }
                    if (Cal.getTimeInMillis() - millisPerDay * 2 >= this.times[j] && this.times[j] > Cal.getTimeInMillis() - millisPerDay * 3) {
                        weekTotal3 = weekTotal3 + Double.parseDouble(this.amounts[j]) * Double.parseDouble(this.counts[j]) / 200;
                    }
                    if (Cal.getTimeInMillis() - millisPerDay * 3 >= this.times[j] && this.times[j] > Cal.getTimeInMillis() - millisPerDay * 4) {
                        weekTotal4 = weekTotal4 + Double.parseDouble(this.amounts[j]) * Double.parseDouble(this.counts[j]) / 200;
                    }
                    // Rows five or more days back, or dated after today, pass none of the five
                    // tests and add nothing.
                    if (Cal.getTimeInMillis() - millisPerDay * 4 >= this.times[j] && this.times[j] > Cal.getTimeInMillis() - millisPerDay * 5) {
                        weekTotal5 = weekTotal5 + Double.parseDouble(this.amounts[j]) * Double.parseDouble(this.counts[j]) / 200;
                    }



                    cursor5.moveToNext();
                }
            }

        }

        // Totals of 2.5 or less are raised to 2.5 and totals of 10 or more are capped at 10. A day
        // with no record therefore shows the same 2.5 as one whose rows add up to exactly 2.5.
        if(weekTotal5<=2.5){
            weekTotal5 = 2.5;
        }
        if(weekTotal4<=2.5){
            weekTotal4 = 2.5;
        }
        if(weekTotal3<=2.5){
            weekTotal3 = 2.5;
        }
        if(weekTotal2<=2.5){
            weekTotal2 = 2.5;
        }
        if(weekTotal1<=2.5){
            weekTotal1 = 2.5;
        }
        if(weekTotal5>=10){
            weekTotal5 = 10;
        }
        if(weekTotal4>=10){
            weekTotal4 = 10;
        }
        if(weekTotal3>=10){
            weekTotal3 = 10;
        }
        if(weekTotal2>=10){
            weekTotal2 = 10;
        }
        if(weekTotal1>=10){
            weekTotal1 = 10;
        }

        // Oldest day first: bar 0 is four days back, bar 4 is today, and the sixth value is fixed
        // at 10.
        chartValues = new float[][]{
                {(float)weekTotal5,(float)weekTotal4,(float)weekTotal3,(float)weekTotal2,(float)weekTotal1,10f},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f,10f}
        };




        final com.db.chart.model.BarSet bars = new com.db.chart.model.BarSet();

        // Six labels give six bars. Bars 0 to 4 get "#f7ebf5" and bar 5 gets "#5c94f7" whichever
        // way each test goes.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            final int colour;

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
                            ? Color.parseColor("#5c94f7") : Color.parseColor("#5c94f7");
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
        // The background uses the same blue as the sixth bar.
        chart.setBarBackgroundColor(Color.parseColor("#5c94f7"));


        chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));
        // The entry animation ends through a ForwardingRunnable built around endAction.
        Runnable internalAction = new ForwardingRunnable(this, endAction);
        // The second bar animates first, then the first, then the rest in order, with 0.7 overlap.
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(internalAction);
        chart.show(animation);
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        chart.dismissAllTooltips();
        // The dismiss animation uses its own order array and runs endAction directly.
        chart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1,5})
                .setEndAction(endAction));
    }

    /**
     * Swaps the shown row by the inherited alternate flag and redraws. It needs drawChart to have
     * built chartValues.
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
