/*
 * Runnable that, when the year chart's entry animation ends, runs the callback it was given with
 * its owner card.
 */
package com.dalriro.bodyfatscale;

class YearBarChartRunnable implements Runnable {
    final YearBarChartCard owner;
    final Runnable callback;

    YearBarChartRunnable(YearBarChartCard owner_, Runnable callback_) {
        owner = owner_;
        callback = callback_;
    }

    @Override
    public void run() {
        callback.run();
    }
}
