/*
 * A Runnable holding a week chart holder and a callback; running it runs the callback.
 */
package com.dalriro.bodyfatscale;

class WeekChartCallback implements Runnable
{
    final WaterWeekChartHolder owner;
    final Runnable callback;

    WeekChartCallback(WaterWeekChartHolder owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.run();
    }
}
