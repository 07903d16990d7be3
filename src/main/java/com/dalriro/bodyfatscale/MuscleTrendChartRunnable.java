/*
 * Acts as the show animation's end action and forwards run to the callback given at construction.
 */
package com.dalriro.bodyfatscale;

class MuscleTrendChartRunnable implements Runnable {

	final MuscleTrendChartCard card;
	final Runnable callback;

	MuscleTrendChartRunnable(MuscleTrendChartCard card, Runnable callback)
	{
		this.card = card;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.run();
	}
}
