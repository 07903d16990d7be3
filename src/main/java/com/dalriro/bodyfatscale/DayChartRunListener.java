/*
 * Runnable that just runs the stored callback; DayMessageChartCard passes it as the end action of
 * its show animation.
 */
package com.dalriro.bodyfatscale;

class DayChartRunListener implements Runnable {

	final DayMessageChartCard owner;
	final Runnable callback;

	DayChartRunListener(DayMessageChartCard _owner, Runnable _callback) {
		super();
		owner = _owner;
		callback = _callback;
	}

	@Override
	public void run() {

		callback.run();
	}
}
