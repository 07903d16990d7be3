package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

/**
 * Bar chart with fixed labels and two rows of sample values; refresh switches rows on the
 * alternate flag.
 */
public class BodyFatBarChart extends ChartBase{

    private final BarChartView chart;
    private final String[] labels = new String[]{"1일","2일","3일","4일","5일"};
    /**
     * Each row needs at least labels.length entries, or drawChart and refresh index past the end.
     */
    private final float[][] values = new float[][]{{6.5f,8.5f,2.5f,10f,6.5f},{7.5f, 3.5f, 5.5f, 4, 6.5f}};
    private final Context context;

    public BodyFatBarChart(CardView card, Context context){
        super(card);

        this.chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable endAction){
        super.drawChart(endAction);

        com.db.chart.b.b dataset = new com.db.chart.b.b();

        // One bar per label. Five labels give five bars, all filled from the first row.
        for ( int index = 0 ; index < labels.length ; index++){
            com.db.chart.b.a_2 bar = new com.db.chart.b.a_2(labels[index], values[0][index]);
            // every bar gets the same colour; the threshold checks have no effect
            switch (index){
                case 0:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 1:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 2:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 3:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 4:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 5:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 6:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
                case 7:
                    if(values[0][index] <= 2.5f) {
                    }else if(values[0][index] <= 6.5f) {
                    }
                    bar.a(Color.parseColor("#d2e4f9"));
                    break;
            }
            dataset.a(bar);
        }

        // The dataset is added before styling so the spacing and corner settings apply to these
        // bars.
        chart.a(dataset);
        chart.setBarSpacing(com.db.chart.a_2.a(40f));
        chart.setRoundCorners(com.db.chart.a_2.a(2f));
        chart.setBarBackgroundColor(Color.parseColor("#8bb4fc"));

        chart.a(false)
                .b(false)
                .b(com.db.chart.view.b.NONE)
                .a(com.db.chart.view.b.NONE)
                .b(Color.parseColor("#FFFFFF"))
                .c(Color.parseColor("#86705c"));

        // Wraps endAction so the caller's callback fires after the entry animation finishes.
        ForwardingRunnable2 ln = new ForwardingRunnable2(this,endAction);
        // The order array has one entry per bar. Keep it the same length as labels when bars are
        // added or removed.
        chart.a(new com.db.chart.view.a.a_2().a(0.7f,new int[]{1,0,2,3,4}).a(ln));
    }

    @Override
    public void animate(Runnable endAction){
        super.animate(endAction);
        chart.c();
        // Built fresh on each call. Its order array also holds five entries to match the five
        // bars.
        chart.b(new com.db.chart.view.a.a_2().a(0.7f, new int[]{0, 2, 1, 3, 1}).a(endAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        // The chart is reset first so the new row replaces the shown values instead of joining
        // them.
        this.chart.c();
        if (alternate)
            this.chart.a(0, values[1]);
        else
            this.chart.a(0, values[0]);
            this.chart.b();
    }
}
