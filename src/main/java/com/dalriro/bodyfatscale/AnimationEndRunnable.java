/*
 * Runs the given callback when a chart animation ends, and also holds a reference to the chart
 * card.
 */
package com.dalriro.bodyfatscale;

class AnimationEndRunnable implements Runnable {
    final BodyFatChartCard5 chartBase;
    final Runnable delegate;

    AnimationEndRunnable(final BodyFatChartCard5 chartBase, final Runnable delegate) {
        this.chartBase = chartBase;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.run();
    }
}
