/*
 * Serves as GlueAverageChartCard's entry-animation end action; run forwards to the wrapped
 * callback and keeps the owning card.
 */
package com.dalriro.bodyfatscale;

class GlueChartRunnable implements Runnable
{
    final GlueAverageChartCard owner;
    final Runnable callback;

    GlueChartRunnable(GlueAverageChartCard owner, Runnable callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.run();
    }
}
