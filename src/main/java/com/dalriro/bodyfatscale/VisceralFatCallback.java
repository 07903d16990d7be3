package com.dalriro.bodyfatscale;

/**
 * Runnable that the visceral-fat card passes as its show-animation end action; run only forwards
 * to the wrapped callback.
 */
class VisceralFatCallback implements Runnable {
    final VisceralFatChartCard4 card;
    final Runnable callback;

    VisceralFatCallback(VisceralFatChartCard4 card, Runnable callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();

    }
}
