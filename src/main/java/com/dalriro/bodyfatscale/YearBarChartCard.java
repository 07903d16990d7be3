/*
 * Builds a six-bar chart in a card from the latest five bodyyear rows, each turned into a bar
 * height with the age taken from the birth date in the last row of the first table. drawChart
 * reads both tables, fills five slots, computes the heights, and shows the chart with an entry
 * animation that runs the caller's action through YearBarChartRunnable at its end. animate
 * dismisses the bars, and refresh swaps them between the computed heights and a fixed alternate
 * row, which requires drawChart to have run first.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

/**
 * The birth fields and bodyYears are instance fields, so they carry over between draws until
 * overwritten.
 */
public class YearBarChartCard extends com.dalriro.bodyfatscale.ChartBase {
    /**
     * Bar view found in the parent card; all drawing, dismissal and updates act on it.
     */
    private final BarChartView chartView;

    /**
     * The bar loop runs over these labels, so their count must not exceed the six values per
     * chartValues row.
     */
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Row 0 holds the computed heights and row 1 fixed heights; refresh chooses by the alternate
     * flag, and the array is null until drawChart runs.
     */
    private float[][] chartValues;
    private final Context context;

    double barValue0;
    double barValue1;
    double barValue2;
    double barValue3;
    double barValue4;

    Calendar calendar = Calendar.getInstance();
    String birthYear;
    String birthMonth;
    String birthDate;
    /**
     * Bodyyear values as text, from the newest row at index 4 to the fifth newest at index 0.
     */
    String[] bodyYears = new String[5];

    /**
     * Fixed at construction, so the age below is measured against when the card was built, not
     * when it is drawn.
     */
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();

    int ageYears;
    String sex;

    /**
     * The parent layout must hold a BarChartView with id chart3 for the later chart calls to work.
     */
    public YearBarChartCard(CardView parent, Context context_) {
        super(parent);
        context = context_;

        //Obtain the view
        chartView = (BarChartView) parent.findViewById(R.id.chart3);
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        Cursor calendarCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyYearCursor = BodyFatDatabase.query("bodyyear", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);


        // Only the last row of first is used; with an empty table the birth fields stay as before,
        // null on the first draw, and parseInt below throws NumberFormatException.
        firstCursor.moveToLast();
        if(firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
            birthYear = firstCursor.getString(firstCursor.getColumnIndex("birthyear"));
            birthMonth = firstCursor.getString(firstCursor.getColumnIndex("birthmonth"));
            birthDate = firstCursor.getString(firstCursor.getColumnIndex("birthdate"));
        }
        firstCursor.close();


        bodyYearCursor.moveToLast();
        // From the last row, each deeper level steps one row back and overwrites its slot and
        // every older one, so with fewer than five rows the oldest row fills the remaining low
        // slots; rows a, b, c (c last) give slots a, a, a, b, c.
        if (bodyYearCursor.getCount() > 0) {
            bodyYears[4] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[3] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
            bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));

            // Each level checks the count before moveToPrevious, so the cursor never moves before
            // the first row.
            if (bodyYearCursor.getCount() > 1) {
                bodyYearCursor.moveToPrevious();
                bodyYears[3] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));

                if (bodyYearCursor.getCount() > 2) {
                    bodyYearCursor.moveToPrevious();
                    bodyYears[2] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                    bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));

                    if (bodyYearCursor.getCount() > 3) {
                        bodyYearCursor.moveToPrevious();
                        bodyYears[1] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));

                        if (bodyYearCursor.getCount() > 4) {
                            bodyYearCursor.moveToPrevious();
                            bodyYears[0] = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
                        }
                    }
                }
            }
        }

        // The stored month is reduced by one to match Calendar's months, which start at 0.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(birthMonth)-1);
        birthCalendar.set(Calendar.DATE, Integer.parseInt(birthDate));

        // One year is taken off below if the birthday falls later in the year than today; a birth
        // year 30 years back with a birthday next month gives 29.
        ageYears = today.get(Calendar.YEAR)-birthCalendar.get(Calendar.YEAR);

        if(birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > today.get(Calendar.DATE))) {
            ageYears=ageYears-1;
        }

        // Bar height is value - age + 5. For example, 38 with age 33 gives 10. An empty bodyyear
        // table leaves the slots null, and those bars are drawn at the floor of 1.
        barValue0 = bodyYears[0] == null ? 1 : Double.parseDouble(bodyYears[0])-ageYears + 5;
        barValue1 = bodyYears[1] == null ? 1 : Double.parseDouble(bodyYears[1])-ageYears + 5;
        barValue2 = bodyYears[2] == null ? 1 : Double.parseDouble(bodyYears[2])-ageYears + 5;
        barValue3 = bodyYears[3] == null ? 1 : Double.parseDouble(bodyYears[3])-ageYears + 5;
        barValue4 = bodyYears[4] == null ? 1 : Double.parseDouble(bodyYears[4])-ageYears + 5;

        // A value of 30 at age 40 gives -5, which is raised to 1 here.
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


        // Both rows end with a fixed height of 10; row 1's other values are constants swapped in
        // by refresh.
        chartValues = new float[][] {{(float) barValue0, (float) barValue1, (float) barValue2, (float) barValue3, (float) barValue4, 10f}, {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10f}};

        com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();
        // Builds one bar per label with its height from row 0 at the same index.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            // Each case sets one color in both branches, so the index alone decides it: bars 0–4
            // are light and bar 5 takes the darker bar-background shade.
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
        // Spacing and corner radius are converted from dp to pixels for the current screen.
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
        Runnable chartEnd = new YearBarChartRunnable(this, endAction);
        // The show animation overlaps bars by 0.7 in the index order given, and its end runs
        // endAction through the wrapper.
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
        // Clears tooltips, then dismisses all bars with an overlapped animation that calls
        // endAction when done.
        super.animate(endAction);

        //Basic chart methods
        chartView.dismissAllTooltips();

        //Chart animation
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5})
                .setEndAction(endAction);

        chartView.dismiss(animation);
    }

    @Override
    public void refresh() {
        // Updates set 0 in place and animates to the new heights; chartValues and that set exist
        // only after drawChart.
        super.refresh();

        //Basic chart methods
        chartView.dismissAllTooltips();

        //Update chart
        if (alternate) {
            // Each row has six values, matching the six bars added in drawChart.
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        //Chart animation
        chartView.notifyDataUpdate();
    }
}
