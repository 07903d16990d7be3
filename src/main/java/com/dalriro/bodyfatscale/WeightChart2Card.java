/*
 * Builds a six-bar chart of weight scores for a card. drawChart reads the last height from first2,
 * pairs calendar dates with bodyfat weights row by row from the end, and sorts each weight into
 * five slots by how many days old its record is. Each slot's weight is scored against a reference
 * weight of (height − 100) × 0.9, and the five scores plus a fixed 10 become the bars. When the
 * show animation ends, the caller's callback runs through WeightChart2Runnable. refresh swaps the
 * bar values between the scores and a fixed row, so drawChart must run first; animate dismisses
 * the chart.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WeightChart2Card extends ChartBase {
    private final BarChartView chart;
    /**
     * Six labels, one per bar; the bar loop takes its count from this array, matching the six
     * values in each chartValues row.
     */
    private final String[] dayLabels = {"1일","2일","3일","4일","5일","6일"};

    /**
     * Per slot, the weight less 1.2 times the reference weight, raised to 1 when zero or less; for
     * height 170 and weight 70, 70 − 75.6 is negative, so the level becomes 1.
     */
    float level0, level1, level2, level3, level4;

    /**
     * Index 4 of years, months and dates is scratch for the calendar row being read; weights holds
     * one weight per bar, with slot 4 the last bodyfat row's.
     */
    String[] years = new String[5],
            months = new String[5],
            dates= new String[5],
            weights=new String[5];
    /**
     * One score per slot, from 1 to 10 once computed; a slot with no weight keeps its earlier
     * value, which is 0 before the first draw.
     */
    float[] scores = new float[5];
    String height;

    /**
     * Row 0 holds the five scores plus a fixed 10 for the sixth bar; row 1 is a fixed set that
     * refresh shows when alternate is set.
     */
    private float[][] chartValues;
    private final Context context;




    public WeightChart2Card(CardView card, Context context) {
        super(card);

        chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(final Runnable drawChartCallback) {
        super.drawChart(drawChartCallback);

        // Calendar and bodyfat rows are matched by position, so the n-th row from the end of each
        // table is taken as the same entry.
        Cursor cursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor2 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor cursor3 = BodyFatDatabase.query("first2", null, null, null, null);


        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH) + 1;
        final int day_of_month = c.get(Calendar.DAY_OF_MONTH);
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        Calendar cal_today = Calendar.getInstance();
        Calendar cal_yesterday = Calendar.getInstance();

        // Reads only the last first2 row and breaks at once; on an empty table height stays null
        // and the scores further down are skipped.
        for(cursor3.moveToLast(); cursor3.getCount()>0; cursor3.moveToLast()){
            height = cursor3.getString(cursor3.getColumnIndex
                    ("tall"));
            break;
        }
        cursor3.close();

        // The header only puts both cursors on their last rows; the body runs once and breaks, and
        // an empty calendar skips it, leaving every weight null.
        for(cursor.moveToLast(),cursor2.moveToLast();cursor.getCount()>0;cursor.moveToLast(),cursor2.moveToLast()) {

            weights[4]  = cursor2.getString(cursor2.getColumnIndex
                    ("weight"));

            // Walk back through the records; older entries fill the earlier bars
            for (int i = 0; i < cursor.getCount(); i++) {
                years[4] = cursor.getString(cursor.getColumnIndex
                        ("year"));
                months[4] = cursor.getString(cursor.getColumnIndex
                        ("month"));
                dates[4] = cursor.getString(cursor.getColumnIndex
                        ("date"));

                // Month here and the stored month are 1-based, so both are moved to Calendar's
                // 0-based months before the day gap is taken.
                cal_today.set(year, month - 1, day_of_month);
                cal_yesterday.set(Integer.parseInt(years[4]),
                        Integer.parseInt(months[4]) - 1,
                        Integer.parseInt(dates[4]));
                // Whole days from the record's date to today, truncated; a future date gives a
                // negative gap that matches no band below.
                long a = cal_today.getTimeInMillis() - cal_yesterday.getTimeInMillis();
                long g = (a / 1000) / (24 * 60 * 60);
                // A record fills every slot from 0 up to its band's bar, so a record 7 days old
                // sets slots 0, 1 and 2. Later passes reach rows nearer the start of the table and
                // overwrite, so each slot ends with the weight of the row nearest the start whose
                // gap is under its limit: 6 days for slot 3, 12 for 2, 18 for 1, 24 for 0.
                if (g >= 0 && g < 6) {
                    weights[3] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[2] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[1] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                if (g >= 6 && g < 12) {
                    weights[2] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[1] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }

                if (g >= 12 && g < 18) {
                    weights[1] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                if (g >= 18 && g < 24) {
                    weights[0] = cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                // Both cursors step together to keep the rows paired; the last pass does not step,
                // so neither cursor moves before the first row.
                if (cursor.getCount() > i + 1) {
                    cursor.moveToPrevious();
                    cursor2.moveToPrevious();
                }


            }
            break;

        }

        // Levels are computed only for slots with a weight; the clamps after them also lift levels
        // still at their default of 0 up to 1.
        if (height != null && weights[0] != null) level0 = (float)(Float.parseFloat(weights[0]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if (height != null && weights[1] != null) level1 = (float)(Float.parseFloat(weights[1]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if (height != null && weights[2] != null) level2 = (float)(Float.parseFloat(weights[2]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if (height != null && weights[3] != null) level3 = (float)(Float.parseFloat(weights[3]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if (height != null && weights[4] != null) level4 = (float)(Float.parseFloat(weights[4]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if(level0<=0) level0 = 1;
        if(level1<=0) level1 = 1;
        if(level2<=0) level2 = 1;
        if(level3<=0) level3 = 1;
        if(level4<=0) level4 = 1;

        // Each score compares the weight with r = (height − 100) × 0.9. A weight equal to r scores
        // 4. A weight above r scores 4.3 plus 25 per unit of ratio over 1, capped at 10. For
        // height 170, r is 63, so weight 70 gives 4.3 + (70 / 63 − 1) × 25, about 7.08.
        for(int i = 0; i < 5; i++){
            if (height == null || weights[i] == null) continue;
            float a = (float) ((Float.parseFloat(weights[i])/((Float.parseFloat(height)-100)*0.9)-1)*25);
            float b = (float) ((((Float.parseFloat(height)-100)*0.9/Float.parseFloat(weights[i]))-1) *20);
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)==0)scores[i]=(float)(4);
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)>0){
                scores[i]=(float)(4.3f+(Float.parseFloat(weights[i])/((Float.parseFloat(height)-100)*0.9)-1)*25);
                if(scores[i]>10)scores[i]=10;
            }
            // Below the reference the score falls by 8 per unit of ratio under 1, floored at 1; a
            // slot left null is skipped above.
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)<0){
                scores[i]=(float)(4.3f-((Float.parseFloat(height)-100)*0.9/Float.parseFloat(weights[i])-1)*8);
                if(scores[i]<1)scores[i]=1;
            }




        }




        // The sixth value is fixed at 10, the score cap; row 1 holds constants that only refresh
        // puts on the chart.
        chartValues = new float[][] {{scores[0], scores[1], scores[2], scores[3], scores[4],10}, {7.5f, 3.5f, 5.5f, 4f, 6.5f, 5f}};



        // Data
        com.db.chart.model.BarSet dataset = new com.db.chart.model.BarSet();
        // Bars 0 to 4 get the light colour and the fixed sixth bar the darker one.
        for(int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            switch(i) {
                case 5:
                    if(chartValues[0][i] <= 2.5){
                    }
                    else if(chartValues[0][i] <= 6.5){
                    }
                    bar.setColor(Color.parseColor("#4893ff"));
                    break;
                default:
                    if(chartValues[0][i] <= 2.5){
                    }
                    else if(chartValues[0][i] <= 6.5){
                    }
                    bar.setColor(Color.parseColor("#c8dffc"));


                    break;
            }
            dataset.addBar(bar);
        }
        chart.addData(dataset);

        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chart.setBarBackgroundColor(Color.parseColor("#4893ff"));

        // Style
        chart
                .setXAxis(false).setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

        // Animation
        Runnable finalCallback = new WeightChart2Runnable(this, drawChartCallback);
        // Bars enter in the order given by the array. When the animation ends,
        // WeightChart2Runnable runs drawChartCallback.
        chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f,new int[]{1,0,2,3,4,5}).setEndAction(finalCallback));
    }




    @Override
    public void animate(final Runnable drawChartCallback) {
        super.animate(drawChartCallback);


        chart.dismissAllTooltips();
        // Tooltips are cleared first; the bars then leave in the given order, and
        // drawChartCallback runs once the dismiss animation ends.
        chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f,new int[]{0,2,1,3,1,5}).setEndAction(drawChartCallback));
    }

    @Override
    public void refresh() {
        super.refresh();

        chart.dismissAllTooltips();


        // alternate comes from ChartBase. chartValues is built only by drawChart, and each of its
        // rows has six values to match the six bars already added.
        if(alternate) {
                chart.updateValues(0, chartValues[1]);

        } else {
                chart.updateValues(0, chartValues[0]);

        }

        chart.notifyDataUpdate();
    }
}
