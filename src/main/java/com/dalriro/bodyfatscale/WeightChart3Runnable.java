/*
 * Wraps the callback passed to WeightChart3Card.drawChart so that it runs when the chart's show
 * animation ends; run only delegates to it.
 */
package com.dalriro.bodyfatscale;

class WeightChart3Runnable implements Runnable {
    final WeightChart3Card card;
    final Runnable drawChartCallback;

    WeightChart3Runnable(WeightChart3Card card, Runnable drawChartCallback) {
        this.card = card;
        this.drawChartCallback = drawChartCallback;
    }

    @Override
    public void run() {
        this.drawChartCallback.run();
    }
}
