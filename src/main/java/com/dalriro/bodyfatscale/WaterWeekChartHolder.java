/*
 * Builds a six-bar water chart inside a card, with water readings binned into six-day steps.
 * drawChart reads sex and birth date from the last profile row and works out the age. It then
 * walks the calendar and bodyfat tables together from their last rows back, sorting each bodyfat
 * water reading into five slots by the age in days of its paired calendar row. Each slot becomes a
 * bar height from a formula picked by sex and age band, clamped to 1.5..10, and a sixth fixed bar
 * of 10 is added. The bars are animated in, with WeekChartCallback running the caller's callback
 * as the end action; refresh relies on chartValues that drawChart fills.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WaterWeekChartHolder extends ChartBase
{
    /**
     * Six labels, one per bar. The loop over this array sets the bar count, which must match the
     * six entries in each chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Heights for the five water slots. Slot 4 comes from the newest reading and lower slots from
     * older rows. They keep earlier values, starting at 0, when no formula runs.
     */
    float[] levels = new float[5];

    /**
     * Row 0 holds the computed heights plus a fixed 10, and row 1 holds fixed values. It is null
     * until drawChart, so refresh needs drawChart to have run first.
     */
    private float[][] chartValues;
    private final BarChartView barChart;
    private final Context context;

    /**
     * Each is a slot's water minus 53.0 or 49.0, depending on sex, set to 1 when not positive.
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
     * Water readings as stored strings, one per slot. All stay null when the calendar table is
     * empty.
     */
    String[] waterValues = new String[5];

    public WaterWeekChartHolder(CardView view, Context context)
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

        // Only the last profile row is read. With no rows, sex and the birth fields keep their
        // earlier values, null on a first call.
        f.moveToLast();	// 마지막 열 얻음

        if(f.getCount() > 0) {

            sex = f.getString(f.getColumnIndex("sex"));
            birthYear = f.getString(f.getColumnIndex("birthyear"));
            birthMonth = f.getString(f.getColumnIndex("birthmonth"));
            birthDate = f.getString(f.getColumnIndex("birthdate"));
        }
        f.close();

        // The stored 1-to-12 month is turned into Calendar's 0-based month.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthDate));

        age = (today.get(Calendar.YEAR)) - birthCalendar.get(Calendar.YEAR);

        // One is taken off if the birthday is still to come this year: a later month, or the same
        // month and a later day. Example: years 40 apart with the birthday next month give 39,
        // which falls in the "2" band from 39.
        if(birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) || birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > today.get(Calendar.DATE)) age--;

        Calendar current = Calendar.getInstance();

        int record_year = current.get(Calendar.YEAR);
        // The +1 here matches the stored 1 to 12 months; it is undone before today.set below, as
        // is the stored month before then.set, so both dates use Calendar's 0-based months.
        int record_month = current.get(Calendar.MONTH) + 1;
        int record_day = current.get(Calendar.DATE);
        int record_hour = current.get(Calendar.HOUR_OF_DAY);
        int record_minute = current.get(Calendar.MINUTE);

        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();

        // Both cursors start at their last row and step back together, so the n-th calendar row
        // from the end is paired with the n-th bodyfat row from the end.
        c.moveToLast();		// 마지막 열 얻음
        c2.moveToLast();		// 마지막 열 얻음

        if(c.getCount() > 0) {

            // Slot 4 is always the newest bodyfat row. Slots 0 to 3 start as copies of it.
            waterValues[4] = c2.getString(c2.getColumnIndex("water"));
            waterValues[3] = waterValues[2] = waterValues[1] = waterValues[0] = waterValues[4];

            // Rows are visited last to first, and each pass can overwrite earlier ones. A slot
            // ends with the water of the last visited row whose day count falls in a band that
            // writes that slot.
            for(int i = 0; i < c.getCount(); i++) {

                recordYears[4] = c.getString(c.getColumnIndex("year"));
                recordMonths[4] = c.getString(c.getColumnIndex("month"));
                recordDays[4] = c.getString(c.getColumnIndex("date"));

                today.set(record_year, record_month - 1, record_day);
                then.set(Integer.parseInt(recordYears[4]), Integer.parseInt(recordMonths[4]) - 1, Integer.parseInt(recordDays[4]));

                // The gap is cut to whole days by truncating division: 86,400 seconds per day, so
                // 13 days 5 hours counts as 13.
                long diff = today.getTimeInMillis() - then.getTimeInMillis();

                long milliSecond = diff/1000;
                long days = milliSecond / (24*60*60);

                // The bins are six days wide and write nested sets of slots: 0 to 5 days writes
                // slots 0 to 3, 6 to 11 writes 0 to 2, 12 to 17 writes 0 and 1, and 18 to 23
                // writes only slot 0. A negative gap or one of 24 days or more writes nothing.
                // Example: a row 13 days old sets slots 0 and 1 and leaves slots 2 and 3 alone.
                if(days >= 0 && days < 6) {

                    waterValues[3] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[2] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 6 && days < 12) {

                    waterValues[2] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 12 && days < 18) {

                    waterValues[1] = c2.getString(c2.getColumnIndex("water"));
                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                if(days >= 18 && days < 24) {

                    waterValues[0] = c2.getString(c2.getColumnIndex("water"));
                }

                // The cursors step back only while more rows remain, so they stay on a valid row.
                if(c.getCount() > i + 1) {	// 이전 열로 이동

                    c.moveToPrevious();
                    c2.moveToPrevious();
                }
            }
        }

        // Only "1" and "2" set levels; any other value leaves levels at their earlier values,
        // which start at 0. With no rows the slots stay null, and no levels are set.
        if(sex.equals("1") && waterValues[4] != null) {

            waterOffset0 = Double.parseDouble(waterValues[0]) - 53.0;
            waterOffset1 = Double.parseDouble(waterValues[1]) - 53.0;
            waterOffset2 = Double.parseDouble(waterValues[2]) - 53.0;
            waterOffset3 = Double.parseDouble(waterValues[3]) - 53.0;
            waterOffset4 = Double.parseDouble(waterValues[4]) - 53.0;

            // An offset at or below zero becomes 1. For example, water 50.0 gives -3.0, which is
            // stored as 1.
            if(waterOffset0 <= 0) waterOffset0 = 1;
            if(waterOffset1 <= 0) waterOffset1 = 1;
            if(waterOffset2 <= 0) waterOffset2 = 1;
            if(waterOffset3 <= 0) waterOffset3 = 1;
            if(waterOffset4 <= 0) waterOffset4 = 1;

            // The base depends on age: 55.3 up to 29, and 53.95 from 30.
            if(age <= 29) {	// ~ 29

                for(int i = 0; i < 5; i++) {

                    // Height is 6 plus 0.59 for each unit of water above the base. Example: water
                    // 58.0 gives 6 + 2.7 × 0.59 ≈ 7.59.
                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 55.3) * 0.59));

                    // The clamp keeps heights within 1.5..10. Water 45.0 gives about -0.08, raised
                    // to 1.5, and water of 62.08 or more gives 10.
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

        // Sex "2" uses 49.0 for the offsets, and 51.2 (up to 38) or 49.8 (39 and over) for the
        // heights, with the same slope and clamp.
        if(sex.equals("2") && waterValues[4] != null) {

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

                    // Example: water 50.0 at 39 or over gives 6 + 0.2 × 0.59 ≈ 6.12.
                    levels[i] = (float)(6 + ((Double.parseDouble(waterValues[i]) - 49.8) * 0.59));

                    if(levels[i] <= 1.5) levels[i] = 1.5f;
                    if(levels[i] >= 10) levels[i] = 10f;
                }
            }
        }

        // Six values per row, one per bar. The last is fixed at 10, the top of the clamp range.
        chartValues = new float[][] {
                {levels[0], levels[1], levels[2], levels[3], levels[4], 10},
                {7.5f, 3.5f, 5.5f, 4, 6.5f, 10},
        };

        com.db.chart.model.BarSet chartSet = new com.db.chart.model.BarSet();

        for (int i = 0; i < dayLabels.length; i++) {

            // Each bar starts at its row 0 value; refresh may later swap in row 1.
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

            // Bar 5 gets the same color as the bar background set below, and bars 0 to 4 share
            // another color.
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

        // This is added as data set 0, the index refresh passes to updateValues.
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

        // The wrapper becomes the show animation's end action, so the callback runs after the bars
        // appear rather than when drawChart returns.
        Runnable action = new WeekChartCallback(this, callback);

        barChart.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5})
                .setEndAction(action));
    }

    @Override
    public void animate(Runnable callback)
    {
        super.animate(callback);

        barChart.dismissAllTooltips();

        // Tooltips are cleared first. The caller's callback is the dismiss end action as it
        // stands, without a wrapper.
        barChart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5})
                .setEndAction(callback));
    }

    @Override
    public void refresh()
    {
        super.refresh();

        barChart.dismissAllTooltips();

        // alternate comes from ChartBase. Set, it shows fixed row 1; unset, it shows computed row
        // 0.
        if (alternate)
        {
            barChart.updateValues(0, chartValues[1]);
        }
        else
        {
            barChart.updateValues(0, chartValues[0]);
        }

        // Applies the new values passed to updateValues to the chart.
        barChart.notifyDataUpdate();
    }
}
