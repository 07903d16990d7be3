/*
 * Holds a HalfYearChartCard and a Runnable; run() does nothing except invoke the stored task.
 */
package com.dalriro.bodyfatscale;

class HalfYearChartRunnable implements Runnable
{
    final HalfYearChartCard host;
    final Runnable task;

    HalfYearChartRunnable(HalfYearChartCard host, Runnable task)
    {
        this.host = host;
        this.task = task;
    }

    @Override
    public void run(){

        task.run();
    }
}
