/*
 * Draws a seven-bar chart on the card's chart3 view and reads the latest sound entry from the
 * alarm table along the way. Bar heights come from two fixed value rows: drawChart shows the first
 * row, and each refresh shows one row or the other depending on the alternate flag kept by
 * ChartBase. Play and update clicks reach animate and refresh through the listeners that ChartBase
 * wires up. animate hides the bars and runs the passed action when that dismiss animation ends.
 * With playRunnable, this leads back to drawChart.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class AlarmChart extends ChartBase {

    /**
     * Bar view found on the card under chart3; refresh changes the values of its data set at index
     * 0.
     */
    private final BarChartView chart;

    private final Context context;

    /**
     * Sound read from the last alarm row; when the table has no rows it keeps its earlier value,
     * which is null at first.
     */
    String alarmSound;

    public AlarmChart(CardView card3, Context context) {
        super(card3);
        chart = (BarChartView) card3.findViewById(R.id.chart3);

        this.context = context;
    }

    @Override
    public void drawChart(Runnable action) {
        // Disables both buttons and clears alternate, so the first refresh after this draw shows
        // the second value row.
        super.drawChart(action);

        Cursor cursor2 = BodyFatDatabase.query("alarm", null, null, null, null);

        // On an empty table moveToLast just returns false, and the count check below skips the
        // read.
        cursor2.moveToLast();
        if (cursor2.getCount() > 0) {
            alarmSound = cursor2.getString(cursor2.getColumnIndex("sound"));
        }
        cursor2.close();

        // Seven labels and seven values per row; the loop below runs once per label, so only
        // indexes 0 to 6 are reached.
        String[] dayLabels = {"00시", "01시", "02시", "03시", "04시", "05시", "06시"};
        float[][] chartValues = {
                {6.5f, 8.5f, 2.5f, 10.f, 6.5f, 8.5f, 2.5f},
                {7.5f, 3.5f, 5.5f, 4.f, 6.5f, 8.5f, 2.5f}
        };

        com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            // Every reached index applies the same thresholds to its row-0 value. Above 6.5 takes
            // the first color, above 2.5 up to 6.5 the second, and 2.5 or less the third. For row
            // 0 that gives 6.5 the second color, 8.5 and 10 the first, and 2.5 the third.
            switch (i) {
                case 0:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 1:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 2:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 3:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 4:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 5:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 6:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
                case 7:
                    if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
                        bar.setColor(Color.parseColor("#bcaf17"));
                    } else if (chartValues[0][i] > 2.5f && chartValues[0][i] <= 6.5f) {
                        bar.setColor(Color.parseColor("#0a9e2a"));
                    } else {
                        bar.setColor(Color.parseColor("#02145e"));
                    }
                    break;
            }

            set.addBar(bar);
        }

        // The freshly built set goes into the view; refresh later changes its values in place
        // instead of rebuilding the bars.
        chart.addData(set);
        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.0f));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.0f));
        chart.setBarBackgroundColor(Color.parseColor("#696969"));

        // No axis lines are drawn and no Y labels are shown; the X labels sit outside, below the
        // bars.
        chart.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        // This chart and the caller's action both go to the end listener, which the show animation
        // is given as its end action.
        AnimationEndListener endListener = new AnimationEndListener(this, action);

        // The bars enter with overlap 0.7 in the listed index order, with bar 1 before bar 0.
        chart.show(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5, 6})
                .setEndAction(endListener));
    }

    @Override
    public void animate(Runnable action) {
        // Disables the buttons while the bars are being dismissed.
        super.animate(action);

        chart.dismissAllTooltips();
        // The action runs only after the bars have left the view; from the play button that action
        // is playRunnable.
        chart.dismiss(new com.db.chart.view.animation.Animation()
                .setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 0, 2})
                .setEndAction(action));

    }

    @Override
    public void refresh() {
        // Toggles alternate: the first refresh after a draw sets it true and shows row 1, and the
        // next one returns to row 0.
        super.refresh();

        // Same alarm read as in drawChart, so a sound saved since the last draw is picked up.
        Cursor cursor2 = BodyFatDatabase.query("alarm", null, null, null, null);
        cursor2.moveToLast();
        if (cursor2.getCount() > 0) {
            alarmSound = cursor2.getString(cursor2.getColumnIndex("sound"));
        }
        cursor2.close();

        String[] dayLabels = {"00", "01", "02", "03", "04", "05", alarmSound};
        float[][] chartValues = {
                {6.5f, 8.5f, 2.5f, 10.f, 6.5f, 8.5f, 2.5f},
                {7.5f, 3.5f, 5.5f, 4.f, 6.5f, 8.5f, 2.5f}
        };

        chart.dismissAllTooltips();
        // Each row holds seven values, one for each bar of set 0.
        if (alternate) {
            chart.updateValues(0, chartValues[1]);
        } else {
            chart.updateValues(0, chartValues[0]);
        }
        // Redraws the view with the values just set.
        chart.notifyDataUpdate();
    }
}
