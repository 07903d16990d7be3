/*
 * Turns stored weights into a six-bar animated BarChartView on a card. drawChart reads a height
 * from the last "first2" row and up to the five newest "weight" values from "bodyfat". Each bar is
 * set from how far the weight lies above or below (height - 100) * 0.9, with results kept between
 * 1 and 10, and a sixth bar is fixed at 10. The heights are stored in chartValues, so refresh
 * needs drawChart to have run, and animate dismisses the bars before running the caller's
 * callback.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class WeightChartCard extends ChartBase {

    private final BarChartView chartView;

    private final Context context;

    /**
     * The build loop runs once per label, so this length sets the bar count and must match each
     * chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Row 0 holds the computed heights plus a fixed 10, and row 1 holds fixed values ending in 5;
     * refresh picks one by the inherited alternate flag. It is null until drawChart runs.
     */
    private float[][] chartValues;

    /**
     * Read from the "tall" column of "first2"; it stays null if that table is empty, and then
     * the bar heights are not computed.
     */
    String height;

    /**
     * Slot 4 holds the newest weight and slot 0 the oldest that was read.
     */
    String weightSamples[] = new String[5];
    /**
     * They keep their earlier values (0 at first) when the height or the weights are missing.
     */
    float[] barHeights = new float[5];
    /**
     * Each is the weight minus (height - 100) * 1.08, raised to 1 when zero or negative.
     */
    float weightDiff0, weightDiff1, weightDiff2, weightDiff3, weightDiff4;

    public WeightChartCard(CardView cardView, Context context) {
        super(cardView);

        chartView = (BarChartView) cardView.findViewById(R.id.chart3);


        this.context = context;
    }

    @Override
    public void drawChart(final Runnable callback) {
        super.drawChart(callback);
        BodyFatDatabase.query("calendar", null, null, null, null);

        Cursor cursor1 = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor cursor2 = BodyFatDatabase.query("first2", null, null, null, null);
        // Only the last row supplies the height.
        cursor2.moveToLast();

        if (cursor2.getCount() > 0) {
            height = cursor2.getString(cursor2.getColumnIndex("tall"));
        }
        cursor2.close();

        cursor1.moveToLast();

        // Fills from the newest row backward, and the older slots repeat the oldest weight
        // available. With 2 rows, slots 0 to 3 hold the older weight and slot 4 holds the newest.
        // With no rows every slot stays null and the bar heights are not computed.
        if (cursor1.getCount() > 0) {
            weightSamples[4] = cursor1.getString(cursor1.getColumnIndex("weight"));
            weightSamples[3] = cursor1.getString(cursor1.getColumnIndex("weight"));
            weightSamples[2] = cursor1.getString(cursor1.getColumnIndex("weight"));
            weightSamples[1] = cursor1.getString(cursor1.getColumnIndex("weight"));
            weightSamples[0] = cursor1.getString(cursor1.getColumnIndex("weight"));

            if(cursor1.getCount() > 1) {
                cursor1.moveToPrevious();
                weightSamples[3] = cursor1.getString(cursor1.getColumnIndex("weight"));
                weightSamples[2] = cursor1.getString(cursor1.getColumnIndex("weight"));
                weightSamples[1] = cursor1.getString(cursor1.getColumnIndex("weight"));
                weightSamples[0] = cursor1.getString(cursor1.getColumnIndex("weight"));

                if(cursor1.getCount() > 2) {
                    cursor1.moveToPrevious();
                    weightSamples[2] = cursor1.getString(cursor1.getColumnIndex("weight"));
                    weightSamples[1] = cursor1.getString(cursor1.getColumnIndex("weight"));
                    weightSamples[0] = cursor1.getString(cursor1.getColumnIndex("weight"));

                    if(cursor1.getCount() > 3) {
                        cursor1.moveToPrevious();
                        weightSamples[1] = cursor1.getString(cursor1.getColumnIndex("weight"));
                        weightSamples[0] = cursor1.getString(cursor1.getColumnIndex("weight"));
                        // With five or more rows, slot 0 takes the fifth newest weight; older rows
                        // are never read.
                        if(cursor1.getCount() > 4) {
                            cursor1.moveToPrevious();
                            weightSamples[0] = cursor1.getString(cursor1.getColumnIndex("weight"));


                        }
                    }
                }
            }
        }

        // 몸무게와 (신장 - 100) * 0.9 * 1.2 의 차이
        if (height != null && weightSamples[4] != null) {

        // With a height of 170 the subtracted term is 70 * 0.9 * 1.2 = 75.6. A weight of 80 gives
        // 4.4, and 70 gives -5.6, which becomes 1 below.
        weightDiff0 = (float) (Float.parseFloat(weightSamples[0]) - ((Float.parseFloat(height) - 100) * 0.9 * 1.2));
        weightDiff1 = (float) (Float.parseFloat(weightSamples[1]) - ((Float.parseFloat(height) - 100) * 0.9 * 1.2));
        weightDiff2 = (float) (Float.parseFloat(weightSamples[2]) - ((Float.parseFloat(height) - 100) * 0.9 * 1.2));
        weightDiff3 = (float) (Float.parseFloat(weightSamples[3]) - ((Float.parseFloat(height) - 100) * 0.9 * 1.2));
        weightDiff4 = (float) (Float.parseFloat(weightSamples[4]) - ((Float.parseFloat(height) - 100) * 0.9 * 1.2));


        if(weightDiff0 <= 0) weightDiff0 = 1;
        if(weightDiff1 <= 0) weightDiff1 = 1;
        if(weightDiff2 <= 0) weightDiff2 = 1;
        if(weightDiff3 <= 0) weightDiff3 = 1;
        if(weightDiff4 <= 0) weightDiff4 = 1;



        // 기준 몸무게((신장 - 100) * 0.9)와 비교해 막대 높이를 정함
        for (int i = 0; i < 5; i++) {

            float a = (float) (((Float.parseFloat(weightSamples[i])/((Float.parseFloat(height) - 100)*0.9))-1)*25);
            float b = (float) ((((Float.parseFloat(height) - 100)*0.9/Float.parseFloat(weightSamples[i]))-1)*20);

            // A weight exactly at the reference gets 4, while weights just above or below start
            // from 4.3; for a height of 170 the reference is 63.
            if((Float.parseFloat(weightSamples[i]))-((Float.parseFloat(height) - 100)*0.9) == 0) {

                barHeights[i] = 4;

            }

            if((Float.parseFloat(weightSamples[i]))-((Float.parseFloat(height) - 100)*0.9) > 0) {

                // Above the reference the height is 4.3 + (weight / ref - 1) * 25, capped at 10.
                // With ref 63, a weight of 70 gives 4.3 + 0.111 * 25 = 7.08, and weights above
                // about 77.4 hit the cap.
                barHeights[i] = (float) (4.3f + ((( Float.parseFloat(weightSamples[i])/((Float.parseFloat(height) - 100)*0.9))-1)*25));
                if(barHeights[i] > 10f) barHeights[i] = 10f;
            }

            if((Float.parseFloat(weightSamples[i]))-((Float.parseFloat (height) - 100)*0.9) < 0) {

                // Below the reference the height is 4.3 - (ref / weight - 1) * 8, floored at 1.
                // With ref 63, a weight of 56 gives 4.3 - 0.125 * 8 = 3.3, and weights under about
                // 44.6 hit the floor.
                barHeights[i] =(float)( 4.3f - (((((Float.parseFloat(height) - 100)*0.9)/Float.parseFloat(weightSamples[i]))-1)*8));
                if(barHeights[i] < 1f) barHeights[i] = 1.0f;
            }

        }
        }

        // The sixth value, 10, does not come from data, so the last bar always shows full height.
        chartValues = new float[][]{
                {barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
                {7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 5}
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

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 1:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 2:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 3:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 4:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 5:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#4893ff"));
                    break;
                case 6:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 7:

                    if(chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f){
                    }

                    barSet.setColor(Color.parseColor("#c8dffc"));
                    break;
            }
            set.addBar(barSet);
        }


        // The bars go in as one set, which refresh addresses as set index 0.
        chartView.addData(set);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#4893ff"));
        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // The caller's callback runs only after the show animation finishes.
        Runnable chartEndAction = new WeightChartCallback(this, callback);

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
