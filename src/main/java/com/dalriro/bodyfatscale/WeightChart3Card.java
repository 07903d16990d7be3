/*
 * Builds the same six-bar score chart as WeightChart2Card over longer spans. drawChart reads the
 * last height and starts all five weight slots at the last bodyfat weight. It then overwrites the
 * older slots with weights whose records fall 7 to 79 days back. Scores are computed only when a
 * height and slot 4 are both present, and the five scores plus a fixed 10 become the bars. After
 * the show animation the callback runs through WeightChart3Runnable; refresh swaps between the
 * scores and a fixed row once drawChart has built them, and animate dismisses the chart.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class WeightChart3Card extends ChartBase {
    private final BarChartView chart;
    /**
     * Index 4 of years, months and dates is scratch for the calendar row being read; weights holds
     * one weight per bar, with slot 4 the last bodyfat row's.
     */
    String[] years = new String[5],
            months = new String[5],
            dates= new String[5],
            weights=new String[5];
    /**
     * Scores keep their earlier values, 0 before the first draw, whenever the height or slot 4 is
     * missing.
     */
    float[] scores = new float[5];
    String height;
    /**
     * Per slot, the weight less 1.2 × (height − 100) × 0.9, set only inside the scoring guard and
     * lifted to 1 when zero or less.
     */
    float level0, level1, level2, level3, level4;
    private final String[] dayLabels = {"1일","2일","3일","4일","5일","6일"};
    /**
     * Row 0 holds the five scores plus a fixed 10; row 1 is a fixed set that refresh shows when
     * alternate is set.
     */
    private float[][] chartValues;
    private final Context context;




    public WeightChart3Card(CardView card, Context context) {
        super(card);

        chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(final Runnable drawChartCallback) {
        super.drawChart(drawChartCallback);
        Cursor cursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor2 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        // Only the last first2 row is read; an empty table leaves height null and the scores at 0.
        Cursor cursor3 = BodyFatDatabase.query("first2", null, null, null, null);
        for(cursor3.moveToLast(); cursor3.getCount()>0; cursor3.moveToLast()){
            height = cursor3.getString(cursor3.getColumnIndex
                    ("tall"));
            break;
        }
        cursor3.close();

        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH) + 1;
        final int day_of_month = c.get(Calendar.DAY_OF_MONTH);
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        Calendar cal_today = Calendar.getInstance();
        Calendar cal_yesterday = Calendar.getInstance();

        // Calendar and bodyfat rows are paired by position from the end. The body runs once and
        // breaks, and an empty calendar table leaves every slot null, which skips the scoring
        // below.
        for(cursor.moveToLast(),cursor2.moveToLast();cursor.getCount()>0;cursor.moveToLast(),cursor2.moveToLast()){

            // Every slot starts at the last bodyfat weight, so a slot that no older record reaches
            // still shows that weight.
            weights[4]  =cursor2.getString(cursor2.getColumnIndex
                    ("weight"));
            weights[3]  =cursor2.getString(cursor2.getColumnIndex
                    ("weight"));
            weights[2]  =cursor2.getString(cursor2.getColumnIndex
                    ("weight"));
            weights[1]  =cursor2.getString(cursor2.getColumnIndex
                    ("weight"));
            weights[0]  =cursor2.getString(cursor2.getColumnIndex
                    ("weight"));

            // Walk back through the records; older entries fill the earlier bars
            for(int i=0;i<cursor.getCount();i++){
                years[4] = cursor.getString(cursor.getColumnIndex
                        ("year"));
                months[4]= cursor.getString(cursor.getColumnIndex
                        ("month"));
                dates[4] = cursor.getString(cursor.getColumnIndex
                        ("date"));

                cal_today.set(year, month, day_of_month);
                cal_yesterday.set(Integer.parseInt(years[4]),
                        Integer.parseInt(months[4]),
                        Integer.parseInt(dates[4]));
                // Whole days between the record's date and today, truncated; gaps under 7 days,
                // including future dates, match no band and leave the slots as set above.
                long a = cal_today.getTimeInMillis()-cal_yesterday.getTimeInMillis();
                long g =  (a / 1000 )/ (24 * 60 * 60);
                // The bands 7–19, 20–39, 40–59 and 60–79 days fill slots 0–3, 0–2, 0–1 and 0, so a
                // record 25 days old sets slots 0, 1 and 2. Later passes reach rows nearer the
                // start of the table and overwrite, so each slot ends with the weight of the row
                // nearest the start whose gap is at least 7 and under its limit: 20 days for slot
                // 3, 40 for 2, 60 for 1, 80 for 0.
                if(g>=7&&g<20){
                    weights[3]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[2]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[1]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                if(g>=20&&g<40){
                    weights[2]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[1]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }

                if(g>=40&&g<60){
                    weights[1]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                    weights[0]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                if(g>=60&&g<80){
                    weights[0]  =cursor2.getString(cursor2.getColumnIndex
                            ("weight"));
                }
                // Both cursors step together to keep the rows paired; the last pass does not step,
                // so neither cursor moves before the first row.
                if(cursor.getCount()>i+1){
                    cursor.moveToPrevious();
                    cursor2.moveToPrevious();
                }


            }
            break;

        }


        // With height 170 the reference is 63 and the level base is 75.6, so weight 70 gets level
        // 70 − 75.6, which is lifted to 1.
        if (height != null && weights[4] != null) {
        level0 = (float)(Float.parseFloat(weights[0]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        level1 = (float)(Float.parseFloat(weights[1]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        level2 = (float)(Float.parseFloat(weights[2]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        level3 = (float)(Float.parseFloat(weights[3]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        level4 = (float)(Float.parseFloat(weights[4]) - ((Float.parseFloat(height)-100) * 0.9 * 1.2));
        if(level0<=0) level0 = 1;
        if(level1<=0) level1 = 1;
        if(level2<=0) level2 = 1;
        if(level3<=0) level3 = 1;
        if(level4<=0) level4 = 1;

        for(int i = 0; i < 5; i++){
            float a = (float) ((Float.parseFloat(weights[i])/((Float.parseFloat(height)-100)*0.9)-1)*25);
            float b = (float) ((((Float.parseFloat(height)-100)*0.9/Float.parseFloat(weights[i]))-1) *20);
            // A weight equal to the reference scores 4. A weight above it scores 4.3 plus 25 per
            // unit of ratio over 1, capped at 10, so weight 70 against 63 gives about 7.08.
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)==0)scores[i]=(float)(4);
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)>0) {
                scores[i]=(float)(4.3f+(Float.parseFloat(weights[i])/((Float.parseFloat(height)-100)*0.9)-1)*25);
                if(scores[i]>10)scores[i]=10;
            }

            // Below the reference the score falls by 8 per unit of ratio under 1, floored at 1:
            // weight 56 against 63 gives 4.3 − (63 / 56 − 1) × 8 = 3.3.
            if(Float.parseFloat(weights[i])-((Float.parseFloat(height)-100)*0.9)<0){
                scores[i]=(float)(4.3f-((Float.parseFloat(height)-100)*0.9/Float.parseFloat(weights[i])-1)*8);
                if(scores[i]<1)scores[i]=1;
            }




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
        Runnable finalCallback = new WeightChart3Runnable(this, drawChartCallback);
        // Bars enter in the order given by the array, and WeightChart3Runnable runs
        // drawChartCallback once the animation ends.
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


        // alternate comes from ChartBase; chartValues exists only after drawChart, with six values
        // per row to match the six bars.
        if(alternate) {
                chart.updateValues(0, chartValues[1]);

        } else {
                chart.updateValues(0, chartValues[0]);

        }

        chart.notifyDataUpdate();
    }
}
