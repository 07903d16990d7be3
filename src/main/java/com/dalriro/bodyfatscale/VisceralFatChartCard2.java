/*
 * Builds a six-bar visceral-fat chart on a card from the local database. drawChart walks the
 * calendar and bodyfat tables backward in step and sorts each row into a slot by its age in days.
 * It turns the five slots into bar heights clamped to 1..10, adds a fixed sixth bar of 10, and
 * starts the show animation with a ChainedRunnable as its end action. chartValues is filled only
 * by drawChart, so refresh, which swaps between the measured row and a fixed row, must come after
 * it.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

/**
 * Bar chart card.
 */
public class VisceralFatChartCard2 extends ChartBase {
    /**
     * Found in the card's layout by R.id.chart3; every draw, update and dismiss goes through it.
     */
    private final BarChartView chartView;
    /**
     * Six labels, one per bar; drawChart adds one bar per label, so this length must match the six
     * values in each chartValues row.
     */
    private final String[] barLabels = {"1일","2일","3일","4일","5일","6일",};
    private float[][] chartValues;

    private final Context context;
    float barValues[] = new float[5];
    String years[] = new String[5];
    String months[] = new String[5];
    String dates[] = new String[5];
    /**
     * Slot 4 holds the newest bodyfat row; slots 0 to 3 are filled by age, where a row under 6
     * days old reaches slot 3 and a row 18 to 23 days old reaches only slot 0.
     */
    String sex, visceralfat[] = new String[5];

    /**
     * Each is (value - 1) / 1.5 from slots 0 to 4 in this order, raised to 1 when the result is
     * zero or below.
     */
    double weekScore, monthScore, fourmonthScore, halfyearScore, allScore;

    public VisceralFatChartCard2(CardView card, Context context) {
        super(card);
        chartView = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }


    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);

// 값 가져오기
        Cursor bodytable2, bodytable3, sextable;
        bodytable2 = BodyFatDatabase.query("calendar", null, null, null, null);
        bodytable3 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        sextable = BodyFatDatabase.query("first", null, null, null, null);

        int count2 = bodytable2.getCount();

        Calendar clinetcalendar = Calendar.getInstance();

        int year = clinetcalendar.get(Calendar.YEAR);
        int month = clinetcalendar.get(Calendar.MONTH) + 1;
        int date = clinetcalendar.get(Calendar.DAY_OF_MONTH);
        int hour = clinetcalendar.get(Calendar.HOUR_OF_DAY);
        int min = clinetcalendar.get(Calendar.MINUTE);

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

// 성별값 구하기
        sextable.moveToLast();
        // moveToLast on an empty cursor just returns false, so the column is read only when a row
        // exists; otherwise sex keeps its previous value.
        if (sextable.getCount()>0) {
            sex = sextable.getString(sextable.getColumnIndex("sex"));
        }
        sextable.close();

