/*
 * Builds a six-bar water chart inside a card. drawChart reads sex and birth date from the last
 * profile row and works out the age. It then walks the calendar and bodyfat tables together from
 * their last rows back, putting water readings into five slots by how many days old each calendar
 * row is. Each slot becomes a bar height through a formula picked by sex and age band, clamped to
 * 1.5..10, and a fixed sixth bar of 10 is added. The bars are shown with an animation whose end
 * action runs the caller's callback through MonthChartCallback; refresh switches between the
 * computed heights and a fixed row, so it needs drawChart to have run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WaterMonthChartHolder extends ChartBase
{
    /**
     * One label per bar. The bar loop runs over this array, so its length sets the bar count, and
     * it must match the six entries in each chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Bar heights for the five water slots. Slot 4 is the newest reading and lower slots are
     * filled from older rows. A call where no formula applies keeps the heights from the previous
     * drawChart.
     */
    float[] levels = new float[5];

    /**
     * Row 0 holds the computed heights plus a fixed 10, and row 1 holds fixed values. It stays
     * null until drawChart runs, so refresh must not be called before it.
     */
    private float[][] chartValues;
    private final BarChartView barChart;
    private final Context context;

    /**
     * Each is its slot's water minus a base that depends on sex (53.0 or 49.0), set to 1 when the
     * result is not positive.
     */
    double waterOffset0, waterOffset1, waterOffset2, waterOffset3, waterOffset4;
    int age;

    String sex, birthYear, birthMonth, birthDate;

    Calendar calendar = Calendar.getInstance();
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();

    String[] recordYears = new String[5];
    String[] recordMonths = new String[5];
    String[] recordDays = new String[5];

    /**
     * Water readings as stored strings, one per slot. All five stay null while the calendar table
     * has no rows.
     */
    String[] waterValues = new String[5];

    public WaterMonthChartHolder(CardView view, Context context)
    {
        super(view);
        this.barChart = (BarChartView) view.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(final Runnable callback)
    {
        super.drawChart(callback);

        Cursor c = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor c2 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor f = BodyFatDatabase.query("first", null, null, null, null);

        // Profile values come only from the last row. With an empty table, sex and the birth
        // fields keep their earlier values, which are null on the first call.
        f.moveToLast();	// 마지막 열 얻음

        if(f.getCount() > 0) {

            sex = f.getString(f.getColumnIndex("sex"));
            birthYear = f.getString(f.getColumnIndex("birthyear"));
            birthMonth = f.getString(f.getColumnIndex("birthmonth"));
            birthDate = f.getString(f.getColumnIndex("birthdate"));
        }
        f.close();

        Calendar current = Calendar.getInstance();

        int record_year = current.get(Calendar.YEAR);
        int record_month = current.get(Calendar.MONTH) + 1;
        int record_day = current.get(Calendar.DATE);
        int record_hour = current.get(Calendar.HOUR_OF_DAY);
        int record_minute = current.get(Calendar.MINUTE);

        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();

        // The stored month runs 1 to 12, so 1 is subtracted to get Calendar's 0-based MONTH.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthDate));

        age = (this.today.get(Calendar.YEAR)) - birthCalendar.get(Calendar.YEAR);

        // One is taken off when this year's birthday is still ahead: a later month, or the same
        // month with a later day. Example: years 30 apart with the birthday next month give 30 - 1
        // = 29.
        if(birthCalendar.get(Calendar.MONTH) > this.today.get(Calendar.MONTH) || birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > this.today.get(Calendar.DATE)) age--;

        // Both cursors start at their last row and step back together, so calendar and bodyfat
        // rows are paired by their position from the end.
        c.moveToLast();		// 마지막 열 얻음
        c2.moveToLast();		// 마지막 열 얻음

        if(c.getCount() > 0) {

            // Slot 4 takes the newest bodyfat water. Slots 0 to 3 start as copies of it, so a slot
            // that no older row reaches shows the newest value.
            waterValues[4] = c2.getString(c2.getColumnIndex("water"));

            waterValues[3] = c2.getString(c2.getColumnIndex("water"));
            waterValues[2] = c2.getString(c2.getColumnIndex("water"));
            waterValues[1] = c2.getString(c2.getColumnIndex("water"));
            waterValues[0] = c2.getString(c2.getColumnIndex("water"));

            // Rows are visited from the last to the first, and later passes overwrite earlier
            // ones. Each slot therefore ends with the water of the last visited row whose day
            // count falls in a band that writes that slot.
            for(int i = 0; i < c.getCount(); i++) {

                recordYears[4] = c.getString(c.getColumnIndex("year"));
                recordMonths[4] = c.getString(c.getColumnIndex("month"));
                recordDays[4] = c.getString(c.getColumnIndex("date"));

                today.set(record_year, record_month, record_day);
                then.set(Integer.parseInt(recordYears[4]), Integer.parseInt(recordMonths[4]), Integer.parseInt(recordDays[4]));

                // The millisecond gap becomes whole days by truncating division at 86,400 seconds
                // per day, so a gap of 8 days 3 hours gives 8.
                long diff = today.getTimeInMillis() - then.getTimeInMillis();

                long milliSecond = diff/1000;
                long days = milliSecond / (24*60*60);

                // The bands write nested sets of slots: 7 to 19 days writes slots 0 to 3, 20 to 39
                // writes 0 to 2, 40 to 59 writes 0 and 1, and 60 to 79 writes only slot 0. Rows
                // under 7 days old or 80 and more write nothing. Example: a row 25 days old sets
                // slots 0 to 2 and leaves slot 3 alone.
                if(days >= 7 && days < 20) {

                    waterValues[3] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[2] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 20 && days < 40) {

                    waterValues[2] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 40 && days < 60) {

                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 60 && days < 80) {

                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                // The cursors step back only while rows remain, so they never move before the
                // first row.
                if(c.getCount() > i + 1) {	// 이전 열로 이동

                    c.moveToPrevious();
                    c2.moveToPrevious();
                }
            }
        }

        c.close();
        c2.close();

        // Levels are computed only for sex "1" or "2" with recorded values; otherwise they keep
        // their earlier values, which start at 0.
        if(sex.equals("1") && waterValues[0] != null) {

            waterOffset0 = Double.parseDouble(waterValues[0]) - 53.0;
            waterOffset1 = Double.parseDouble(waterValues[1]) - 53.0;
            waterOffset2 = Double.parseDouble(waterValues[2]) - 53.0;
            waterOffset3 = Double.parseDouble(waterValues[3]) - 53.0;
            waterOffset4 = Double.parseDouble(waterValues[4]) - 53.0;

            // An offset at or below zero is replaced by 1. For example, water 51.5 gives -1.5,
            // which is stored as 1.
            if(waterOffset0 <= 0) waterOffset0 = 1;
            if(waterOffset1 <= 0) waterOffset1 = 1;
            if(waterOffset2 <= 0) waterOffset2 = 1;
            if(waterOffset3 <= 0) waterOffset3 = 1;
            if(waterOffset4 <= 0) waterOffset4 = 1;

            // The age band picks the base taken from water: 55.3 up to age 29, and 53.95 from age
            // 30.
            if(age <= 29) {	// ~ 29

                for(int i = 0; i < 5; i++) {

                    // Height is 6 plus 0.59 for each unit of water above the base. Example: water
                    // 60.0 gives 6 + 4.7 × 0.59 ≈ 8.77.
                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 55.3) * 0.59));

                    // Heights are held within 1.5..10. Water 45.0 gives about -0.08 and becomes
                    // 1.5, and water of 62.08 or more reaches 10.
                    if(levels[i] <= 1.5) levels[i] = 1.5f;
                    if(levels[i] >= 10) levels[i] = 10f;
                }
            }

            if(age > 29) {	// 30 ~

                for(int i = 0; i < 5; i++) {

                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 53.95) * 0.59));

                    if(levels[i] <= 1.5) levels[i] = 1.5f;
                    if(levels[i] >= 10) levels[i] = 10f;
                }
            }
        }

        // Sex "2" uses 49.0 as the offset base, and 51.2 (up to 38) or 49.8 (39 and over) as the
        // height base. The 0.59 slope and the 1.5..10 clamp are the same as for "1".
        if(sex.equals("2") && waterValues[0] != null) {

            waterOffset0 = Double.parseDouble(waterValues[0]) - 49.0;
            waterOffset1 = Double.parseDouble(waterValues[1]) - 49.0;
            waterOffset2 = Double.parseDouble(waterValues[2]) - 49.0;
            waterOffset3 = Double.parseDouble(waterValues[3]) - 49.0;
            waterOffset4 = Double.parseDouble(waterValues[4]) - 49.0;

            if(waterOffset0 <= 0) waterOffset0 = 1;
            if(waterOffset1 <= 0) waterOffset1 = 1;
            if(waterOffset2 <= 0) waterOffset2 = 1;
            if(waterOffset3 <= 0) waterOffset3 = 1;
            if(waterOffset4 <= 0) waterOffset4 = 1;

            if(age <= 38) {	// ~ 38

                for(int i = 0; i < 5; i++) {

                    // Example: water 55.0 at age 38 or under gives 6 + 3.8 × 0.59 ≈ 8.24.
                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 51.2) * 0.59));

                    if(levels[i] <= 1.5) levels[i] = 1.5f;
                    if(levels[i] >= 10) levels[i] = 10f;
                }
            }

            if(age > 38) {	// 39 ~

                for(int i = 0; i < 5; i++) {

                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 49.8) * 0.59));

                    if(levels[i] <= 1.5) levels[i] = 1.5f;
                    if(levels[i] >= 10) levels[i] = 10f;
                }
            }
        }

        // Each row has six values to match the six bars. The sixth bar is fixed at 10, the top of
        // the clamp range.
        chartValues = new float[][] {
                {levels[0], levels[1], levels[2], levels[3], levels[4], 10},
                {7.5f, 3.5f, 5.5f, 4, 6.5f, 10},
        };

        com.db.chart.model.BarSet chartSet = new com.db.chart.model.BarSet();

        for (int i = 0; i < dayLabels.length; i++) {

            // Bars start from row 0; refresh can later switch the set to row 1.
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

            // Bar 5 gets the same color as the bar background set below, and bars 0 to 4 share a
            // second color.
            switch (i) {

                case 5:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#bcd5f0"));
                    break;

                case 0:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 1:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 2:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 3:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 4:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 6:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;

                case 7:
                    if(chartValues[0][i] > 2.5 && chartValues[0][i] > 6.5) {
                    }

                    bar.setColor(Color.parseColor("#edf6fc"));
                    break;
            }

            chartSet.addBar(bar);
        }

        // This is data set 0, the index refresh uses when it updates the values.
        barChart.addData(chartSet);
        barChart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        barChart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        barChart.setBarBackgroundColor(Color.parseColor("#bcd5f0"));
        barChart.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // The wrapper is set as the show animation's end action, so the callback runs when the
        // bars finish appearing, not when drawChart returns.
        Runnable action1 = new MonthChartCallback(this, callback);

        barChart.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5})
                .setEndAction(action1));
    }

    @Override
    public void animate(Runnable callback)
    {
        super.animate(callback);

        // Open tooltips are cleared before the dismiss animation. Here the caller's callback is
        // the end action directly, with no wrapper.
        barChart.dismissAllTooltips();

        barChart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5})
                .setEndAction(callback));
    }

    @Override
    public void refresh()
    {
        super.refresh();

        barChart.dismissAllTooltips();

        // alternate is inherited from ChartBase. When set, the fixed row 1 is shown; otherwise the
        // computed row 0.
        if (alternate)
        {
            barChart.updateValues(0, chartValues[1]);
        }
        else
        {
            barChart.updateValues(0, chartValues[0]);
        }

        // Applies the values passed to updateValues to the chart.
        barChart.notifyDataUpdate();
    }
}
