/*
 * Draws a five-bar body-fat chart on a card, animates it in and out, and switches between two
 * fixed rows of values. The constructor finds the BarChartView inside the card. drawChart builds
 * one BarSet from the labels and row 0, styles the chart and plays the entry animation. refresh
 * overwrites that set with row 0 or row 1, depending on alternate. Every override calls the
 * ChartBase version first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class BodyFatBarChart extends ChartBase{

    private final BarChartView chart;
    /**
     * There is one label per bar, and the loop in drawChart runs labels.length times, so this
     * array sets the bar count.
     */
    private final String[] labels = new String[]{"1일","2일","3일","4일","5일"};
    /**
     * Each of the two rows has five values, one per label. refresh copies a whole row onto the
     * set, so each row's length must match the label count.
     */
    private final float[][] values = new float[][]{{6.5f,8.5f,2.5f,10f,6.5f},{7.5f, 3.5f, 5.5f, 4, 6.5f}};
    private final Context context;

    public BodyFatBarChart(CardView card, Context context){
        super(card);

        // The cast throws if the view with id chart3 in the card is not a BarChartView.
        this.chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable endAction){
        super.drawChart(endAction);

        com.db.chart.model.BarSet dataset = new com.db.chart.model.BarSet();

        for ( int index = 0 ; index < labels.length ; index++){
            // Each bar takes the label and the row 0 value at the same index; for example, index 3
            // gives a bar with the fourth label and height 10.
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(labels[index], values[0][index]);
            // every bar gets the same colour; the threshold checks have no effect
            switch (index){
                case 0:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 1:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 2:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 3:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 4:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 5:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 6:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
                case 7:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.setColor(Color.parseColor("#d2e4f9"));
                    break;
            }
            dataset.addBar(bar);
        }

        chart.addData(dataset);
        // fromDpToPx converts dp to pixels for the current screen density, so the 40 dp spacing
        // and 2 dp corners look the same on every device.
        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chart.setBarBackgroundColor(Color.parseColor("#8bb4fc"));

        chart.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // The wrapper gets this chart and the caller's endAction, and it is the wrapper that runs
        // when the entry animation ends.
        ForwardingRunnable2 ln = new ForwardingRunnable2(this,endAction);
        // The order array makes bar 1 enter first, then bars 0, 2, 3 and 4, with successive bars
        // overlapping by 0.7.
        chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f,new int[]{1,0,2,3,4}).setEndAction(ln));
    }

    @Override
    public void animate(Runnable endAction){
        super.animate(endAction);
        chart.dismissAllTooltips();
        chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3, 1}).setEndAction(endAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        this.chart.dismissAllTooltips();
        // alternate is inherited from ChartBase. Set index 0 is the only set the code adds, in
        // drawChart, so drawChart must have run before refresh.
        if (alternate)
            this.chart.updateValues(0, values[1]);
        else
            this.chart.updateValues(0, values[0]);
            // This runs after either branch, because the else covers only the line above it. It
            // redraws the chart with the new values.
            this.chart.notifyDataUpdate();
    }
}
