/*
 * Keeps a WaterChartCard and a Runnable together; calling run() just runs the stored task.
 */
package com.dalriro.bodyfatscale;

class ForwardingRunnable implements Runnable
{
    final WaterChartCard host;
    final Runnable task;

    ForwardingRunnable(WaterChartCard host, Runnable task)
    {
        this.host = host;
        this.task = task;
    }

    @Override
    public void run()
    {
        task.run();
    }
}
