/*
 * Runnable that, when the month chart's entry animation ends, runs the callback it was given with
 * its owner card.
 */
package com.dalriro.bodyfatscale;

class MonthBarChartRunnable implements Runnable {
    final MonthBarChartCard owner;
    final Runnable callback;

    MonthBarChartRunnable(MonthBarChartCard owner_, Runnable callback_) {
        owner = owner_;
        callback = callback_;
    }

    @Override
    public void run() {
        callback.run();
    }
}
