/*
 * A Runnable that keeps a chart holder and a callback; running it just runs the callback.
 */
package com.dalriro.bodyfatscale;

class MonthChartCallback implements Runnable
{
    final WaterMonthChartHolder owner;
    final Runnable callback;

    MonthChartCallback(WaterMonthChartHolder owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.run();
    }
}
