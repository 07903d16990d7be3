/*
 * Runnable handed to the show animation as its end action; running it simply runs the stored
 * finishAction.
 */
package com.dalriro.bodyfatscale;

class YearQuartileChartRunner implements Runnable {

    final YearQuartileChartCard chartCard;
    final Runnable finishAction;

    YearQuartileChartRunner(YearQuartileChartCard chartCard, Runnable finishAction) {
        this.chartCard = chartCard;
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        finishAction.run();
    }
}
