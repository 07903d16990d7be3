/*
 * Draws a four-bar month chart from fixed values, not from the database, colouring each bar by a
 * threshold on its value. drawChart must run before refresh, because refresh updates data set 0,
 * which drawChart adds. refresh shows the second value set while the inherited alternate flag is
 * set. animate dismisses the bars and then runs the given end action.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

/**
 * Card holder of the log page's month tab: a four-bar chart, one bar per week, between the week
 * card (BodyFatBarChart) and the year card (BarChartHolder); it can swap between two value sets.
 */
public class Dispatcher extends ChartBase {
    private final BarChartView chartView;
    private final String[] labels = {"1주", "2주", "3주", "4주"};
    /**
     * Two fixed sets, each with one value per label. Set 0 is drawn first, and refresh switches
     * between them.
     */
    private final float[][] values = {new float[]{5.5f, 7.5f, 3.5f, 9.0f}, new float[]{7.5f, 3.5f, 5.5f, 4.0f}};

    public Dispatcher(CardView itemView, Context context) {
        super(itemView);
        this.chartView = (BarChartView) itemView.findViewById(R.id.chart3);
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);
        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        for (int i = 0; i < this.labels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(this.labels[i], this.values[0][i]);
            // Up to 2.5 gives the first colour, up to 6.5 the second, above it the third.
            bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
            barSet.addBar(bar);
        }
        this.chartView.addData(barSet);
        this.chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
        this.chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
        this.chartView.setBarBackgroundColor(Color.parseColor("#696969"));
        this.chartView.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));
        // The end action is wrapped in DelegatingRunnable2 together with this holder rather than
        // passed on directly.
        this.chartView.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3}).setEndAction(new DelegatingRunnable2(this, endAction)));
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        this.chartView.dismissAllTooltips();
        this.chartView.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3}).setEndAction(endAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        this.chartView.dismissAllTooltips();
        // Only set 0 exists, so that is the one updated.
        this.chartView.updateValues(0, this.alternate ? this.values[1] : this.values[0]);
        this.chartView.notifyDataUpdate();
    }
}
