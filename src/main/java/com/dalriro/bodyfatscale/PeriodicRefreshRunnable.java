/*
 * Posts five empty NoopRunnable tasks to the activity's handler, two seconds apart, which blocks
 * the calling thread for about ten seconds; an interrupt is printed and the loop continues.
 */
package com.dalriro.bodyfatscale;

class PeriodicRefreshRunnable
		implements Runnable
{
	final DeviceControlActivity activity;

	PeriodicRefreshRunnable(DeviceControlActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		for (int i = 0; i < 5; i++)
		{
			this.activity.handler.post(new NoopRunnable(this));

			try
			{
				Thread.sleep(2000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
