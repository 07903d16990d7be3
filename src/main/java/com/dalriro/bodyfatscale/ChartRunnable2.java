/*
 * Forwards run() to the wrapped callback; VisceralFatChartCard3 uses it as the end action of its
 * show animation.
 */
package com.dalriro.bodyfatscale;

class ChartRunnable2 implements Runnable
{
	final VisceralFatChartCard3 owner;
	final Runnable callback;
	
	ChartRunnable2(VisceralFatChartCard3 owner, Runnable callback)
	{
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		callback.run();
	}
}
