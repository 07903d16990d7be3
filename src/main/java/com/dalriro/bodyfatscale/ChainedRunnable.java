/*
 * Forwards run() straight to the wrapped callback; host is only stored alongside it.
 */
package com.dalriro.bodyfatscale;

class ChainedRunnable implements Runnable
{
	final VisceralFatChartCard2 host;
	final Runnable callback;
	
	ChainedRunnable(VisceralFatChartCard2 host, Runnable callback)
	{
		this.host = host;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		callback.run();
	}
}
