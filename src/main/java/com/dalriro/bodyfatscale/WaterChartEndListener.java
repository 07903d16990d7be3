/*
 * Wraps the completion Runnable for the water chart's entry animation; run only calls onFinished,
 * and the card is kept in a field.
 */
package com.dalriro.bodyfatscale;

class WaterChartEndListener implements Runnable {

    final WaterChartCard2 waterCard;
    final Runnable onFinished;
    WaterChartEndListener(WaterChartCard2 waterCard, Runnable onFinished) {
        this.waterCard = waterCard;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        onFinished.run();
    }
}
