/*
 * Builds a six-bar chart from five readings of the bodyyear table, each measured against the
 * user's age, plus a fixed sixth bar at 10. The five readings come from its first row, its
 * quarter, half and three-quarter points, and its last row. drawChart reads sex and birth date
 * from the first table, samples the readings, computes the age, and makes each height reading
 * minus age plus 5, floored at 1. It then adds one bar set and starts the show animation ending in
 * a YearQuartileChartRunner. refresh switches set 0 between the rows of chartValues and so needs
 * drawChart first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public  class YearQuartileChartCard extends ChartBase {

    private final Context context;
    private final BarChartView chartView;
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    private float[][] chartValues;
    Calendar calendar = Calendar.getInstance();

    String sex;
    String birthYear;
    String birthMonth;
    String birthDate;
    /**
     * Captured when the card is built; the age is measured against that moment.
     */
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();
    int ageYears;

    /**
     * Readings in table order: slot 0 is the first row, slots 1 to 3 the quarter points and slot 4
     * the last row.
     */
    String[] bodyYears = new String[5];

    double barValue0;
    double barValue1;
    double barValue2;
    double barValue3;
    double barValue4;

    public YearQuartileChartCard(CardView card, Context context) {
        super(card);

        // The card passed in must contain a BarChartView with id chart3.
        chartView = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable finishAction) {
        super.drawChart(finishAction);

        //DB 불러오기
        Cursor calendarCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyYearCursor = BodyFatDatabase.query("bodyyear", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);//FirstCursor - DB 받을 Cursor 설정
        firstCursor.moveToLast();
        if (firstCursor.getCount()> 0){
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
            //데이터 가져오기 - 생년월일
            birthYear = firstCursor.getString(firstCursor.getColumnIndex("birthyear"));
            birthMonth = firstCursor.getString(firstCursor.getColumnIndex("birthmonth"));
            birthDate = firstCursor.getString(firstCursor.getColumnIndex("birthdate"));
        }
        firstCursor.close();

        bodyYearCursor.moveToFirst();
        if (bodyYearCursor.getCount() > 0) {

            bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            // 전체 기록의 1/4, 2/4, 3/4 지점 값
            for (int cursorMove = 1; cursorMove <= 3; cursorMove++){
                // Each pass restarts at the first row and steps forward count × k / 4 rows,
                // rounded down; with 10 rows the steps are 2, 5 and 7, and with 1 row all are 0.
                // The step count stays below count, so the cursor always lands on a row.
                bodyYearCursor.moveToFirst();
                for (int data = 0; data < ((bodyYearCursor.getCount() * cursorMove)/4); data++){
                    bodyYearCursor.moveToNext();
                }
                bodyYears[cursorMove] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            }
            // The last row fills slot 4; with one row all five slots hold the same reading.
            bodyYearCursor.moveToLast();
            bodyYears[4] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
        }
        bodyYearCursor.close();

        // Needs a first row: with none, birthYear is null and Integer.parseInt throws. The minus 1
        // turns the 1-based stored month into Calendar's 0-based MONTH.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH,Integer.parseInt(birthMonth)-1);
        birthCalendar.set(Calendar.DATE,Integer.parseInt(birthDate));
        // One year is taken off while this year's birthday is still ahead; a year difference of 34
        // before the birthday gives 33.
        ageYears = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
        if(birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) || (birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > today.get(Calendar.DATE))){
            ageYears--;
        }


        // Heights are computed only when a reading exists; otherwise the fields keep earlier
        // values, 0 on the first call, which the floor below raises to 1.
        if (bodyYears[0] != null) {
            // A reading of 38 at age 35 gives 8.
            barValue0 = Double.parseDouble(bodyYears[0]) - ageYears + 5;
            barValue1 = Double.parseDouble(bodyYears[1]) - ageYears + 5;
            barValue2 = Double.parseDouble(bodyYears[2]) - ageYears + 5;
            barValue3 = Double.parseDouble(bodyYears[3]) - ageYears + 5;
            barValue4 = Double.parseDouble(bodyYears[4]) - ageYears + 5;
        }

        // Heights are floored at 1 only, so a reading more than 5 years above the age is drawn
        // taller than the fixed bar at 10.
        if (barValue0 <= 1){ barValue0 = 1;}
        if (barValue1 <= 1){ barValue1 = 1;}
        if (barValue2 <= 1){ barValue2 = 1;}
        if (barValue3 <= 1){ barValue3 = 1;}
        if (barValue4 <= 1){ barValue4 = 1;}

        // Row 0 pairs the five heights with a fixed 10; row 1 is what refresh shows while
        // alternate is set.
        chartValues = new float[][] {
                { (float)barValue0, (float)barValue1, (float)barValue2, (float)barValue3, (float)barValue4, 10
                },
                { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10
                }
        };


        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        com.db.chart.model.Bar bar;

        // One bar per label; the first five share one color and the fixed sixth bar matches the
        // bar background.
        for (int i = 0; i < dayLabels.length; i++) {
            bar = new com.db.chart.model.Bar(dayLabels[i],  chartValues[0][i]);

            switch (i){
                case 0 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 1 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 2 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 3 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 4 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 5 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#8bb4fc" : chartValues[0][i] <= 6.5f ? "#8bb4fc" : "#8bb4fc"));
                    break;
                case 6 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#c8dffc" : chartValues[0][i] <= 6.5f ? "#c8dffc" : "#c8dffc"));
                    break;
                case 7 :
                    bar.setColor(Color.parseColor(chartValues[0][i] <= 2.5f ? "#d2e4f9" : chartValues[0][i] <= 6.5f ? "#d2e4f9" : "#d2e4f9"));
                    break;
            }

            barSet.addBar(bar);
        }

        // This set is index 0, the one refresh updates.
        chartView.addData(barSet);

        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chartView.setBarBackgroundColor(Color.parseColor("#8bb4fc"));




        chartView
                .setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));


        // Runs finishAction once the show animation has ended.
        Runnable animationEnd = new YearQuartileChartRunner(this, finishAction);

        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
                .setEndAction(animationEnd));
    }

    @Override
    public void animate(Runnable finishAction) {
        super.animate(finishAction);
        chartView.dismissAllTooltips();

        // finishAction is passed directly as the dismiss animation's end action.
        chartView.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 })
                .setEndAction(finishAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();

        // alternate comes from ChartBase; each row holds six heights, one per bar.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        // Applies the heights just given for set 0 to the drawn chart.
        chartView.notifyDataUpdate();
    }



}
