/*
 * Turns stored body-water readings into a six-bar animated BarChartView on a card. drawChart reads
 * sex and birth date from the last "first" row and works out the age in whole years. It then picks
 * five "water" values spread across the "bodyfat" rows and maps each to a bar height between 1.5
 * and 10, using offsets chosen by sex code and age; a sixth bar is fixed at 10. The heights are
 * kept in chartValues, which refresh reuses, so refresh needs drawChart to have run first. animate
 * hides the bars and runs the caller's callback once that animation ends.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BodyWaterChartCard extends ChartBase {

    private final BarChartView chartView;

    private final Context context;

    /**
     * The build loop runs once per label, so this length sets the bar count and must match the
     * length of each chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Row 0 holds the computed heights plus a fixed sixth value, and row 1 holds a fixed set;
     * refresh switches the chart between them. It is null until drawChart runs.
     */
    private float[][] chartValues;

    String sex, birthYear, birthMonth, birthDay;

    int age;

    /**
     * Slot 0 stays null when the bodyfat table is empty, and that skips the height calculation.
     */
    String[] waterSamples = new String[5];
    /**
     * Once calculated, heights lie between 1.5 and 10. They keep their earlier values (0 at first)
     * if the sex code is neither "1" nor "2" or there are no readings.
     */
    float[] barHeights = new float[5];
    /**
     * All three are created in the constructor and today is never reset, so age is measured
     * against construction time.
     */
    Calendar scratchCalendar, today, birthday;

    // 기준 체수분과의 차이 (0 이하이면 1)
    double waterDiff0 , waterDiff1 , waterDiff2 , waterDiff3 , waterDiff4 ;


    public BodyWaterChartCard(CardView cardView, Context context) {
        super(cardView);

        scratchCalendar = Calendar.getInstance();
        today = Calendar.getInstance();
        birthday = Calendar.getInstance();

        chartView = (BarChartView) cardView.findViewById(R.id.chart3);

        this.context = context;
    }

    @Override
    public void drawChart(final Runnable callback) {
        super.drawChart(callback);
        BodyFatDatabase.query("calendar", null, null, null, null);

        Cursor cursor2 = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor cursor3 = BodyFatDatabase.query("first", null, null, null, null);
        // Only the last row is read; if the table is empty, the birth fields keep whatever they
        // held before.
        cursor3.moveToLast();

        if (cursor3.getCount() > 0) {
            sex = cursor3.getString(cursor3.getColumnIndex("sex"));
            birthYear = cursor3.getString(cursor3.getColumnIndex("birthyear"));
            birthMonth = cursor3.getString(cursor3.getColumnIndex("birthmonth"));
            birthDay = cursor3.getString(cursor3.getColumnIndex("birthdate"));
        }
        cursor3.close();

        birthday.set(Calendar.YEAR, Integer.parseInt(birthYear));
        // Calendar.MONTH is zero-based, so a stored month 6 becomes index 5.
        birthday.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
        birthday.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthDay));

        // Only the calendar years are compared here; for example, a difference of 34 becomes 33 in
        // the check below when the birthday falls later in the year than today.
        age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);

        // 올해 생일이 아직 지나지 않았으면 한 살 뺌
        if ((birthday.get(Calendar.MONTH) > today.get(Calendar.MONTH))
                || (birthday.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birthday.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)))
            age--;

        // Picks rows 0, count/4, count*2/4, count*3/4 and the last row, using integer division.
        // With 8 rows that is 0, 2, 4, 6, 7; with 3 rows it is 0, 0, 1, 2, 2; with 1 row all five
        // slots read row 0.
        cursor2.moveToFirst();
        if (cursor2.getCount() > 0) {
            waterSamples[0] = cursor2.getString(cursor2.getColumnIndex("water"));

            for (int i = 1; i <= 3; i++) {
                // Each quarter position is reached by stepping forward from row 0, so the cursor
                // is rewound before every walk.
                cursor2.moveToFirst();
                for (int j = 0; j < (cursor2.getCount() * i / 4); j++) {
                    cursor2.moveToNext();
                }
                waterSamples[i] = cursor2.getString(cursor2.getColumnIndex("water"));
            }

            cursor2.moveToLast();
            waterSamples[4] = cursor2.getString(cursor2.getColumnIndex("water"));
        }
        cursor2.close();

        if (sex.equals("1") && waterSamples[0] != null) {

            // A reading of 60 gives 7, while 50 gives -3, which is raised to 1 below.
            waterDiff0 = Double.parseDouble(waterSamples[0]) - 53;
            waterDiff1 = Double.parseDouble(waterSamples[1]) - 53;
            waterDiff2 = Double.parseDouble(waterSamples[2]) - 53;
            waterDiff3 = Double.parseDouble(waterSamples[3]) - 53;
            waterDiff4 = Double.parseDouble(waterSamples[4]) - 53;

            if (waterDiff0 <= 0) waterDiff0 = 1;
            if (waterDiff1 <= 0) waterDiff1 = 1;
            if (waterDiff2 <= 0) waterDiff2 = 1;
            if (waterDiff3 <= 0) waterDiff3 = 1;
            if (waterDiff4 <= 0) waterDiff4 = 1;

            // Height is 6 + (reading - 55.3) * 0.59, clamped to 1.5..10. A reading of 60 gives
            // 8.773, 50 gives 2.873, and 45 gives -0.077, which becomes 1.5. Readings from about
            // 62.1 upward are capped at 10.
            if (age <= 29) {
                for (int i = 0; i < 5; i++) {
                    barHeights[i] = (float) (6.0 + (Double.parseDouble(waterSamples[i]) - 55.3)*0.59);
                    if(barHeights[i] <= 1.5) barHeights[i] = 1.5f;
                    if(barHeights[i] >= 10) barHeights[i] = 10.0f;
                }
            }
            // The offset is 53.95 here, so a reading of 53.95 sits at exactly 6.0.
            if (age > 29) {
                for (int i = 0; i < 5; i++) {
                    barHeights[i] = (float)(6.0 + (Double.parseDouble(waterSamples[i]) - 53.95) * 0.59);
                    if(barHeights[i] <= 1.5) barHeights[i] = 1.5f;
                    if(barHeights[i] >= 10) barHeights[i] = 10.0f;
                }
            }
        }

        // Sex code "2" uses base 49 for the differences. Heights use offset 51.2 up to age 38 and
        // 49.8 above it; for example, age 40 and a reading of 55 give 6 + 5.2 * 0.59 = 9.068.
        if (sex.equals("2") && waterSamples[0] != null) {

            waterDiff0 = Double.parseDouble(waterSamples[0]) - 49;
            waterDiff1 = Double.parseDouble(waterSamples[1]) - 49;
            waterDiff2 = Double.parseDouble(waterSamples[2]) - 49;
            waterDiff3 = Double.parseDouble(waterSamples[3]) - 49;
            waterDiff4 = Double.parseDouble(waterSamples[4]) - 49;


            if (waterDiff0 <= 0) waterDiff0 = 1;
            if (waterDiff1 <= 0) waterDiff1 = 1;
            if (waterDiff2 <= 0) waterDiff2 = 1;
            if (waterDiff3 <= 0) waterDiff3 = 1;
            if (waterDiff4 <= 0) waterDiff4 = 1;


            if (age <= 38) {
                for (int i = 0; i < 5; i++) {
                    barHeights[i] = (float) (6.0 + (Double.parseDouble(waterSamples[i]) - 51.2)*0.59);
                    if(barHeights[i] <= 1.5) barHeights[i] = 1.5f;
                    if(barHeights[i] >= 10) barHeights[i] = 10.0f;
                }
            }

            if (age > 38) {
                for (int i = 0; i < 5; i++) {
                    barHeights[i] = (float)(6.0 + (Double.parseDouble(waterSamples[i]) - 49.8)*0.59);
                    if(barHeights[i] <= 1.5) barHeights[i] = 1.5f;
                    if(barHeights[i] >= 10) barHeights[i] = 10.0f;
                }
            }
        }


        // The sixth value, 10, does not come from data, so the last bar always shows full height.
        chartValues = new float[][]{
                {barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
                {7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10}
        };

        com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
        com.db.chart.model.Bar barSet;

        // Builds one Bar per label from row 0. Bar index 5 gets the same color as the bar
        // background set below, and the first five share a lighter one.
        for (int i = 0; i < dayLabels.length; i++) {
            barSet = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

            switch (i) {
                case 0:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 1:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 2:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 3:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 4:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 5:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#bcd5f0"));
                    break;
                case 6:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
                case 7:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#edf6fc"));
                    break;
            }
            set.addBar(barSet);
        }


        // The bars go in as one set, which refresh addresses as set index 0.
        chartView.addData(set);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#bcd5f0"));
        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // The caller's callback runs only after the show animation finishes.
        Runnable chartEndAction = new BodyWaterChartCallback(this, callback);

        // The bars animate in the listed order: bar 1, then bar 0, then bars 2 to 5.
        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(chartEndAction));
    }

    /**
     * Hides the bars and passes the caller's callback directly as the end action, so it runs once
     * the dismissal completes.
     */
    @Override
    public void animate(Runnable callback) {
        super.animate(callback);

        chartView.dismissAllTooltips();

        chartView.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5})
                .setEndAction(callback));
    }

    /**
     * Uses row 1 when the inherited alternate flag is set and row 0 otherwise. Both rows have six
     * entries, matching the six bars added in drawChart, and notifyDataUpdate makes the view apply
     * the new values.
     */
    @Override
    public void refresh() {
        super.refresh();

        chartView.dismissAllTooltips();

        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        chartView.notifyDataUpdate();
    }
}
