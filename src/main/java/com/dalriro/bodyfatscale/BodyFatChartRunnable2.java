/*
 * Serves as BodyFatChartCard3's entry-animation end action; run forwards to the wrapped callback
 * and keeps the owning card.
 */
package com.dalriro.bodyfatscale;

class BodyFatChartRunnable2 implements Runnable
{
    final BodyFatChartCard3 owner;
    final Runnable callback;

    BodyFatChartRunnable2(BodyFatChartCard3 owner, Runnable callback)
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
