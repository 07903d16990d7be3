/*
 * Draws a six-bar bone chart on a card. drawChart reads the user's sex from the last row of the
 * first table and samples five bone readings across the bodyfat table. It maps each reading to a
 * score from 1 to 10, then shows the bars with an animation whose end runs the caller's action.
 * The five scores plus a fixed full-height sixth bar form row 0 of chartValues, and row 1 holds
 * fixed values. refresh switches the bar set between the two rows, animate dismisses the bars, and
 * only drawChart fills chartValues, so it has to run before refresh.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.Tools;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.BarChartView;
import com.db.chart.view.animation.Animation;

public class BoneChartCard2 extends ChartBase {

    private final Context context;

    private final BarChartView chart;


    double boneScore0, boneScore1, boneScore2, boneScore3, boneScore4;
    String sex;
    /**
     * The bar loop runs once per label, so this count of six must match the six columns of each
     * chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Row 0 holds the five scores and row 1 fixed values; refresh shows one or the other.
     */
    private float[][] chartValues;
    float[] scores = new float[5];
    String[] boneValues = new String[5];

    public BoneChartCard2(CardView card, Context context) {
        super(card);

        chart = (BarChartView) card.findViewById(R.id.chart3);

        this.context = context;
    }

    /**
     * Calls the base first, then reads the tables, scores the readings, builds the bars and starts
     * the show animation.
     */
    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);

        BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);

        // If the first table is empty, sex keeps its earlier value, null on the first call, and
        // then neither scoring branch below runs.
        firstCursor.moveToLast();
        if (firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();

        bodyCursor.moveToFirst();
        if (bodyCursor.getCount() > 0) {
            // Sample the first record, the records at each quarter of the history and the last one
            boneValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("bone"));
            for (int i = 1; i <= 3; i++) {
                bodyCursor.moveToFirst();
                // Steps forward floor(n * i / 4) rows from the first: with n = 10 rows the five
                // samples are rows 0, 2, 5, 7 and 9, and with a single row all five are row 0.
                for (int k = 0; k < ((bodyCursor.getCount() * i) / 4); k++) {
                    bodyCursor.moveToNext();
                }
                boneValues[i] = bodyCursor.getString(bodyCursor.getColumnIndex("bone"));
            }
            bodyCursor.moveToLast();
            boneValues[4] = bodyCursor.getString(bodyCursor.getColumnIndex("bone"));
        }
        bodyCursor.close();


                // Scoring needs sex "1" or "2" and a first reading; otherwise scores keep their
                // earlier values, zeros on the first call. A reading that is not a number makes
                // parseDouble throw.
                if("1".equals(sex) && boneValues[0] != null) {
                    boneScore0 = (Double.parseDouble(boneValues[0]) - 2.20)/0.04;
                    boneScore1 = (Double.parseDouble(boneValues[1]) - 2.20)/0.04;
                    boneScore2 = (Double.parseDouble(boneValues[2]) - 2.20)/0.04;
                    boneScore3 = (Double.parseDouble(boneValues[3]) - 2.20)/0.04;
                    boneScore4 = (Double.parseDouble(boneValues[4]) - 2.20)/0.04;

                    if (boneScore0 <= 0) boneScore0 = 1;
                    if (boneScore1 <= 0) boneScore1 = 1;
                    if (boneScore2 <= 0) boneScore2 = 1;
                    if (boneScore3 <= 0) boneScore3 = 1;
                    if (boneScore4 <= 0) boneScore4 = 1;


                    for(int i = 0; i < 5; i++) {
                        // Linear map around 2.40 at 7 points per unit, clamped to 1..10: a reading
                        // of 3.0 gives 5 + 7 * 0.6 = 9.2, and 1.7 gives 0.1, which is raised to 1.
                        scores[i] = (float)(5.0 + 7.0*(Double.parseDouble(boneValues[i]) - 2.40));
                        if (scores[i] <= 1.0)scores[i] = 1;
                        if (scores[i] >= 10.0)scores[i] = 10;
                    }

                }
                if("2".equals(sex) && boneValues[0] != null) {
                    boneScore0 = (Double.parseDouble(boneValues[0]) - 1.50)/0.06;
                    boneScore1 = (Double.parseDouble(boneValues[1]) - 1.50)/0.06;
                    boneScore2 = (Double.parseDouble(boneValues[2]) - 1.50)/0.06;
                    boneScore3 = (Double.parseDouble(boneValues[3]) - 1.50)/0.06;
                    boneScore4 = (Double.parseDouble(boneValues[4]) - 1.50)/0.06;

                    if (boneScore0 <= 0) boneScore0 = 1;
                    if (boneScore1 <= 0) boneScore1 = 1;
                    if (boneScore2 <= 0) boneScore2 = 1;
                    if (boneScore3 <= 0) boneScore3 = 1;
                    if (boneScore4 <= 0) boneScore4 = 1;


                    for(int i = 0; i < 5; i++) {
                        // Same map centred on 2.1: a reading of 2.5 gives 5 + 7 * 0.4 = 7.8, and
                        // 3.5 gives 14.8, which is capped at 10.
                        scores[i] = (float)(5.0 + 7.0*(Double.parseDouble(boneValues[i]) - 2.1));
                        if (scores[i] <= 1.0)scores[i] = 1;
                        if (scores[i] >= 10.0)scores[i] = 10;
                    }
                }





                // The sixth column is 10 in both rows, so that bar stays at full height whichever
                // row is shown.
                chartValues = new float[][] {{scores[0], scores[1],scores[2], scores[3], scores[4], 10.0f}, {7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10.0f}};





        BarSet chartSet = new BarSet();
        // One bar per label from row 0; only the sixth bar, index 5, gets the darker colour, which
        // matches the bar background, and the others get the light one.
        for (int i = 0; i < dayLabels.length; i++) {
            Bar bar = new Bar(dayLabels[i], chartValues[0][i]);
            switch(i) {
                case 0:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 1:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 2:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 3:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 4:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));

                    break;
                case 5:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#e5c3de"));

                    break;
                case 6:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 7:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
            }
            chartSet.addBar(bar);
        }

        // refresh later updates set index 0, which is the set added here.
        chart.addData(chartSet);
        chart.setBarSpacing(Tools.fromDpToPx(40));
        chart.setRoundCorners(Tools.fromDpToPx(2));
        chart.setBarBackgroundColor(Color.parseColor("#e5c3de"));

        // Axes and both label rows are turned off, so only the bars are drawn.
        chart.setXAxis(false).setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

        // Wrapping action means it runs only after the show animation ends.
        Runnable callback = new BoneChartCallback(this, action);
        chart.show(new Animation().setOverlap( 0.7f, new int[] {1, 0, 2, 3, 4, 5}).setEndAction(callback));
    }

    @Override
    public void animate(Runnable action) {
        super.animate(action);

        chart.dismissAllTooltips();
        // Unlike drawChart, action goes straight to the dismiss animation as its end action.
        chart.dismiss(new Animation().setOverlap( 0.7f, new int[] {0, 2, 1, 3, 1, 5}).setEndAction(action));
    }

    /**
     * Puts row 1 into set 0 when the inherited alternate flag is set, row 0 otherwise, then asks
     * the chart to redraw.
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
