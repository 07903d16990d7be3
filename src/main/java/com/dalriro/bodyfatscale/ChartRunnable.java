/*
 * Forwards the end of a WeightChart4Card show animation to the given action; run uses only the
 * action, not the stored chart.
 */
package com.dalriro.bodyfatscale;

class ChartRunnable implements Runnable {

    final WeightChart4Card weightChart4Card;
    final Runnable action;

    ChartRunnable(WeightChart4Card alarmChart, Runnable action) {
        weightChart4Card = alarmChart;
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
