/*
 * Serves as the show animation's end action and simply forwards run to the stored callback.
 */
package com.dalriro.bodyfatscale;

class MuscleWeekChartRunnable implements Runnable {

	final MuscleWeekChartCard card;
	final Runnable callback;

	MuscleWeekChartRunnable(MuscleWeekChartCard card, Runnable callback)
	{
		this.card = card;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.run();
	}
}
