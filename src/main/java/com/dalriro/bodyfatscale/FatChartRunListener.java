/*
 * Runnable that just runs the stored callback; FatWeeklyChartCard passes it as the end action of
 * its show animation.
 */
package com.dalriro.bodyfatscale;

class FatChartRunListener implements Runnable {

	final FatWeeklyChartCard owner;
	final Runnable callback;

	FatChartRunListener(FatWeeklyChartCard _owner, Runnable _callback) {
		super();
		owner = _owner;
		callback = _callback;
	}

	@Override
	public void run() {

		callback.run();
	}
}
