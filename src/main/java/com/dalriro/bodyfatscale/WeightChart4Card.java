/*
 * Scores up to five sampled weights against a standard weight derived from the stored height. It
 * shows them as the first five of six bars, with the sixth fixed at 10. drawChart reads the last
 * height from first2, samples the bodyfat weights, builds the bars and stores both value rows in
 * chartValues. refresh later switches between that score row and a fixed second row.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

/**
 * Displays a bar chart of scores computed from the stored weights and the height.
 */
public class WeightChart4Card extends ChartBase {

    private final BarChartView chart;

    private final Context context;

    /**
     * Six labels, so the bar loop below reaches only indexes 0 to 5.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * height, weights, scores and the adjustedWeight fields persist across draws, so a draw that
     * finds no rows keeps the values of the previous one.
     */
    String height;

    String [] weights = new String[5];

    float [] scores = new float[5];

    float adjustedWeight0;
    float adjustedWeight1;
    float adjustedWeight2;
    float adjustedWeight3;
    float adjustedWeight4;


    /**
     * Assigned only in drawChart and read by refresh, so drawChart has to run before any refresh.
     */
    private float [][] chartValues;

    public WeightChart4Card(CardView card3, Context context) {
        super(card3);
        chart = (BarChartView) card3.findViewById(R.id.chart3);

        this.context = context;
    }

    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);

        BodyFatDatabase.query("calendar", null, null,null,null);
        Cursor bodyfatCursor = BodyFatDatabase.query("bodyfat", null,null,null,null);

        Cursor cursor = BodyFatDatabase.query("first2", null,null,null,null);

        // first2 쿼리의 위치를 last 위치로 이동.
        cursor.moveToLast();

        // With no "first2" rows height stays null, and the parsing further down is skipped.
        if (cursor.getCount() > 0) {
            height = cursor.getString(cursor.getColumnIndex("tall"));
        }

        cursor.close();
        bodyfatCursor.moveToFirst();

        // With no "bodyfat" rows the weights stay null, and the parsing further down is skipped.
        if(bodyfatCursor.getCount()>0){
            weights[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("weight"));
            // Takes row count*i/4 for i from 1 to 3, using integer division, between the first and
            // last rows. With 10 rows the five samples are rows 0, 2, 5, 7 and 9; with a single
            // row all five are row 0.
            for(int i=1; i<=3; i++){
                // Rewinds on each pass, so the inner loop counts forward from row 0.
                bodyfatCursor.moveToFirst();
                for(int j=0; j<(bodyfatCursor.getCount()*i)/4; j++){
                    bodyfatCursor.moveToNext();
                }
                weights[i] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("weight"));
            }

            bodyfatCursor.moveToLast();
            weights[4] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("weight"));
        }

        bodyfatCursor.close();

        // Only weights[0] is checked, but the branch above fills all five slots together. A
        // non-numeric height or weight makes parseFloat throw.
        if (height != null && weights[0] != null) {
            // Subtracts 1.2 times the standard weight (height - 100) * 0.9. Height 170 gives 63 *
            // 1.2 = 75.6, so a weight of 80 becomes 4.4.
            adjustedWeight0 = (float)(Float.parseFloat(weights[0]) - (Float.parseFloat(height)-100) * 0.9 * 1.2);
            adjustedWeight1 = (float)(Float.parseFloat(weights[1]) - (Float.parseFloat(height)-100) * 0.9 * 1.2);
            adjustedWeight2 = (float)(Float.parseFloat(weights[2]) - (Float.parseFloat(height)-100) * 0.9 * 1.2);
            adjustedWeight3 = (float)(Float.parseFloat(weights[3]) - (Float.parseFloat(height)-100) * 0.9 * 1.2);
            adjustedWeight4 = (float)(Float.parseFloat(weights[4]) - (Float.parseFloat(height)-100) * 0.9 * 1.2);
        }

        // Values of zero or below are raised to 1, so after these lines every adjusted weight is
        // above 0.
        if(adjustedWeight0 <= 0) adjustedWeight0 = 1;
        if(adjustedWeight1 <= 0) adjustedWeight1 = 1;
        if(adjustedWeight2 <= 0) adjustedWeight2 = 1;
        if(adjustedWeight3 <= 0) adjustedWeight3 = 1;
        if(adjustedWeight4 <= 0) adjustedWeight4 = 1;

        // Stops at the first missing weight, or at once if the height is missing; slots it does
        // not reach keep their earlier scores, which are 0 at first.
        for(int i = 0; i<5 && height != null && weights[i] != null; i++) {
            float overRatio = (float)((Float.parseFloat(weights[i]) / ((Float.parseFloat(height)-100) * 0.9) - 1) * 25);
            float underRatio = (float)(((Float.parseFloat(height)-100) * 0.9 / Float.parseFloat(weights[i]) - 1) * 20);

            // 표준 체중과 같으면 4, 크거나 작으면 차이에 따라 점수를 조정.
            if (Float.parseFloat(weights[i]) - (Float.parseFloat(height)-100) * 0.9 == 0) {
                scores[i] = 4;
            }
            // Above standard: with height 170 the standard is 63, and a weight of 70 scores 4.3 +
            // (70/63 - 1) * 25 ≈ 7.08. From about 77.4 upward the score is capped at 10.
            if (Float.parseFloat(weights[i]) - (Float.parseFloat(height)-100) * 0.9 > 0) {
                scores[i] = (float)(4.3f + (Float.parseFloat(weights[i]) / ((Float.parseFloat(height)-100) * 0.9) - 1) * 25);
                if (scores[i] > 10) scores[i] = 10;
            }
            // Below standard: a weight of 56 scores 4.3 - (63/56 - 1) * 8 = 3.3. The score stops
            // at 1 once the standard weight is about 1.41 times the weight.
            if (Float.parseFloat(weights[i]) - (Float.parseFloat(height)-100) * 0.9 < 0) {
                scores[i] = (float)(4.3f - ((Float.parseFloat(height)-100) * 0.9 / Float.parseFloat(weights[i]) - 1) * 8);
                if (scores[i] < 1) scores[i] = 1;
            }
        }

        // Row 0 holds the five scores plus a fixed 10 for the sixth bar; row 1 is a fixed set that
        // refresh shows on every other update.
        chartValues = new float[][]{
                {scores[0], scores[1], scores[2], scores[3], scores[4], 10.f},
                {7.5f, 3.5f, 5.5f, 4.f, 6.5f, 5.f}
        };

        com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            // The color depends only on the index: bars 0 to 4 take the light color, and bar 5,
            // the fixed 10, takes the darker one that also fills the bar background.
            switch (i) {
                case 0:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 1:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 2:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 3:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 4:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 5:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#4893ff"));
                    break;
                case 6:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
                case 7:
                    if (chartValues[0][i] <= 2.5f || chartValues[0][i] <= 6.5f) {}
                    bar.setColor(Color.parseColor("#c8dffc"));
                    break;
            }

            set.addBar(bar);
        }

        chart.addData(set);
        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
        chart.setBarBackgroundColor(Color.parseColor("#4893ff"));

        // Unlike the alarm chart, X labels are set to NONE, so the day labels are not shown.
        chart.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // ChartRunnable runs the caller's action when the show animation ends; with
        // resumeRunnable, that re-enables the buttons.
        ChartRunnable endAction = new ChartRunnable(this, action);

        // The six bars enter with overlap 0.7 in the listed index order.
        chart.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(endAction));
    }

    @Override
    public void animate(Runnable action) {
        super.animate(action);

        chart.dismissAllTooltips();
        // The passed action runs once the bars are dismissed; from the play button that action is
        // playRunnable, which leads to a redraw.
        chart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5})
                .setEndAction(action));
    }

    @Override
    public void refresh() {
        super.refresh();

        chart.dismissAllTooltips();
        // The first refresh after a draw shows the fixed row 1, and the next one shows the scores
        // again.
        if (alternate) {
            chart.updateValues(0, chartValues[1]);
        } else {
            chart.updateValues(0, chartValues[0]);
        }
        chart.notifyDataUpdate();
    }
}
