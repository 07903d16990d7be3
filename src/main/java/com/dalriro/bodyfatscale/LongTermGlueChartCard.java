/*
 * Draws a six-bar chart of glue readings grouped by age. drawChart reads sex from the last row of
 * the first table, then walks the calendar and bodyfat tables back from their last rows in step.
 * It places each checked glue reading into five slots by how many whole days old its calendar date
 * is. Each slot becomes a score from 1 to 10, and these scores plus a fixed full-height sixth bar
 * make row 0 of chartValues, while row 1 holds fixed values. refresh switches the bar set between
 * the rows, animate dismisses the bars, and drawChart has to run before refresh since only it
 * fills chartValues.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.Tools;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.BarChartView;
import com.db.chart.view.animation.Animation;

import java.util.Calendar;

public class LongTermGlueChartCard extends ChartBase {

    private final Context context;

    private final BarChartView chart;

    String sex;
    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};

    /**
     * Row 0 holds the five scores and row 1 fixed values; refresh shows one or the other.
     */
    private float[][] chartValues;

    String[] years = new String[5];
    String[] months = new String[5];
    String[] dates = new String[5];
    String checkGlue = "";
    /**
     * Glue readings per slot, with the oldest age band at index 0 and the latest record at index
     * 4; entries start null.
     */
    String[] glueValues = new String[5];
    float[] scores = new float[5];

    public LongTermGlueChartCard(CardView card, Context context) {
        super(card);

        chart = (BarChartView) card.findViewById(R.id.chart3);

        this.context = context;
    }

    @Override
    public void drawChart(Runnable action) {
        super.drawChart(action);


        Cursor calendarCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);

        int count = 0;
        firstCursor.moveToLast();
        if (firstCursor.getCount() > 0) {
            sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();

        Calendar cal = Calendar.getInstance();
        int today_year = cal.get(Calendar.YEAR);
        int today_month = cal.get(Calendar.MONTH) + 1;
        int today_date = cal.get(Calendar.DAY_OF_MONTH);
        cal.get(Calendar.HOUR_OF_DAY);
        cal.get(Calendar.MINUTE);

        // Both Calendars come from getInstance at nearly the same moment, and set() below changes
        // only year, month and day, so their time of day cancels in the difference.
        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();

        // Both cursors start at their last rows and move back together, so the two tables are
        // paired row for row from their ends.
        calendarCursor.moveToLast();
        bodyCursor.moveToLast();

        if (bodyCursor.getCount() > 0) {
            checkGlue = bodyCursor.getString(bodyCursor.getColumnIndex("checkglue"));
            // Every slot defaults to "1"; when the latest record has glue checked ("1"), all five
            // take its reading instead, so slots no older record fills repeat the latest value.
            glueValues[4] = "1";
            glueValues[3] = "1";
            glueValues[2] = "1";
            glueValues[1] = "1";
            glueValues[0] = "1";


            if (checkGlue.equals("1")) {
                glueValues[4] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                glueValues[3] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                glueValues[2] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                glueValues[1] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                glueValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
            }

            // Walk back through the records; older ones fill the earlier bars in steps of five days
            for (count = 0; count < calendarCursor.getCount(); count++) {
                years[4] = calendarCursor.getString(calendarCursor.getColumnIndex("year"));
                months[4] = calendarCursor.getString(calendarCursor.getColumnIndex("month"));
                dates[4] = calendarCursor.getString(calendarCursor.getColumnIndex("date"));

                today.set(today_year, today_month, today_date);
                last.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(dates[4]));
                long t_time = today.getTimeInMillis();
                long l_time = last.getTimeInMillis();
                // Whole days between the two dates, truncated: a record dated 7 days before today
                // gives 7 and falls in the first band below.
                long difDays = (t_time - l_time) / 1000 / (24 * 60 * 60);
                checkGlue = bodyCursor.getString(bodyCursor.getColumnIndex("checkglue"));

                // Ages 5 to 9 fill slots 0 to 3, 10 to 14 fill slots 0 to 2, 15 to 19 fill slots 0
                // and 1, and 20 to 24 fill slot 0. Each later match, from an earlier row,
                // overwrites what was there, while ages under 5 or from 25 on change nothing.
                if (checkGlue.equals("1")) {
                    if (difDays >= 5 && difDays < 10) {
                        glueValues[3] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[2] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[1] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                    }
                    if (difDays >= 10 && difDays < 15) {
                        glueValues[2] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[1] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                    }
                    if (difDays >= 15 && difDays < 20) {
                        glueValues[1] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                        glueValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                    }
                    if (difDays >= 20 && difDays < 25) {
                        glueValues[0] = bodyCursor.getString(bodyCursor.getColumnIndex("glue"));
                    }
                }
                // Moves back only while another calendar row remains, so the calendar cursor never
                // steps before its first row.
                if (calendarCursor.getCount() > count + 1) {
                    calendarCursor.moveToPrevious();
                    bodyCursor.moveToPrevious();
                }
            }
        }






        if ("1".equals(sex)) {
            for (int i = 0; i < 5; i++) {
                // Missing or "No data" slots count as reading 1, which scores 1 + (1 - 50) / 10 =
                // -3.9 and is raised to 1.
                if (glueValues[i] == null || glueValues[i].equals("No data")) {
                    glueValues[i] = "1";
                }
                // Score is 1 plus one point per 10 above 50: a reading of 100 gives 6 and 150
                // gives 11, capped at 10. Only negatives are raised to 1, so 45 stays at 0.5.
                scores[i] = 1 + (float) ((Double.parseDouble(glueValues[i]) - 50) / 10);
                if (scores[i] < 0) scores[i] = 1;
                if (scores[i] >= 10) scores[i] = 10;
            }
        }

        // The branch for sex "2" uses the same formula; if sex is neither, scores keep their
        // earlier values, zeros on the first call.
        if ("2".equals(sex)) {
            for (int i = 0; i < 5; i++) {
                if (glueValues[i] == null || glueValues[i].equals("No data")) {
                    glueValues[i] = "1";
                }
                scores[i] = 1 + (float) ((Double.parseDouble(glueValues[i]) - 50) / 10);
                if (scores[i] < 0) scores[i] = 1;
                if (scores[i] >= 10) scores[i] = 10;
            }
        }

            // The sixth column is 10 in both rows, so that bar is always at full height.
            chartValues = new float[][]{{scores[0], scores[1],scores[2], scores[3], scores[4], 10.0f}, {7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10.0f}};



            BarSet chartSet = new BarSet();
            // One bar per label from row 0; only index 5 gets the darker colour, which matches the
            // bar background.
            for (int i = 0; i < dayLabels.length; i++) {
                Bar bar = new Bar(dayLabels[i], chartValues[0][i]);
                switch(i) {
                    case 0:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                    case 1:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                    case 2:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                    case 3:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                    case 4:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));

                        break;
                    case 5:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#fdb2b2"));

                        break;
                    case 6:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                    case 7:
                        if (chartValues[0][i] > 2.5f && chartValues[0][i] < 6.5f) {
                        }
                        bar.setColor(Color.parseColor("#f7ebf5"));
                        break;
                }
                chartSet.addBar(bar);
            }

            // refresh later updates set index 0, the set added here.
            chart.addData(chartSet);
            chart.setBarSpacing(Tools.fromDpToPx(40));
            chart.setRoundCorners(Tools.fromDpToPx(2));
            chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

            chart.setXAxis(false).setYAxis(false)
                    .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                    .setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));
            // The show animation ends by running a DelegatingRunnable built from this card and
            // action.
            Runnable callback = new DelegatingRunnable(this, action);
            chart.show(new Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(callback));
        }


    @Override
    public void animate(Runnable action) {
        super.animate(action);

        chart.dismissAllTooltips();
        // action is the dismiss animation's end action directly, with no wrapper.
        chart.dismiss(new Animation().setOverlap( 0.7f, new int[] {0, 2, 1, 3, 1, 5}).setEndAction(action));
    }

    /**
     * Puts row 1 into set 0 when the inherited alternate flag is set, row 0 otherwise, then
     * redraws.
     */
    @Override
    public void refresh() {
        super.refresh();

        chart.dismissAllTooltips();
        if (alternate) {
            chart.updateValues(0, chartValues[1]);
        } else {
            chart.updateValues(0, chartValues[0]);
        }
        chart.notifyDataUpdate();
    }


}
