/*
 * Forwards run() to the wrapped callback, which WeightChartCard uses as the end action of its show
 * animation.
 */
package com.dalriro.bodyfatscale;

class WeightChartCallback implements Runnable {

    final WeightChartCard owner;
    final Runnable callback;

    WeightChartCallback(WeightChartCard owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
