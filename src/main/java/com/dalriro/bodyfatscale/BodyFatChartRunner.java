/*
 * Runnable handed to a chart's show animation as its end action; running it simply runs the stored
 * finishAction.
 */
package com.dalriro.bodyfatscale;

class BodyFatChartRunner implements Runnable {

    final BodyFatChartCard chartCard;
    final Runnable finishAction;

    BodyFatChartRunner(BodyFatChartCard chartCard, Runnable finishAction) {
        this.chartCard = chartCard;
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        finishAction.run();
    }
}
