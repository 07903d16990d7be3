/*
 * Wraps another runnable for a week or month chart card's animation end action; running it just
 * runs the wrapped runnable.
 */
package com.dalriro.bodyfatscale;

class MonthCardCallback implements Runnable {

    final MonthFatChartCard owner;
    final Runnable callback;

    MonthCardCallback(MonthFatChartCard owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }

}
