/*
 * Builds a six-bar chart in a card from the database. The birth date in the last row of the first
 * table gives an age, and bodyyear rows, paired with calendar rows, are sorted into five slots by
 * how many days ago they were recorded. drawChart reads the tables, turns each slot into a bar
 * height, and shows the chart with an entry animation whose end runs the caller's action through
 * MonthBarChartRunnable. animate dismisses the bars, and refresh swaps them between the computed
 * heights and a fixed alternate row, so drawChart must run before refresh.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

/**
 * 바 차트 카드는 카드뷰에 미리 정의된 바 차트를 제공합니다.
 */
public class MonthBarChartCard extends com.dalriro.bodyfatscale.ChartBase {

    /**
     * Bar view taken from the parent card; every draw, dismiss and value update goes through it.
     */
    private final BarChartView chartView;

    /**
     * One label per bar; the bar loop is bounded by this array, so it must not be longer than the
     * six values in each chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Two rows of six bar heights built by drawChart: row 0 holds the computed heights and row 1
     * fixed ones, chosen by refresh through the inherited alternate flag; it stays null until
     * drawChart runs.
     */
    private float[][] chartValues;
    private final Context context;

    double barValue0;
    double barValue1;
    double barValue2;
    double barValue3;
    double barValue4;

    Calendar calendar = Calendar.getInstance();
    String[] years = new String[5];
    String[] months = new String[5];
    String[] dates = new String[5];
    String birthYear;
    String birthMonth;
    String birthDate;
    /**
     * Bodyyear values as text: index 4 is the last row, and indexes 3 down to 0 are filled from
     * records 0–5, 6–11, 12–17 and 18–23 days old; the array is never cleared, so values persist
     * between draws.
     */
    String[] bodyYears = new String[5];

    /**
     * Captured when the card is built, not at each draw, so the age is measured against
     * construction time.
     */
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();

    int ageYears;
    String sex;

    /**
     * The card's layout must contain a BarChartView with id chart3, or the later chart calls fail.
     */
    public MonthBarChartCard(CardView parent, Context context_) {
        super(parent);
        context = context_;

        //Obtain the view
        chartView = (BarChartView) parent.findViewById(R.id.chart3);
    }

    /**
     * 차트카드를 그립니다.
     */
    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        // The calendar and bodyyear cursors are walked in lockstep from their last rows, so row k
        // of one pairs with row k of the other; bodyyear needs at least as many rows as calendar.
        Cursor calendarCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyYearCursor = BodyFatDatabase.query("bodyyear", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);
        Calendar lcal = Calendar.getInstance();
        int year = lcal.get(Calendar.YEAR);
        int month = lcal.get(Calendar.MONTH)+1;
        int date = lcal.get(Calendar.DATE);
        int hour = lcal.get(Calendar.HOUR_OF_DAY);
        int min = lcal.get(Calendar.MINUTE);
        // set changes only the date fields, so both instances keep nearly the same time of day and
        // their difference is close to whole days.
        Calendar current = Calendar.getInstance();
        Calendar compare = Calendar.getInstance();

        // Only the last row is read; if the table is empty the birth fields keep earlier values,
        // null on the first draw, and the parseInt calls below then throw NumberFormatException.
        firstCursor.moveToLast();
        if(firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
            birthYear = firstCursor.getString(firstCursor.getColumnIndex("birthyear"));
            birthMonth = firstCursor.getString(firstCursor.getColumnIndex("birthmonth"));
            birthDate = firstCursor.getString(firstCursor.getColumnIndex("birthdate"));
        }
        firstCursor.close();


