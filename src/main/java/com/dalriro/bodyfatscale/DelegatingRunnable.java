/*
 * Holds a LongTermGlueChartCard and a callback; run only invokes the callback.
 */
package com.dalriro.bodyfatscale;

class DelegatingRunnable implements Runnable
{
    final LongTermGlueChartCard owner;
    final Runnable callback;

    DelegatingRunnable(LongTermGlueChartCard owner, Runnable callback)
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
