package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart card that spreads every after-meal ("checkglue" 2) "glue" reading of the whole history
 * across five score bars plus a fixed bar of 10, as GlueAverageChartCard does for fasting ones.
 */
public class BoneChartCard3 extends ChartBase {

    private final BarChartView chart;

    private final String[] dayLabels = {"1일", "2일", "3일", "4일", "5일", "6일"};
    private float[][] chartValues;
    float[] scores = new float[5];

    public BoneChartCard3(CardView card, Context context) {
        super(card);
        chart = (BarChartView) card.findViewById(R.id.chart3);
    }

    @Override
    public void drawChart(Runnable endAction) {
        super.drawChart(endAction);

        List<String> glueList = new ArrayList<String>();
        Cursor cursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            if ("2".equals(cursor.getString(cursor.getColumnIndex("checkglue")))) {
                String glue = cursor.getString(cursor.getColumnIndex("glue"));
                glueList.add(glue.equals("No data") ? "0" : glue);
            }
            cursor.moveToNext();
        }
        cursor.close();

        // Evenly spaced samples of the readings; none at all score 1.
        for (int i = 0; i < 5; i++) {
            String glue = glueList.isEmpty() ? "0" : glueList.get(glueList.size() * i / 5);
            // 70 maps to 1 and each 10 above that adds 1, as on the other after-meal cards.
            scores[i] = (float) ((Double.parseDouble(glue) - 70) / 10) + 1;
            if (scores[i] < 0) {
                scores[i] = 1;
            }
            if (scores[i] >= 10) {
                scores[i] = 10;
            }
        }

        chartValues = new float[][]{
                {scores[0], scores[1], scores[2], scores[3], scores[4], 10f},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10f}
        };

        com.db.chart.model.BarSet bars = new com.db.chart.model.BarSet();
        for (int i = 0; i < dayLabels.length; i++) {
            com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
            bar.setColor(Color.parseColor(i == 5 ? "#fdb2b2" : "#f7ebf5"));
            bars.addBar(bar);
        }
        chart.addData(bars);

        chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
        chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
        chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

        chart.setXAxis(false)
                .setYAxis(false)
                .setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#FFFFFF"))
                .setAxisColor(Color.parseColor("#86705c"));

        chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(endAction));
    }

    @Override
    public void animate(Runnable endAction) {
        super.animate(endAction);
        chart.dismissAllTooltips();
        chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{0, 2, 1, 3, 1, 5}).setEndAction(endAction));
    }

    @Override
    public void refresh() {
        super.refresh();
        chart.dismissAllTooltips();
        chart.updateValues(0, alternate ? chartValues[1] : chartValues[0]);
        chart.notifyDataUpdate();
    }
}