        calendarCursor.moveToLast();
        bodyYearCursor.moveToLast();
        if (calendarCursor.getCount() > 0) {
            // Slot 4 always takes the last bodyyear row, whatever its date.
            bodyYears[4] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            // Rows are visited from last to first and each in-range row overwrites its slots, so a
            // slot ends with the in-range row nearest the start of the cursor.
            for(int j=0;j<calendarCursor.getCount();j++) {
                years[4] = calendarCursor.getString(calendarCursor.getColumnIndex("year"));
                months[4] = calendarCursor.getString(calendarCursor.getColumnIndex("month"));
                dates[4] = calendarCursor.getString(calendarCursor.getColumnIndex("date"));
                current.set(year, month, date);
                compare.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(dates[4]));
                // 오늘과 기록된 날짜의 차이(일)
                long diffSec = (current.getTimeInMillis() - compare.getTimeInMillis()) / 1000;
                // Integer division truncates, so a record 8 days old yields a diffDay of about 8,
                // which falls in the 6–11 window and fills slots 2, 1 and 0.
                long diffDay = diffSec / 86400;
                // Each window writes its own slot and every older one, so an empty older window
                // inherits a newer value; negative differences and those of 24 days or more fill
                // nothing.
                if (diffDay >= 0 && diffDay < 6) {
                    bodyYears[3] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                }
                // Records 2 and 20 days old, visited in that order, leave slots 3, 2 and 1 with
                // the 2-day value and slot 0 with the 20-day value.
                if (diffDay >= 6 && diffDay < 12) {
                    bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                }
                if (diffDay >= 12 && diffDay < 18) {
                    bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                }
                if (diffDay >= 18 && diffDay < 24) {
                    bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                }

                // Steps back only while rows remain, so after the final pass both cursors rest on
                // the first row instead of moving before it.
                if (calendarCursor.getCount() > j + 1) {
                    calendarCursor.moveToPrevious();
                    bodyYearCursor.moveToPrevious();
                }
            }
        }


        // The stored birth month is shifted down by one because Calendar months start at 0.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(birthMonth)-1);
        birthCalendar.set(Calendar.DATE, Integer.parseInt(birthDate));

        // The year difference is reduced by one below when this year's birthday is still ahead; a
        // birth year 30 years back with the birthday in a later month gives 29.
        ageYears = today.get(Calendar.YEAR)-birthCalendar.get(Calendar.YEAR);

        if(birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > today.get(Calendar.DATE))) {
            ageYears=ageYears-1;
        }

        // Same formula as the year card: value - age + 5, floored at 1 below. Slots that no record
        // filled are null, and are drawn at the floor of 1.
        barValue0 = bodyYears[0] == null ? 1 : Double.parseDouble(bodyYears[0])-ageYears + 5;
        barValue1 = bodyYears[1] == null ? 1 : Double.parseDouble(bodyYears[1])-ageYears + 5;
        barValue2 = bodyYears[2] == null ? 1 : Double.parseDouble(bodyYears[2])-ageYears + 5;
        barValue3 = bodyYears[3] == null ? 1 : Double.parseDouble(bodyYears[3])-ageYears + 5;
        barValue4 = bodyYears[4] == null ? 1 : Double.parseDouble(bodyYears[4])-ageYears + 5;

        // A value of 27 at age 33 gives -1 and is raised to 1 here.
        if(barValue0<=1) {
            barValue0=1;
        }
        if(barValue1<=1) {
            barValue1=1;
        }
        if(barValue2<=1) {
            barValue2=1;
        }
        if(barValue3<=1) {
            barValue3=1;
        }
        if(barValue4<=1) {
            barValue4=1;
        }

        // The sixth bar is 10 in both rows; row 1's other heights are constants shown when refresh
        // runs with alternate set.
        chartValues = new float[][] {{(float) barValue0, (float) barValue1, (float) barValue2, (float) barValue3, (float) barValue4, 10f}, {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10f}};

        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        // One bar per label, taking its height from row 0 at the same index.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            // Both branches of each case set the same color, so only the index decides it: bars
            // 0–4 get the light shade and bar 5 the darker shade also used for the bar background.
            switch (i) {
                case 0:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 1:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 2:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 3:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 4:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 5:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#8bb4fc"));
                    } else {
                        bar.setColor(Color.parseColor("#8bb4fc"));
                    }
                    break;
                case 6:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    } else {
                        bar.setColor(Color.parseColor("#c8dffc"));
                    }
                    break;
                case 7:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#d2e4f9"));
                    } else {
                        bar.setColor(Color.parseColor("#d2e4f9"));
                    }
                    break;
            }
            barSet.addBar(bar);
        }

        //Basic chart methods
        chartView.addData(barSet);
        // Spacing and corner radius are given in dp and converted to pixels for the current
        // screen.
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#8bb4fc"));

        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        //Chart animation
        Runnable chartEnd = new MonthBarChartRunnable(this, endAction);
        // Bars enter overlapping by 0.7 in the order given by the index array; when the animation
        // ends the wrapper runs endAction.
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(chartEnd);

        chartView.show(animation);
    }

    /**
     * 바 차트카드 애니메이션
     */
    @Override
    public void animate(Runnable endAction) {
        // Clears tooltips, then dismisses the bars with an overlapped animation whose end calls
        // endAction directly, without a wrapper.
        super.animate(endAction);

        //Basic chart methods
        chartView.dismissAllTooltips();

        //Chart animation
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5})
                .setEndAction(endAction);

        chartView.dismiss(animation);
    }

    /**
     * 바 차트카드의 차트를 갱신합니다.
     */
    @Override
    public void refresh() {
        // Replaces set 0's values in place and animates the change; this needs drawChart to have
        // run, since it fills chartValues and adds the only set at index 0.
        super.refresh();

        //Basic chart methods
        chartView.dismissAllTooltips();

        //Update chart
        if (alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        //Chart animation
        chartView.notifyDataUpdate();
    }
}
