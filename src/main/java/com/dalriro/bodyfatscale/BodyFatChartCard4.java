/*
 * Builds a six-bar chart on a card from the newest rows of the calendar, bodyfat and first tables,
 * then animates it in. drawChart reads sex, fills five glue strings from bodyfat rows dated up to
 * four days back, scales them by sex into heights capped at 10, and adds a sixth bar fixed at 10.
 * chartValues keeps those heights and a fixed alternate series, and refresh swaps between them by
 * the inherited alternate flag, so drawChart must run before refresh.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BodyFatChartCard4 extends ChartBase {

    /**
     * Sex column of the last first row; bars are scaled only for the values "1" and "2".
     */
    String sex;
    /**
     * Row 0 holds the live heights and row 1 a fixed alternate series; each row has six entries,
     * one per dayLabels entry.
     */
    private float[][] chartValues;
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * One height per glue slot, slot 0 oldest and slot 4 newest.
     */
    float[] barHeights = new float[5];

    String yearValues [] =new String [5];
    String monthValues [] =new String [5];
    String dateValues [] =new String [5];



    /**
     * checkglue of the bodyfat row being read; only "2" lets that row's glue fill slots.
     */
    String glueCheck = "";
    /**
     * Glue strings by slot: slot 4 is the newest bodyfat row, and slots 3 down to 0 hold rows one
     * to four days older.
     */
    String glueValues [] =new String [5];

    private final BarChartView chartView;
    private final Context context;

    public BodyFatChartCard4(CardView card, Context c) {
        super(card);
        context = c;
        // chart3 must be a BarChartView in the given card, or the cast throws ClassCastException.
        chartView = (BarChartView)card.findViewById(R.id.chart3);
    }

    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);

        // Both cursors are walked backwards in lockstep, so the nth calendar row from the end
        // pairs with the nth bodyfat row from the end.
        Cursor curt = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor curb = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor curs = BodyFatDatabase.query("first",null,null,null,null);
        curs.moveToLast();

        // moveToLast fails on an empty table, so the count check keeps the read off an invalid
        // row.
        if(curs.getCount()> 0) {
            sex = curs.getString(curs.getColumnIndex("sex"));
        }
        curs.close();

        Calendar current = Calendar.getInstance();
        int nYear = current.get(Calendar.YEAR);
        int nMonth = current.get(Calendar.MONTH) + 1;
        int nDay = current.get(Calendar.DAY_OF_MONTH);

        // 시간
        int nHour = current.get(Calendar.HOUR_OF_DAY);
        int nMin = current.get(Calendar.MINUTE);

        // set replaces only year, month and day, so each calendar keeps the time of day it got
        // from getInstance.
        Calendar today = Calendar.getInstance();
        Calendar saved = Calendar.getInstance();

        curt.moveToLast();
        curb.moveToLast();
        // With an empty bodyfat table glueValues stays all null and is scored like "No data".
        if(curb.getCount() > 0) {
            glueCheck = curb.getString(curb.getColumnIndex("checkglue"));

            // A slot that no qualifying row reaches stays "0", which both scales below turn into
            // height 1.
            glueValues[4] = "0";
            glueValues[3] = "0";
            glueValues[2] = "0";
            glueValues[1] = "0";
            glueValues[0] = "0";
            // If the newest row has checkglue "2", its glue fills every slot first, so days
            // without a matching older row repeat the newest reading.
            if (glueCheck.equals("2") == true) {
                glueValues[4] = (curb.getString(curb.getColumnIndex("glue")));
                glueValues[3] = (curb.getString(curb.getColumnIndex("glue")));
                glueValues[2] = (curb.getString(curb.getColumnIndex("glue")));
                glueValues[1] = (curb.getString(curb.getColumnIndex("glue")));
                glueValues[0] = (curb.getString(curb.getColumnIndex("glue")));

            }

            // Rows go from newest to oldest, and each row rewrites its own slot and all older
            // ones. Example: the newest row is dated today with glue 80 and the next is two days
            // old with glue 75, so slots 0 to 4 end as 75, 75, 75, 80, 80.
            for(int i=0; i<curt.getCount(); i++) {
                // 저장된 데이터의 년/월/일 값을 꺼낸다.
                yearValues[4] = curt.getString(curt.getColumnIndex("year"));
                monthValues[4] = curt.getString(curt.getColumnIndex("month"));
                dateValues[4] = curt.getString(curt.getColumnIndex("date"));

                today.set(nYear, nMonth, nDay);
                // A non-numeric stored year, month or date makes parseInt throw
                // NumberFormatException out of drawChart.
                saved.set(Integer.parseInt(yearValues[4]),Integer.parseInt(monthValues[4]),Integer.parseInt(dateValues[4]));

                // 오늘과 저장된 날짜 사이의 일수
                long difference = (today.getTimeInMillis()-saved.getTimeInMillis())/1000/86400;

                // Re-read so the check applies to the bodyfat row paired with this calendar row,
                // not to the newest row.
                glueCheck = curb.getString(curb.getColumnIndex("checkglue"));

                if(glueCheck.equals("2") == true) {
                    // difference is a whole number, so these ranges pick exactly 1, 2, 3, and 4
                    // days ago; each sets its slot and all older slots.
                    if(!(difference < 0.7) && !(difference >= 1.7)){

                        glueValues[3] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[2] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[1] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[0] = (curb.getString(curb.getColumnIndex("glue")));

                    }
                    if(!(difference < 1.7) && !(difference >= 2.7)){
                        glueValues[2] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[1] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[0] = (curb.getString(curb.getColumnIndex("glue")));
                    }
                    if(!(difference < 2.7) && !(difference >= 3.7)){
                        glueValues[1] = (curb.getString(curb.getColumnIndex("glue")));
                        glueValues[0] = (curb.getString(curb.getColumnIndex("glue")));
                    }
                    if(!(difference < 3.7) && !(difference >= 4.7)){
                        glueValues[0] = (curb.getString(curb.getColumnIndex("glue")));
                    }

                }

                // Moving only while another row remains keeps both cursors on a valid row; the
                // loop length comes from the calendar count alone.
                if(curt.getCount() > i+1) {
                    // 이전 행으로 이동한다.
                    curt.moveToPrevious();
                    curb.moveToPrevious();
                }

            }
        }


        // Sex "1": height = (glue - 70) / 10 + 1, so glue 80 gives 2.0 and 170 gives 11, capped to
        // 10; a negative result becomes 1, but glue 62 gives 0.2, which stays.
        if(sex.equals("1")==true) {
            for(int i=0; i<5; i++) {
                // Null and "No data" become "1", which scales to -5.9 and so to height 1 under
                // either sex.
                if(glueValues[i] == null || glueValues[i].equals("No data")==true){
                    glueValues[i] = "1";
                }
                barHeights[i] = (float) (((Double.parseDouble(glueValues[i])-70.0)/10))+1.0f;
                if (barHeights[i] < 0)
                    barHeights[i] = 1;
                if (barHeights[i] >= 10)
                    barHeights[i] = 10;

            }
        }
        // Sex "2": height = (glue - 50) / 10 - 1, so glue 80 gives 2.0 and 55 gives -0.5, which is
        // raised to 1. A non-numeric glue makes parseDouble throw NumberFormatException.
        if(sex.equals("2")==true) {
            for(int i=0; i<5; i++) {
                if(glueValues[i] == null || glueValues[i].equals("No data")==true){
                    glueValues[i] = "1";
                }
                barHeights[i] = (float) (((Double.parseDouble(glueValues[i])-50.0)/10))-1.0f;
                if (barHeights[i] < 0)
                    barHeights[i] = 1;
                if (barHeights[i] >= 10)
                    barHeights[i] = 10;

            }
        }
        // The sixth entry of each row is the fixed 10-high bar; refresh shows row 1 in place of
        // row 0 while alternate is set.
        chartValues = new float[][]{
                {barHeights[0],barHeights[1],barHeights[2],barHeights[3],barHeights[4],10},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10f}};

        // Entry Chart_Card4 (BarChart)
        com.db.chart.model.BarSet dataSet = new com.db.chart.model.BarSet();

        // The five data bars share one light color; the sixth uses the bar background color set
        // below.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);



            switch (i) {
                case 0:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 1:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 2:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 3:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 4:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 5:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#fdb2b2"));

                    break;
                case 6:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
                case 7:
                    if(chartValues[0][i] <= 2.5f){
                        if(chartValues[0][i] <= 6.5f){

                        }
                    }
                    bar.setColor(Color.parseColor("#f7ebf5"));
                    break;
            }

            dataSet.addBar(bar);


        }

        chartView.addData(dataSet);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f)); // spacing
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f)); // round corner
        chartView.setBarBackgroundColor(Color.parseColor("#fdb2b2")); // background
        chartView.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

        // Animation Set

        com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation();
        Runnable modifiedAction = new BodyFatCallback(this, action);
        // Bars enter with a 0.7 overlap factor in the listed index order, bar 1 before bar 0.
        anim.setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5});
        anim.setEndAction(modifiedAction);
        chartView.show(anim);
    }

    @Override
    public void animate(Runnable action) {
        super.animate(action);
        // Tooltips are cleared before the chart animates away, with the caller's action as the end
        // action and no wrapper.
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
        // updateValues refills dataset 0, the set added in drawChart, with one six-value row;
        // notifyDataUpdate then applies the change.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);

        } else {
            chartView.updateValues(0, chartValues[0]);

        }
        chartView.notifyDataUpdate();
    }

}
