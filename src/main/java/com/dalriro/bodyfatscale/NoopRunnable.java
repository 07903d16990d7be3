/*
 * Empty Runnable posted by PeriodicRefreshRunnable; running it does nothing.
 */
package com.dalriro.bodyfatscale;

class NoopRunnable
implements Runnable
{
final PeriodicRefreshRunnable parent;

NoopRunnable(PeriodicRefreshRunnable parent)
{
 this.parent = parent;
}

@Override
public void run()
{
}
}
