/*
 * Runnable that just runs the stored callback; MessageChartCard passes it as the end action of its
 * show animation.
 */
package com.dalriro.bodyfatscale;

class MessageChartRunListener implements Runnable {

	final MessageChartCard owner;
	final Runnable callback;

	MessageChartRunListener(MessageChartCard _owner, Runnable _callback) {
		super();
		owner = _owner;
		callback = _callback;
	}

	@Override
	public void run() {

		callback.run();
	}
}
