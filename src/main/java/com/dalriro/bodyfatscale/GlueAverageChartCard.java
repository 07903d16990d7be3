/*
 * Builds a six-bar chart from every flagged glue reading in the bodyfat table, read in cursor
 * order. Readings whose checkglue is "1" are collected into a list, with "No data" stored as "0",
 * and five are picked by position to fill the five slots. Each slot is scored as (g - 50) / 10 +
 * 1, clamped, and a fixed sixth bar of 10 is added. The bars are shown with an entry animation
 * whose end action wraps the caller's runnable. refresh reads chartValues, so drawChart must run
 * before it.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.ArrayList;
import java.util.List;

public class GlueAverageChartCard extends ChartBase {

    /**
     * Null when the "first" table is empty.
     */
    String sex;

    private final Context context;
    private final BarChartView chart;

    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    private float[][] chartValues;

    float[] scores = new float[5];

    /**
     * Holds checkglue of the row being read; only "1" lets the row's glue into the list.
     */
    String checkGlue = "";

    String glue;

    /**
     * Counts the readings added and grows in step with glueList.
     */
    int glueCount = 0;

    /**
     * Flagged glue strings in cursor order. The list is raw, so entries are cast back to String
     * when read.
     */
    List glueList = new ArrayList();

    /**
     * One picked reading per bar, not a mean; index 0 always comes from the first list entry.
     */
    String[] averagedGlues = new String[5];

    public GlueAverageChartCard(CardView card, Context context) {
        super(card);
        chart = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        Cursor cursor2 = BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor cursor3 = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor cursor4 = BodyFatDatabase.query("first", null, null, null, null);

        cursor4.moveToLast();

        if (cursor4.getCount() > 0) {
            sex = cursor4.getString(cursor4.getColumnIndex("sex"));
        }

        cursor4.close();

        // Reads from the first row onward, so earlier cursor rows land earlier in glueList.
        cursor3.moveToFirst();

        if (cursor3.getCount() > 0) {

            for(int i = 0; i<cursor3.getCount(); i++) {
                checkGlue = cursor3.getString(cursor3.getColumnIndex("checkglue"));
                if(checkGlue.equals("1")){
                    glue = cursor3.getString(cursor3.getColumnIndex("glue"));
                    // "No data" becomes "0", which scores (0 - 50) / 10 + 1 = -4 and is then
                    // raised to 1.
                    if(glue.equals("No data")){
                        glue = "0";
                    }
                    glueList.add(glue);
                    glueCount++;
                }
                cursor3.moveToNext();
            }
        }

        // With no flagged readings every slot is "0", so each score ends at 1.
        if(glueCount == 0){
            for(int i = 0; i<5; i++ ){
                averagedGlues[i] = "0";

            }
        }

        // spread the recorded values over the five bars
        if(glueCount != 0) {
            // One reading fills all five slots. Two readings give indices i / 4 = 0, 0, 0, 0, 1;
            // three give i / 3 = 0, 0, 0, 1, 1; four give i / 2 = 0, 0, 1, 1, 2.
            if (glueList.size() >= 1 && glueList.size() < 2) {//0
                for (int i = 0; i <= 4; i++) {
                    averagedGlues[i] = (String) glueList.get(0);
                }
            } else if (glueList.size() >= 2 && glueList.size() < 3) {
                for (int i = 0; i <= 4; i++) {
                    averagedGlues[i] = (String) glueList.get(i / 4);
                }
            } else if (glueList.size() >= 3 && glueList.size() < 4) {
                for (int i = 0; i <= 4; i++) {
                    averagedGlues[i] = (String) glueList.get(i / 3);
                }
            } else if (glueList.size() >= 4 && glueList.size() < 5) {
                for (int i = 0; i <= 4; i++) {
                    averagedGlues[i] = (String) glueList.get(i / 2);
                }
            } else {
                // Five or more readings pick index (glueCount * i) / 5. With 7 readings that is 0,
                // 1, 2, 4, 5, so with more than five readings the last one is never picked.
                for (int i = 0; i <= 4; i++) {
                    averagedGlues[i] = (String) glueList.get((glueCount * i) / 5);
                }
            }
        }

        // The sex branches are identical; a null sex (empty "first" table) matches neither.
        if ("1".equals(sex)) {
            for (int i =0 ; i <5; i++){
                // A null or "No data" slot is scored as "1" and ends at 1 after the clamp.
                if(averagedGlues[i] == null || averagedGlues[i].equals("No data")){averagedGlues[i]="1";}

                // For example, glue 65 gives (65 - 50) / 10 + 1 = 2.5. Results below 0 become 1
                // and results of 10 or more become 10; values from 0 up to 1 stay.
                scores[i] = (float) ((Double.parseDouble(averagedGlues[i]) - 50) / 10) + 1;
                if(scores[i]<0){
                    scores[i]=(float)1;
                }
                if(scores[i]>=10){
                    scores[i]=(float)10;
                }
            }

        }
        if ("2".equals(sex)) {
            for (int i =0 ; i <5; i++){
                if(averagedGlues[i] == null || averagedGlues[i].equals("No data")){averagedGlues[i]="1";}
                scores[i] = (float) ((Double.parseDouble(averagedGlues[i]) - 50) / 10) + 1;
                if(scores[i]<0){
                    scores[i]=(float)1;
                }
                if(scores[i]>=10){
                    scores[i]=(float)10;
                }
            }
        }

        // Row 0 is drawn, and refresh switches to the fixed row 1 when alternate is set. Both rows
        // end with the constant 10.
        chartValues = new float[][]{
                {scores[0],scores[1],scores[2],scores[3],scores[4],10f},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f,10f}
        };

        final com.db.chart.model.BarSet bars = new com.db.chart.model.BarSet();

        // Six labels give six bars. Bars 0 to 4 get "#f7ebf5" and bar 5 gets "#fdb2b2" whichever
        // way each test goes.
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            final int colour;

            switch (i) {
                case 0:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 1:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 2:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 3:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 4:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 5:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#fdb2b2") : Color.parseColor("#fdb2b2");
                    bar.setColor(colour);
                    break;
                case 6:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
                case 7:
                    colour = (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f)
                            ? Color.parseColor("#f7ebf5") : Color.parseColor("#f7ebf5");
                    bar.setColor(colour);
                    break;
            }

            bars.addBar(bar);
        }



        chart.addData(bars);
        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2f));
        // The background uses the same colour as the sixth bar.
        chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));


        chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));
        // GlueChartRunnable forwards to endAction once the entry animation ends.
        Runnable internalAction = new GlueChartRunnable(this, endAction);
        // The second bar animates first, then the first, then the rest in order, with 0.7 overlap.
        com.db.chart.view.animation.Animation animation = new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5})
                .setEndAction(internalAction);
        chart.show(animation);
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        chart.dismissAllTooltips();
        // The dismiss animation calls endAction directly, not through GlueChartRunnable.
        chart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1,5})
                .setEndAction(endAction));
    }

    /**
     * Swaps the shown row by the inherited alternate flag and redraws. chartValues stays null
     * until drawChart has run.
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