//가장 최근 데이터부터 읽기
        bodytable2.moveToLast();
        // Both cursors are read at the same position, so the two tables are taken to hold one row
        // per measurement in the same order.
        bodytable3.moveToLast();
        // With an empty calendar table no slot is filled, so every bar sits at 1 and every score
        // becomes 1.
        if (bodytable2.getCount() > 0) {
            // Slot 4 takes the newest bodyfat row with no date test, even when that row is dated
            // after today.
            visceralfat[4] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));

            for(int i = 0; i < count2; i++) {
                years[4] = bodytable2.getString(bodytable2.getColumnIndex("year"));
                months[4] = bodytable2.getString(bodytable2.getColumnIndex("month"));
                dates[4] = bodytable2.getString(bodytable2.getColumnIndex("date"));

                // Both dates go through Calendar.set with the 1-based month turned 0-based; clock
                // fields remain at the current time for both, so whole days survive the division.
                calendar1.set(year, month - 1, date);
                calendar2.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]) - 1, Integer.parseInt(dates[4]));

                long diff = calendar1.getTimeInMillis() - calendar2.getTimeInMillis();
                // Milliseconds to whole days: today the 10th and a row dated the 3rd give 7 days.
                long diffDays = diff / 1000 / (24 * 60 * 60);

                // Rows run newest to oldest and each later match overwrites, so a slot keeps the
                // match nearest the start of the table; a row 7 days old fills slots 0 to 2, while
                // rows dated after today or 24 or more days back fill nothing.
                if(diffDays >=0 && diffDays <6) {
                    visceralfat[3] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[2]=bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[1]=bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[0] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                }
                if(diffDays >=6 && diffDays < 12 ) {
                    visceralfat[2]=bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[1]=bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[0] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                }
                if(diffDays >=12 && diffDays < 18 ){
                    visceralfat[1]=bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                    visceralfat[0] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                }
                if(diffDays >=18 && diffDays < 24 ) {
                    visceralfat[0] = bodytable3.getString(bodytable3.getColumnIndex("visceralfat"));
                }


                // Stepping back only while rows remain keeps both cursors on the same row and
                // stops at the first one.
                if (count2 > i + 1) {
                    bodytable2.moveToPrevious();
                    bodytable3.moveToPrevious();
                }
            }
        }

        //스코어 계산하기
        weekScore = (parseOrZero(visceralfat[0])-1)/1.5;
        monthScore = (parseOrZero(visceralfat[1])-1)/1.5;
        fourmonthScore = (parseOrZero(visceralfat[2])-1)/1.5;
        halfyearScore = (parseOrZero(visceralfat[3])-1)/1.5;
        allScore = (parseOrZero(visceralfat[4])-1)/1.5;

        if(weekScore <= 0) {
            weekScore =1;
        }
        if(monthScore <= 0) {
            monthScore =1;
        }
        if(fourmonthScore <= 0) {
            fourmonthScore =1;
        }
        if(halfyearScore <= 0) {
            halfyearScore =1;
        }
        if(allScore <= 0) {
            allScore =1;
        }


        //차트에 넣을 값 구하기 (1~10 범위)
        for (int i=0; i<5; i++) {
            // Bars are value / 1.4 clamped to 1..10, for example 7 becomes 5.0 and 20 becomes 10.
            // A slot still null here gives the lowest bar.
            barValues[i] = (float) (parseOrZero(visceralfat[i]) / 1.4);
            if (barValues[i] <= 1) {
                barValues[i] = 1;
            }
            if (barValues[i] >= 10) {
                barValues[i] = 10;
            }
        }
        chartValues = new float[][]{
                {barValues[0],barValues[1],barValues[2],barValues[3],barValues[4], 10},
                {7.5f,3.5f,5.5f,4f,6.5f, 10},
        };

        com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

        // One bar per label, with its height from row 0; index 5, the fixed full bar, is the only
        // one given the darker colour.
        for (int i = 0; i < barLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(barLabels[i], chartValues[0][i]);

            switch(i) {
                case 0:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 1:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 2:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 3:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 4:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 5:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#f9af5f"));
                    break;
                case 6:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                case 7:
                    if(chartValues[0][i]>2.5&&chartValues[0][i]>6.5) {
                    }
                    bar.setColor(Color.parseColor("#fcece0"));
                    break;
                default:
                    break;
            }

            set.addBar(bar);
        }

        chartView.addData(set);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));//bar간격
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#f9af5f")); // 배경색


        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // Wraps this card and the caller's action; passed as the end action so it runs after the
        // show animation finishes.
        ChainedRunnable chained = new ChainedRunnable(this, action);

        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1,0,2,3,4,5})
                .setEndAction(chained));
    }

    @Override
    public void animate(Runnable action) {
        super.animate(action);

        chartView.dismissAllTooltips();

        chartView.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0,2,1,3,1,5})
                .setEndAction(action));
    }

    @Override
    public void refresh() {
        super.refresh();

        chartView.dismissAllTooltips();

        // Both rows have six values, matching the six bars, so either can replace set 0; alternate
        // is inherited from ChartBase and picks the fixed row when true.
        if (alternate)
            chartView.updateValues(0, chartValues[1]);
        else
            chartView.updateValues(0, chartValues[0]);

        chartView.notifyDataUpdate();
    }
}
