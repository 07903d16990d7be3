/*
 * Wraps the callback passed to WeightChart2Card.drawChart so that it runs when the chart's show
 * animation ends; run only delegates to it.
 */
package com.dalriro.bodyfatscale;

class WeightChart2Runnable implements Runnable {
    final WeightChart2Card card;
    final Runnable drawChartCallback;

    WeightChart2Runnable(WeightChart2Card card, Runnable drawChartCallback) {
        this.card = card;
        this.drawChartCallback = drawChartCallback;
    }

    @Override
    public void run() {
        this.drawChartCallback.run();
    }
}
