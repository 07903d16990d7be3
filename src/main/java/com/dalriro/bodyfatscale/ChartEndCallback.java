/*
 * Runnable that forwards run() to the wrapped callback; run() never reads the stored owner.
 */
package com.dalriro.bodyfatscale;

class ChartEndCallback implements Runnable {
    final GlueChartCard owner;
    final Runnable callback;

    ChartEndCallback(GlueChartCard owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run(); //그 다음 Runnable로 넘기기
    }
}
