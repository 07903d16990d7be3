/*
 * Forwards run() to the wrapped callback, which BodyWaterChartCard uses as the end action of its
 * show animation.
 */
package com.dalriro.bodyfatscale;

class BodyWaterChartCallback implements Runnable {

    final BodyWaterChartCard owner;
    final Runnable callback;

    BodyWaterChartCallback(BodyWaterChartCard owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
