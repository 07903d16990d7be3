/*
 * Runnable used as the show animation's end action; running it just runs the stored finishAction.
 */
package com.dalriro.bodyfatscale;

class YearChartRunner implements Runnable {

    final YearChartCard chartCard;
    final Runnable finishAction;

    YearChartRunner(YearChartCard chartCard, Runnable finishAction) {
        this.chartCard = chartCard;
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        finishAction.run();
    }
}
