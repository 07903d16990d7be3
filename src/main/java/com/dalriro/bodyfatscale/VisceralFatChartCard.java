/*
 * Builds a bar chart card from the five newest visceral fat readings in the bodyfat table, drawn
 * on the chart3 BarChartView. drawChart reads the rows, scales each reading into a bar height and
 * adds a sixth bar fixed at 10. It then styles the chart and animates it in, running the caller's
 * runnable through a DelayedRunnable when the animation ends. animate plays a dismiss animation.
 * refresh swaps the first data set between the read values and a fixed second row, depending on
 * the inherited alternate flag. drawChart must run before refresh, because refresh reads
 * chartValues.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class VisceralFatChartCard extends ChartBase {

    private final BarChartView chartView;
    private final Context context;

    /**
     * Six labels, one per bar; the sixth belongs to the fixed bar.
     */
    private final String[] dayLabels = { "1\uc77c", "2\uc77c", "3\uc77c", "4\uc77c", "5\uc77c", "6\uc77c" };
    /**
     * Row 0 holds the scaled readings plus the fixed 10, and row 1 holds a fixed series. Both rows
     * have six entries to match dayLabels.
     */
    private float[][] chartValues;

    /**
     * Readings as stored text, oldest at index 0 and newest at index 4. They start as "0" so an
     * empty table still parses, and they are not reset between drawChart calls.
     */
    String[] visceralFatReadings = { "0", "0", "0", "0", "0" };
    /**
     * One bar height per reading, clamped to the range 1 to 10.
     */
    float[] barValues = new float[5];
    double fatScore0;
    double fatScore1;
    double fatScore2;
    double fatScore3;
    double fatScore4;
    /**
     * The last sex value from the first table. It stays at its previous value, or null, when that
     * table is empty.
     */
    String gender;

    public VisceralFatChartCard(CardView card, Context context) {
        super(card);
        chartView = (BarChartView) card.findViewById(R.id.chart3);
        this.context = context;
    }

    @Override
    public void drawChart(Runnable runnable) {
        super.drawChart(runnable);

        BodyFatDatabase.query("calendar", null, null, null, null);
        Cursor bodyfatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);

        // On an empty cursor moveToLast returns false, and the count check below then skips the
        // read.
        firstCursor.moveToLast();
        if ( firstCursor.getCount() > 0 ) {
            gender = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }
        firstCursor.close();

        // Fill the five slots from the newest reading backwards; when fewer rows exist,
        // the remaining older slots repeat the oldest available reading.
        bodyfatCursor.moveToLast();
        if ( bodyfatCursor.getCount() > 0 ) {
            visceralFatReadings[4] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
            visceralFatReadings[3] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
            visceralFatReadings[2] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
            visceralFatReadings[1] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
            visceralFatReadings[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
            // With three rows A, B and C, where C is newest, the slots end as A, A, A, B, C. Each
            // deeper level overwrites the older slots with the next earlier row.
            if ( bodyfatCursor.getCount() > 1 ) {
                bodyfatCursor.moveToPrevious();
                visceralFatReadings[3] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                visceralFatReadings[2] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                visceralFatReadings[1] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                visceralFatReadings[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                if ( bodyfatCursor.getCount() > 2 ) {
                    bodyfatCursor.moveToPrevious();
                    visceralFatReadings[2] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                    visceralFatReadings[1] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                    visceralFatReadings[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                    if ( bodyfatCursor.getCount() > 3 ) {
                        bodyfatCursor.moveToPrevious();
                        visceralFatReadings[1] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                        visceralFatReadings[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                        if ( bodyfatCursor.getCount() > 4 ) {
                            bodyfatCursor.moveToPrevious();
                            visceralFatReadings[0] = bodyfatCursor.getString(bodyfatCursor.getColumnIndex("visceralfat"));
                        }
                    }
                }
            }
        }

        // Each score is the reading minus 1, divided by 1.5, so a reading of 7 gives 4.0.
        // parseDouble throws if a stored value is null or not numeric.
        fatScore0 = (Double.parseDouble(visceralFatReadings[0]) - 1) / 1.5;
        fatScore1 = (Double.parseDouble(visceralFatReadings[1]) - 1) / 1.5;
        fatScore2 = (Double.parseDouble(visceralFatReadings[2]) - 1) / 1.5;
        fatScore3 = (Double.parseDouble(visceralFatReadings[3]) - 1) / 1.5;
        fatScore4 = (Double.parseDouble(visceralFatReadings[4]) - 1) / 1.5;

        // A score of 0 or less, which comes from a reading of 1 or less, is replaced by 1.
        if ( fatScore0 <= 0 ) fatScore0 = 1;
        if ( fatScore1 <= 0 ) fatScore1 = 1;
        if ( fatScore2 <= 0 ) fatScore2 = 1;
        if ( fatScore3 <= 0 ) fatScore3 = 1;
        if ( fatScore4 <= 0 ) fatScore4 = 1;

        // Each bar is the reading divided by 1.4, clamped to 1 to 10. A reading of 7 gives 5.0, a
        // reading of 0 gives 0 and is raised to 1, and a reading of 21 gives 15 and is cut to 10.
        for ( int i = 0 ; i < 5 ; i++ ) {
            barValues[i] = (float)(Double.parseDouble(visceralFatReadings[i]) / 1.4);

            if ( barValues[i] <= 1 ) {
                barValues[i] = 1;
            }
            if ( barValues[i] >= 10) {
                barValues[i] = 10;
            }
        }

        // The sixth value of each row is fixed at 10, the same as the clamp ceiling.
        chartValues = new float[][] { { barValues[0], barValues[1], barValues[2], barValues[3], barValues[4], 10},
                { 7.5f, 3.5f, 5.5f, 4.0f, 6.5f, 10}};

        com.db.chart.model.BarSet chartSet = new com.db.chart.model.BarSet();

        // Loops over the six labels and picks each bar's colour by index. Index 5, the fixed bar,
        // gets a different colour from the five readings.
        for(int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);

            switch (i) {
                case 0:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 1:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 2:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 3:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 4:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 5:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#f9af5f") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#f9af5f") :
                                            Color.parseColor("#f9af5f"))));
                    break;
                case 6:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
                case 7:
                    bar.setColor(
                            chartValues[0][i] <= 2.5 ? Color.parseColor("#fcece0") :
                                    ((chartValues[0][i] <= 6.5 ? Color.parseColor("#fcece0") :
                                            Color.parseColor("#fcece0"))));
                    break;
            }
            chartSet.addBar(bar);
        }

        // Bar spacing and corner radius are given in dp and converted to pixels, and both axes and
        // both label rows are turned off.
        chartView.addData(chartSet);
        chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chartView.setBarBackgroundColor(Color.parseColor("#f9af5f"));
        chartView.setXAxis(false).setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

        // The caller's runnable is wrapped so that it runs through DelayedRunnable when the entry
        // animation ends.
        DelayedRunnable delayedRunnable = new DelayedRunnable(this, runnable);
        // An overlap of 0.7 staggers the bars, and the int array gives an order for the six
        // entries.
        chartView.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(delayedRunnable));
    }

    @Override
    public void animate(Runnable runnable) {
        super.animate(runnable);
        // Open tooltips are dismissed before the chart is hidden.
        chartView.dismissAllTooltips();
        // The runnable passed in runs as the end action once the dismiss animation finishes.
        chartView.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5}).setEndAction(runnable));
    }

    @Override
    public void refresh() {
        super.refresh();
        chartView.dismissAllTooltips();

        // alternate comes from ChartBase. When it is true the fixed row 1 is shown, and when it is
        // false the values read from the database are shown.
        if(alternate) {
            chartView.updateValues(0, chartValues[1]);
        } else {
            chartView.updateValues(0, chartValues[0]);
        }

        // Applies the values set by updateValues to the drawn chart.
        chartView.notifyDataUpdate();
    }
}
