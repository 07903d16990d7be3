/*
 * Builds a six-bar chart from the visceralfat column of the bodyfat table and animates it onto a
 * card. drawChart samples five readings spread from the first row to the last, divides each by
 * 1.4, clamps the result to 1 through 10, and adds a sixth bar fixed at 10. chartValues keeps
 * those heights and a fixed alternate series, and refresh swaps between them by the inherited
 * alternate flag, so drawChart must run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class VisceralFatChartCard4 extends ChartBase {

    String sex;
    private float[][] chartValues;
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    float[] barHeights = new float[5];
    /**
     * Five visceralfat strings in table order: the first row, the rows at one, two and three
     * quarters of the count, and the last row.
     */
    String[] rawValues = new String[5];

    double firstLevel;
    double secondLevel;
    double thirdLevel;
    double fourthLevel;
    double fifthLevel;

    private final BarChartView chartView;
    private final Context context;

    public VisceralFatChartCard4(CardView card, Context c) {
        super(card);
        context = c;
        // chart3 has to be a BarChartView inside the card, or this cast throws ClassCastException.
        chartView = (BarChartView)card.findViewById(R.id.chart3);
    }

    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);

        BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor curb = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor curs = BodyFatDatabase.query("first",null,null,null,null);
        curs.moveToLast();

        // The count check stops a read after moveToLast has failed on an empty first table.
        if(curs.getCount()> 0) {
            sex = curs.getString(curs.getColumnIndex("sex"));
        }
        curs.close();

        curb.moveToFirst();
        if(curb.getCount() > 0) {
            // 첫 기록, 1/4 지점마다의 기록, 마지막 기록을 꺼낸다.
            rawValues[0] = curb.getString(curb.getColumnIndex("visceralfat"));
            // Quarter i is reached by stepping count*i/4 times from the first row in integer math.
            // For example, 10 rows give rows 0, 2, 5, 7 and 9, and one row gives row 0 for all
            // five.
            for (int i = 1; i <= 3; i++) {
                // Each sample restarts at the first row, so the step count is an absolute position
                // and not an offset from the previous sample.
                curb.moveToFirst();
                for (int j = 0; j < curb.getCount() * i / 4; j++) {
                    curb.moveToNext();
                }
                rawValues[i] = curb.getString(curb.getColumnIndex("visceralfat"));
            }
            curb.moveToLast();
            rawValues[4] = curb.getString(curb.getColumnIndex("visceralfat"));
        } else {
            java.util.Arrays.fill(rawValues, "0");
        }
        // With an empty table rawValues holds "0", so every level and bar below is raised to its
        // minimum of 1.
        curb.close();


        firstLevel = (Double.parseDouble(rawValues[0])-1)/1.5      ;
        secondLevel = (Double.parseDouble(rawValues[1])-1)/1.5 ;
        thirdLevel = (Double.parseDouble(rawValues[2])-1)/1.5      ;
        fourthLevel = (Double.parseDouble(rawValues[3])-1)/1.5;
        fifthLevel = (Double.parseDouble(rawValues[4])-1)/1.5      ;

        if(firstLevel <= 0)  firstLevel =1;
        if(secondLevel <=0)secondLevel =1;
        if(thirdLevel <=0)thirdLevel =1;
        if(fourthLevel <=0)fourthLevel =1;
        if(fifthLevel <=0)fifthLevel =1;

        // Height is reading / 1.4 held to 1..10: 7 gives 5.0, 15 gives about 10.7 and becomes 10,
        // and 1 gives about 0.71 and becomes 1. A non-numeric reading makes parseDouble throw
        // NumberFormatException.
        for(int i=0; i<5; i++) {
            barHeights[i] = (float) ((Double.parseDouble(rawValues[i]))/1.4);
            if (barHeights[i] <= 1)
                barHeights[i] = 1;
            if (barHeights[i] >= 10)
                barHeights[i] = 10;

        }
        // The sixth entry is the fixed 10-high bar; refresh shows row 1 in place of row 0 while
        // alternate is set.
        chartValues = new float[][]{
                {barHeights[0],barHeights[1],barHeights[2],barHeights[3],barHeights[4],10},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10f}};


        // Entry Chart_Card4 (BarChart)
        com.db.chart.model.BarSet dataSet = new com.db.chart.model.BarSet();

        // The five data bars share one light color; the sixth matches the bar background color set
        // below.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);



            switch (i) {
                case 0:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 1:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 2:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 3:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 4:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 5:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f9af5f"));

                    break;
                case 6:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 7:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
            }

            dataSet.addBar(bar);

        }

        chartView.addData(dataSet);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f)); // spacing
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f)); // round corner
        chartView.setBarBackgroundColor(Color.parseColor("#f9af5f")); // background
        chartView.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));


        // Animation Set

        com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation();
        // The wrapper forwards the caller's action as the show animation's end action.
        Runnable modifiedAction = new VisceralFatCallback(this, action);
        // Bars enter overlapping by 0.7 in the listed index order.
        anim.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5});
        anim.setEndAction(modifiedAction);
        chartView.show(anim);
    }

    @Override
    public void animate(Runnable action) {
        super.animate(action);
        // Tooltips are cleared before the chart animates away, with the caller's action unwrapped
        // at its end.
        chartView.dismissAllTooltips();
        com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation();
        anim.setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5});
        anim.setEndAction(action);
        chartView.dismiss(anim);
    }

    @Override
    public void refresh() {

        super.refresh();
        chartView.dismissAllTooltips();
        // Dataset 0 takes one of the two six-value rows and notifyDataUpdate applies it;
        // chartValues is null until drawChart has run.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);

        } else {
            chartView.updateValues(0, chartValues[0]);

        }
        chartView.notifyDataUpdate();
    }

}
