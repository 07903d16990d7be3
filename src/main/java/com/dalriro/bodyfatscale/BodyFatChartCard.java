/*
 * Builds a six-bar chart from the five most recent body fat readings, scaled by sex into a 1 to 10
 * range, plus a fixed sixth bar at 10. drawChart reads the sex and the readings from
 * BodyFatDatabase, fills chartValues, adds one bar set to the chart view and starts the show
 * animation, whose end runs finishAction through a BodyFatChartRunner. animate plays the dismiss
 * animation. refresh switches set 0 between the two rows of chartValues, so it needs drawChart to
 * have run first, since chartValues is null until then.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public  class BodyFatChartCard extends ChartBase {

    private final Context context;
    private final BarChartView chartView;
    /**
     * One label per bar; drawChart uses its length as the bar count, so it must match the six
     * entries in each row of chartValues.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Row 0 holds the scaled readings and row 1 a fixed set of heights; refresh shows one row or
     * the other in set 0.
     */
    private float[][] chartValues;

    /**
     * Taken from the last row of the first table; it keeps its earlier value when that table is
     * empty.
     */
    String sex;
    /**
     * Oldest to newest: slot 4 is the newest reading and slot 0 the fifth newest, with slots that
     * have no row of their own repeating the oldest reading found.
     */
    String[] fatValues = new String[5];
    /**
     * Bar heights kept within 1 to 10; as a field they keep values from an earlier drawChart when
     * a later call takes neither sex branch.
     */
    float[] fatFloats = new float[5];


    double barValue0;
    double barValue1;
    double barValue2;
    double barValue3;
    double barValue4;

    //생성자
    public BodyFatChartCard(CardView card, Context context) {
        super(card);

        // The card passed in must contain a BarChartView with id chart3, since every chart call
        // below goes through this view.
        chartView = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable finishAction) {
        super.drawChart(finishAction);

        //DB 불러오기
        Cursor calendarCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyFatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);//FirstCursor - DB 받을 Cursor 설정
        // moveToLast returns false on an empty cursor, so the count check guards the read that
        // follows.
        firstCursor.moveToLast();
        if (firstCursor.getCount()> 0){
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();

        bodyFatCursor.moveToLast();
        if (bodyFatCursor.getCount() > 0) {
            // Every slot first gets the newest reading, and each step back overwrites the slots
            // below it; with three rows A, B, C (C newest) the array ends as A, A, A, B, C.
            fatValues[4] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
            fatValues[3] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
            fatValues[2] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
            fatValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
            fatValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));

            // Each nested level runs only while another older row exists, so the cursor never
            // moves before the first row.
            if (bodyFatCursor.getCount() > 1) {
                bodyFatCursor.moveToPrevious();

                fatValues[3] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                fatValues[2] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                fatValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                fatValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));

                if (bodyFatCursor.getCount() > 2) {
                    bodyFatCursor.moveToPrevious();

                    fatValues[2] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                    fatValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                    fatValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));

                    if (bodyFatCursor.getCount() > 3) {
                        bodyFatCursor.moveToPrevious();

                        fatValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                        fatValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));

                        if (bodyFatCursor.getCount() > 4) {
                            bodyFatCursor.moveToPrevious();

                            fatValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
                        }
                    }
                }
            }
        }

        // With no "first" row or no readings, fatFloats stays at 0. A value other than "1"
        // or "2" leaves fatFloats at 0, and those bars are drawn at 0.
        if ("1".equals(sex) && fatValues[4] != null){
            // Double.parseDouble throws on text that is not a number, so all five slots must hold
            // numeric readings here.
            barValue0 = (Double.parseDouble(fatValues[0]) / 4) + 1;
            barValue1 = (Double.parseDouble(fatValues[1]) / 4) + 1;
            barValue2 = (Double.parseDouble(fatValues[2]) / 4) + 1;
            barValue3 = (Double.parseDouble(fatValues[3]) / 4) + 1;
            barValue4 = (Double.parseDouble(fatValues[4]) / 4) + 1;

            if (barValue0 <= 0){ barValue0 = 1;}
            if (barValue1 <= 0){ barValue1 = 1;}
            if (barValue2 <= 0){ barValue2 = 1;}
            if (barValue3 <= 0){ barValue3 = 1;}
            if (barValue4 <= 0){ barValue4 = 1;}

            for (int i = 0; i < 5; i++){
                // Height is reading / 4.3 + 1; a reading of 21.5 gives 6, and 43 gives 11, which
                // the cap below brings down to 10.
                fatFloats[i] = (float) ((Double.parseDouble(fatValues[i])/ 4.3) + 1);

                // Clamping keeps every bar between 1 and the fixed sixth bar's height of 10.
                if (fatFloats[i] >= 10){ fatFloats[i] = 10;}
                if (fatFloats[i] <= 1){ fatFloats[i] = 1;}

            }
        }
        // Sex "2" takes this branch instead of the one above; it uses a larger divisor, so the
        // same reading gives a shorter bar.
        if ("2".equals(sex) && fatValues[4] != null){
            barValue0 = ((Double.parseDouble(fatValues[0]) - 22) / 1.9);
            barValue1 = ((Double.parseDouble(fatValues[1]) - 22) / 1.9);
            barValue2 = ((Double.parseDouble(fatValues[2]) - 22) / 1.9);
            barValue3 = ((Double.parseDouble(fatValues[3]) - 22) / 1.9);
            barValue4 = ((Double.parseDouble(fatValues[4]) - 22) / 1.9);

            if (barValue0 <= 0){ barValue0 = 1;}
            if (barValue1 <= 0){ barValue1 = 1;}
            if (barValue2 <= 0){ barValue2 = 1;}
            if (barValue3 <= 0){ barValue3 = 1;}
            if (barValue4 <= 0){ barValue4 = 1;}

            for (int i = 0; i < 5; i++){
                // Height is reading / 6.1 + 1; a reading of 30.5 gives 6, and a reading of 0 gives
                // 1.
                fatFloats[i] = (float) ((Double.parseDouble(fatValues[i])/ 6.1) + 1);

                if (fatFloats[i] >= 10){ fatFloats[i] = 10;}
                if (fatFloats[i] <= 1){ fatFloats[i] = 1;}

            }
        }

        // Row 0 pairs the five scaled readings with a fixed sixth height of 10; row 1 is what
        // refresh shows while the inherited alternate flag is set.
        chartValues = new float[][] {
                { fatFloats[0], fatFloats[1], fatFloats[2], fatFloats[3], fatFloats[4], 10
                },
                { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10
                }
        };


        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        com.db.chart.model.Bar bar;

        // One bar per label, its height taken from row 0, and its index picks its color in the
        // switch.
        for (int i = 0; i < dayLabels.length; i++) {
            bar = new com.db.chart.model.Bar(dayLabels[i],  chartValues[0][i]);

            switch (i){
                case 0 :
                    // The first bar takes a different shade when its height is at most 2.5.
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d9e5f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 1 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 2 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 3 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 4 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 5 :
                    // The fixed sixth bar uses the same color as the bar background set below.
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#8bb4fc" : chartValues[0][i] <= 6.5f ? "#8bb4fc" : "#8bb4fc"));
                    break;
                case 6 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
                case 7 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
            }

            barSet.addBar(bar);
        }

        // This set is index 0 in the view, which refresh later updates in place.
        chartView.addData(barSet);

        // Spacing and corner radius are given in dp and converted to pixels for the view.
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chartView.setBarBackgroundColor(Color.parseColor("#8bb4fc"));




        // Axes and labels are all turned off, so only the bars are drawn.
        chartView
                .setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));


        // Runs finishAction once the show animation has ended.
        Runnable animationEnd = new BodyFatChartRunner(this, finishAction);

        // The overlap factor and order array stagger the bar animations; here the second bar
        // starts before the first.
        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
                .setEndAction(animationEnd));
    }

    @Override
    public void animate(Runnable finishAction) {
        super.animate(finishAction);
        // Open tooltips are cleared before the bars animate out.
        chartView.dismissAllTooltips();

        // finishAction is passed directly as the end action here, with no runner around it.
        chartView.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 })
                .setEndAction(finishAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();

        // alternate comes from ChartBase; both rows have six heights, one for each bar in set 0.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        // Applies the heights just given for set 0 to the drawn chart.
        chartView.notifyDataUpdate();
    }



}
