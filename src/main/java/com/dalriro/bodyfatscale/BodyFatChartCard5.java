/*
 * Builds and animates a six-bar chart on a card from three database tables. drawChart takes the
 * sex from the last row of the first table. It then walks the calendar and bodyfat rows newest
 * first and places each flagged glue reading into one of five value slots, chosen by how many days
 * old its date is. The five slots become bar heights capped at 10, and a fixed sixth bar of 10 is
 * appended. The result is stored in chartValues, which refresh later swaps with a fixed alternate
 * row, so drawChart must run before refresh.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class BodyFatChartCard5 extends ChartBase{
    /**
     * Six labels, one per bar; their count sets how many bars are built and must match each
     * chartValues row and both overlap order arrays.
     */
    private final String[] dayLabels = {"1일", "2일","3일","4일","5일","6일"};

    /**
     * Row 0 holds the computed heights plus a fixed 10, and row 1 holds a fixed alternate set; the
     * field stays null until drawChart runs.
     */
    private float[][] chartValues;
    private final BarChartView chartView;
    private final Context context;
    /**
     * Heights for the five data slots. They persist between calls, so when sex is neither "1" nor
     * "2" the earlier heights are drawn again; on the first call these are zeros.
     */
    float[] barValues = new float[5];

    String[] yearValues = new String[5];
    String[] monthValues = new String[5];
    String[] dateValues = new String[5];
    /**
     * Five glue readings kept as strings. Slot 4 is filled only from the newest row, and slot 0
     * reaches furthest back; "0" marks an empty slot.
     */
    String[] glueValues = {"0", "0", "0", "0", "0"};
    String checkGlue = "";

    String sex;

    double glueScore1;
    double glueScore2;
    double glueScore3;
    double glueScore4;
    double glueScore5;

    public BodyFatChartCard5(CardView cardView, Context context) {
        super(cardView);
        chartView = (BarChartView) cardView.findViewById(R.id.chart3);
        this.context = context;
    }

    /**
     * Reads the tables, fills the slots, converts them to heights, then builds, styles and shows
     * the bar set; endAction runs once the show animation ends.
     */
    @Override
    public void drawChart(final Runnable endAction) {
        super.drawChart(endAction);

        // The calendar and bodyfat cursors are walked in step from their last rows backward, so
        // the k-th calendar row from the end dates the k-th bodyfat row from the end.
        Cursor callCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor RcallCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor userCursor = BodyFatDatabase.query("first", null, null, null, null);
        // Only the most recent row of the first table decides sex; with no rows sex stays null and
        // no bars are computed below.
        userCursor.moveToLast();
        if (userCursor.getCount() > 0) {
            sex = userCursor.getString(userCursor.getColumnIndex("sex"));
        }
        userCursor.close();

        Calendar cTodayCalendar = Calendar.getInstance();
        int cyear = cTodayCalendar.get(Calendar.YEAR);
        int cmonth = cTodayCalendar.get(Calendar.MONTH) + 1;
        int cdate = cTodayCalendar.get(Calendar.DAY_OF_MONTH);
        int chour = cTodayCalendar.get(Calendar.HOUR_OF_DAY);
        int cmin = cTodayCalendar.get(Calendar.MINUTE);


        Calendar todayCalendar = Calendar.getInstance();
        Calendar storedCalendar = Calendar.getInstance();



        callCursor.moveToLast();
        RcallCursor.moveToLast();

        // With no bodyfat rows the calendar is never read and the slots keep their earlier values.
        if(RcallCursor.getCount() > 0) {

            checkGlue = RcallCursor.getString(RcallCursor.getColumnIndex("checkglue"));

            glueValues[4] = "0";
            glueValues[3] = "0";
            glueValues[2] = "0";
            glueValues[1] = "0";
            glueValues[0] = "0";

            // When the newest row is flagged "2", its glue fills all five slots as a baseline that
            // older rows then overwrite by age.
            if(checkGlue.equals("2")) {    // checkglue 값이 2이면~~

                glueValues[4] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                glueValues[3] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                glueValues[2] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                glueValues[1] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                glueValues[0] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
            }


            // Visits calendar rows newest first, so each front slot ends up holding the oldest
            // flagged row whose age window covers it. Rows under 14 days old, including future
            // dates, and rows 70 days or older change nothing.
            for (int i = 0; i < callCursor.getCount(); i++) {			// 최근것부터 가져와버림~~.. 앞과 뒤를 고려해야함 (중요)


                yearValues[4] = callCursor.getString(callCursor.getColumnIndex("year"));
                monthValues[4] = callCursor.getString(callCursor.getColumnIndex("month"));
                dateValues[4] = callCursor.getString(callCursor.getColumnIndex("date"));

                // Both calendars are set the same way from a year, a one-based month and a day, so
                // their difference reflects the gap in days.
                todayCalendar.set(cyear, cmonth, cdate);
                storedCalendar.set(Integer.parseInt(yearValues[4]), Integer.parseInt(monthValues[4]), Integer.parseInt(dateValues[4]));

                // Integer division drops any partial day, so a gap just short of 14 whole days
                // counts as 13 and changes no slot.
                long diffSec = (todayCalendar.getTimeInMillis() - storedCalendar.getTimeInMillis()) / 1000;
                long diffDays = diffSec / (24 * 60 * 60);



                checkGlue = RcallCursor.getString(RcallCursor.getColumnIndex("checkglue"));

                if(checkGlue.equals("2")) {    // checkglue 값이 2이면~~

                    // Each 14-day step back fills one fewer slot from the front: 14 to 27 days
                    // fills slots 0..3, and 56 to 69 days fills only slot 0.
                    if (diffDays >= 14 && diffDays < 28) {
                        glueValues[3] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[2] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[1] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[0] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                    }

                    if (diffDays >= 28 && diffDays < 42) {
                        glueValues[2] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[1] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[0] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                    }

                    if (diffDays >= 42 && diffDays < 56) {
                        glueValues[1] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                        glueValues[0] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                    }

                    if (diffDays >= 56 && diffDays < 70) {
                        glueValues[0] = RcallCursor.getString(RcallCursor.getColumnIndex("glue"));
                    }

                }


                // Steps back only while calendar rows remain, so the last pass leaves both cursors
                // on a row instead of moving past the first one.
                if (callCursor.getCount() > i + 1) {
                    callCursor.moveToPrevious();
                    RcallCursor.moveToPrevious();
                }

            }
        }
        callCursor.close();
        RcallCursor.close();


        // Sex "1" maps each slot to (glue − 70) / 10 + 1. For example, 85 gives 2.5, and an empty
        // "0" gives −6, which is then raised to 1.
        if("1".equals(sex)) {

            for (int i = 0; i < 5; i++) {

                if (glueValues[i].equals("No data")) {
                    glueValues[i] = "1";
                }

                // 여기서 리스트 순서대로 차트에 그려주기!!
                barValues[i] = (float) ((Double.parseDouble(glueValues[i]) - 70.0) / 10.0) + 1;
                // Only negative heights are raised, so a glue of 65 keeps 0.5. The cap turns any
                // glue of 160 or more into 10.
                if (barValues[i] < 0) {    // 0 미만이면 1로 그려주기
                    barValues[i] = 1;
                }
                if (barValues[i] >= 10) {    // 10 이상이면 10로 그려주기
                    barValues[i] = 10;
                }
            }
        }



        if("2".equals(sex)) {

            // Sex "2" first computes scores: slot 0 subtracts 60 and the other slots subtract 1.5,
            // then each result is divided by 0.06, and any score at or below 0 becomes 1. For
            // example, 3 in slot 1 gives 25.
            glueScore1 = (Double.parseDouble(glueValues[0]) - 60) / 0.06;
            glueScore2 = (Double.parseDouble(glueValues[1]) - 1.5) / 0.06;
            glueScore3 = (Double.parseDouble(glueValues[2]) - 1.5) / 0.06;
            glueScore4 = (Double.parseDouble(glueValues[3]) - 1.5) / 0.06;
            glueScore5 = (Double.parseDouble(glueValues[4]) - 1.5) / 0.06;

            if (glueScore1 <= 0) {
                glueScore1 = 1;
            }

            if (glueScore2 <= 0) {
                glueScore2 = 1;
            }

            if (glueScore3 <= 0) {
                glueScore3 = 1;
            }

            if (glueScore4 <= 0) {
                glueScore4 = 1;
            }

            if (glueScore5 <= 0) {
                glueScore5 = 1;
            }

            // Heights here use the same formula and limits as for sex "1".
            for (int i = 0; i < 5; i++) {

                if (glueValues[i].equals("No data")) {
                    glueValues[i] = "1";
                }

                // 여기서 리스트 순서대로 차트에 그려주기!!
                barValues[i] = (float) ((Double.parseDouble(glueValues[i]) - 70.0) / 10.0) + 1;
                if (barValues[i] < 0) {    // 0 미만이면 1로 그려주기
                    barValues[i] = 1;
                }
                if (barValues[i] >= 10) {    // 10 이상이면 10로 그려주기
                    barValues[i] = 10;
                }
            }
        }

        // The sixth value of each row is fixed at 10 and takes the sixth label; row 1 is the
        // alternate set that refresh shows.
        chartValues = new float[][] {new float[] { (float) barValues[0], (float) barValues[1], (float) barValues[2], (float) barValues[3], (float) barValues[4], 10},
                new float[] { 7.5f, 3.5f, 5.5f, 4f, 6.5f, 10}};



        final com.db.chart.model.BarSet barSet = new com.db.chart.model.BarSet();		// 차트 만들기, Bar 그리기, 요소 넣기
        for (int i = 0; i < dayLabels.length; i++) {
            final com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

            // 배열 순서에 따라서 변경하기!!

            switch (i) {
                // For indices 0 to 4 both branches give the same color, so these bars keep it at
                // any height.
                case 0:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 1:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 2:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 3:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 4:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 5:
                    // Index 5 always holds 10, which passes the 2.5 test, so the last bar takes
                    // the other color.
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#fdb2b2") : Color.parseColor("#f7ebf5"));
                    break;
                case 6:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
                case 7:
                    bar.setColor(chartValues[0][i] >= 2.5f || chartValues[0][i] > 6.5f ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5"));
                    break;
            }

            barSet.addBar(bar);
        }

        chartView.addData(barSet);

        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

        chartView.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)			// 라벨, 그리드 설정
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        final Runnable animationEndAction = new AnimationEndRunnable(this, endAction);

        // The overlap order has one entry per bar, six in all, as does the one in animate.
        final com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()		// 애니메이션 설정
                .setOverlap(0.7f, new int[] { 1, 0, 2, 3, 4, 5 })
                .setEndAction(animationEndAction);

        chartView.show(anim);
    }

    /**
     * Clears tooltips, then animates the bars out in its own order and runs endAction directly
     * when done.
     */
    @Override
    public void animate(final Runnable endAction) {
        super.animate(endAction);
        chartView.dismissAllTooltips();
        final com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[] { 0, 2, 1, 3, 1, 5 })
                .setEndAction(endAction);
        chartView.dismiss(anim);
    }

    /**
     * Needs chartValues from an earlier drawChart. Replaces set 0 with row 1 or row 0 depending on
     * the inherited alternate flag, then redraws.
     */
    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();
        if (alternate)
            chartView.updateValues(0, chartValues[1]);
        else
            chartView.updateValues(0, chartValues[0]);
        chartView.notifyDataUpdate();
    }





}
