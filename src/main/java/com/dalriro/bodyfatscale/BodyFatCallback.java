/*
 * Runnable used as the bar chart's show-animation end action; running it only runs the wrapped
 * callback.
 */
package com.dalriro.bodyfatscale;

class BodyFatCallback implements Runnable {
    final BodyFatChartCard4 card;
    final Runnable callback;

    BodyFatCallback(BodyFatChartCard4 card, Runnable callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();

    }
}
