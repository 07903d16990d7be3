/*
 * Builds a six-bar chart comparing readings from the bodyyear table with the user's age, choosing
 * one reading for each day range back from today, plus a fixed sixth bar at 10. drawChart reads
 * sex and birth date from the first table, then walks the calendar and bodyyear tables together
 * from their last rows and uses each row's age in days to decide which slots it fills. It then
 * computes the user's age and turns each reading into a height of reading minus age plus 5,
 * floored at 1. After that it adds one bar set and starts the show animation ending in a
 * YearChartRunner. refresh switches set 0 between the two rows of chartValues and so needs
 * drawChart first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public  class YearChartCard extends ChartBase {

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
     * Captured when the card is built, so the age below is measured against that moment and not
     * the time drawChart runs.
     */
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();
    String[] calendarYears = new String[5];
    String[] calendarMonths = new String[5];
    String[] calendarDates = new String[5];
    /**
     * Whole years since birth, one less while this year's birthday is still ahead.
     */
    int ageYears;

    /**
     * Slot 4 holds the newest reading; each lower slot keeps the value from the nearest newer day
     * range that had a row, or the newest reading if none did.
     */
    String[] bodyYears = new String[5];

    double barValue0;
    double barValue1;
    double barValue2;
    double barValue3;
    double barValue4;

    public YearChartCard(CardView card, Context context) {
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
        // The last row of the first table supplies sex and birth date; with no rows these fields
        // keep earlier values.
        firstCursor.moveToLast();
        if (firstCursor.getCount()> 0){
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
            //데이터 가져오기 - 생년월일
            birthYear = firstCursor.getString(firstCursor.getColumnIndex("birthyear"));
            birthMonth = firstCursor.getString(firstCursor.getColumnIndex("birthmonth"));
            birthDate = firstCursor.getString(firstCursor.getColumnIndex("birthdate"));
        }
        firstCursor.close();

        Calendar calendarCursor1 = Calendar.getInstance();


        int calendarYear = calendarCursor1.get(Calendar.YEAR);
        // Adding 1 makes the month 1-based.
        int calendarMonth = calendarCursor1.get(Calendar.MONTH)+1;
        int calendarDate = calendarCursor1.get(Calendar.DATE);
        int calendarHour = calendarCursor1.get(Calendar.HOUR_OF_DAY);
        int calendarMinutes = calendarCursor1.get(Calendar.MINUTE);

        //오늘 정보
        Calendar todayCalendar = Calendar.getInstance();


        Calendar dateCalendar = Calendar.getInstance();


        calendarCursor.moveToLast();
        // Both cursors move together, pairing calendar and bodyyear rows by position, so bodyyear
        // needs a row at each position calendar has.
        bodyYearCursor.moveToLast();
        if (calendarCursor.getCount() > 0) {

            // Every slot starts with the newest reading, so a slot whose day range has no row
            // shows it.
            bodyYears[4] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[3] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));


            // Runs once per calendar row, newest first; because earlier rows are visited later,
            // each slot ends with the matching row nearest the start of the table.
            for (int calendarRange = 0;
                 calendarRange < calendarCursor.getCount();
                 calendarRange++){

                    calendarYears[4] = calendarCursor.getString(calendarCursor.getColumnIndex("year"));
                    calendarMonths[4] = calendarCursor.getString(calendarCursor.getColumnIndex("month"));
                    calendarDates[4] = calendarCursor.getString(calendarCursor.getColumnIndex("date"));


                    //오늘과 기록 날짜의 일수 차이 계산
                    todayCalendar.set(calendarYear, calendarMonth, calendarDate);


                    // The stored date is set the same way as today's 1-based values, so the day
                    // count compares like with like only when the stored month is also 1-based;
                    // parseInt throws on a missing or non-numeric field.
                    dateCalendar.set(Integer.parseInt(calendarYears[4]), Integer.parseInt(calendarMonths[4]), Integer.parseInt(calendarDates[4]));

                    long diff = todayCalendar.getTimeInMillis() - dateCalendar.getTimeInMillis();
                    // Milliseconds become whole days, with the remainder dropped; 10.5 days counts
                    // as 10.
                    long dateStr = diff / 1000 / (24 * 60 * 60);

                    // Ages of 7–19, 20–39, 40–59 and 60–79 days fill slots 3, 2, 1 and 0, each
                    // with every slot below it, while rows under 7 or at 80 or more days change
                    // nothing; rows aged 0, 10, 25 and 50 days leave slots 0 to 4 with the 50, 50,
                    // 25, 10 and 0 day readings.
                    if (dateStr >= 7 && dateStr < 20) {
                        bodyYears[3] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    }
                    if (dateStr >= 20 && dateStr < 40) {
                        bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    }
                    if (dateStr >= 40 && dateStr < 60) {
                        bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    }
                    if (dateStr >= 60 && dateStr < 80) {
                        bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    }

                    // Both cursors step back only while a row remains, so the last pass leaves
                    // them on the first row.
                    if (calendarCursor.getCount() > (calendarRange + 1)) {
                        calendarCursor.moveToPrevious();
                        bodyYearCursor.moveToPrevious();
                    }

                }

        }

        // Needs a first row: with none, birthYear is null and Integer.parseInt throws. The minus 1
        // turns the 1-based stored month into Calendar's 0-based MONTH.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH,Integer.parseInt(birthMonth)-1);
        birthCalendar.set(Calendar.DATE,Integer.parseInt(birthDate));
        // A year difference of 34 with the birthday later in the year than today gives 33.
        ageYears = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
        if(birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) || (birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > today.get(Calendar.DATE))){
            ageYears--;
        }

        // A reading of 38 at age 35 gives a height of 8; an empty slot gives 1.
        barValue0 = bodyYears[0] == null ? 1 : Double.parseDouble(bodyYears[0]) - ageYears + 5;
        barValue1 = bodyYears[1] == null ? 1 : Double.parseDouble(bodyYears[1]) - ageYears + 5;
        barValue2 = bodyYears[2] == null ? 1 : Double.parseDouble(bodyYears[2]) - ageYears + 5;
        barValue3 = bodyYears[3] == null ? 1 : Double.parseDouble(bodyYears[3]) - ageYears + 5;
        barValue4 = bodyYears[4] == null ? 1 : Double.parseDouble(bodyYears[4]) - ageYears + 5;

        // Heights are only floored at 1, so a reading more than 5 years above the age makes a bar
        // taller than the fixed bar at 10.
        if (barValue0 <= 1){ barValue0 = 1;}
        if (barValue1 <= 1){ barValue1 = 1;}
        if (barValue2 <= 1){ barValue2 = 1;}
        if (barValue3 <= 1){ barValue3 = 1;}
        if (barValue4 <= 1){ barValue4 = 1;}

        // Row 0 pairs the five heights with a fixed sixth height of 10; row 1 is what refresh
        // shows while alternate is set.
        chartValues = new float[][] {
                { (float)barValue0, (float)barValue1, (float)barValue2, (float)barValue3, (float)barValue4, 10
                },
                { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10
                }
        };


        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        com.db.chart.model.Bar bar;

        // One bar per label, its height taken from row 0; the first five bars share one color and
        // the fixed sixth bar gets another.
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
                    // The fixed bar uses the same color as the bar background set below.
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

        // This set is index 0 in the view, the one refresh updates in place.
        chartView.addData(barSet);

        // Spacing and corner radius are given in dp and converted to pixels.
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        chartView.setBarBackgroundColor(Color.parseColor("#8bb4fc"));




        // Axes and labels are all turned off, so only the bars are drawn.
        chartView
                .setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));


        // Runs finishAction once the show animation has ended.
        Runnable animationEnd = new YearChartRunner(this, finishAction);

        // The order array makes the second bar animate before the first.
        chartView.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
                .setEndAction(animationEnd));
    }

    @Override
    public void animate(Runnable finishAction) {
        super.animate(finishAction);
        // Open tooltips are cleared before the bars animate out.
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

        // alternate comes from ChartBase; both rows hold six heights, one for each bar in set 0.
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        // Applies the heights just given for set 0 to the drawn chart.
        chartView.notifyDataUpdate();
    }



}
