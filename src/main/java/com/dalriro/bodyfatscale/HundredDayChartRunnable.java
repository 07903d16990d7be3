/*
 * Stores a HundredDayChartCard with a Runnable; run() only forwards the call to the stored task.
 */
package com.dalriro.bodyfatscale;

class HundredDayChartRunnable implements Runnable
{
    final HundredDayChartCard host;
    final Runnable task;

    HundredDayChartRunnable(HundredDayChartCard host, Runnable task)
    {
        this.host = host;
        this.task = task;
    }

    @Override
    public void run(){

        task.run();
    }
}
