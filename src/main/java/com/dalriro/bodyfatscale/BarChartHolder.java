/*
 * Builds and animates a four-bar chart inside a card from two fixed rows of values, of which only
 * the first is drawn at first. drawChart fills a BarSet from labels and the first row, colours
 * each bar by threshold, styles the chart and shows it with a staggered entry. animate dismisses
 * the bars. refresh swaps the plotted values between the two rows according to the inherited
 * alternate flag. Each override calls the ChartBase version first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class BarChartHolder extends ChartBase {
    private final BarChartView chartView;
    private final Context context;
    /**
     * Labels for the bars; their length sets how many bars drawChart creates, so each row of
     * values needs at least that many entries.
     */
    private final String[] labels = {"3달", "6달", "9달", "1년"};
    /**
     * Two rows of four values: drawChart and refresh use row 0 when alternate is false, and
     * refresh uses row 1 when it is true.
     */
    private final float[][] values = {new float[]{6.5f, 8.5f, 2.5f, 10.0f}, new float[]{7.5f, 3.5f, 5.5f, 4.0f}};

    public BarChartHolder(CardView itemView, Context context) {
        super(itemView);
        this.chartView = (BarChartView) itemView.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);
        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        for (int i = 0; i < this.labels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(this.labels[i], this.values[0][i]);
            // Bar colour depends on which range the value falls in
            switch (i) {
                // Every case applies the same thresholds to values[0][i]: up to 2.5 takes the
                // first colour, above 2.5 up to 6.5 the second, and anything higher the third.
                case 0:
                    // Index 0 holds 6.5, which fails the 2.5 test but passes the inclusive 6.5
                    // test, so this bar gets the middle colour.
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 1:
                    // Index 1 holds 8.5, above both limits, so it gets the last colour.
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 2:
                    // Index 2 holds exactly 2.5, which passes the first, inclusive test and takes
                    // the first colour.
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 3:
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 4:
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 5:
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 6:
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
                case 7:
                    bar.setColor(Color.parseColor(this.values[0][i] <= 2.5f ? "#02145e" : this.values[0][i] <= 6.5f ? "#0a9e2a" : "#bcaf17"));
                    break;
            }
            barSet.addBar(bar);
        }
        // refresh later changes the values of this set in place through set index 0.
        this.chartView.addData(barSet);
        this.chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
        this.chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
        this.chartView.setBarBackgroundColor(Color.parseColor("#696969"));
        this.chartView.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));
        // The entry animation gets this wrapper, built from this holder and the caller's runnable,
        // instead of endAction itself.
        ForwardingRunnable3 overridenEndAction = new ForwardingRunnable3(this, endAction);
        // The 0.7 overlap staggers the bars in the order 1, 0, 2, 3.
        this.chartView.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3}).setEndAction(overridenEndAction));
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        // Open tooltips are removed before the exit animation starts.
        this.chartView.dismissAllTooltips();
        // Unlike drawChart, the caller's endAction is passed unwrapped here, and the bars leave in
        // the order 0, 2, 1, 3.
        this.chartView.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3}).setEndAction(endAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        this.chartView.dismissAllTooltips();
        // Both rows hold four values, one per bar built in drawChart; notifyDataUpdate then
        // redraws with them.
        if (this.alternate) {
            this.chartView.updateValues(0, this.values[1]);
        } else {
            this.chartView.updateValues(0, this.values[0]);
        }
        this.chartView.notifyDataUpdate();
    }
}
