/*
 * Runs when the short-range chart's entry animation ends and forwards to the callback that was
 * passed to drawChart.
 */
package com.dalriro.bodyfatscale;

class ShortRangeLoadCallback implements Runnable {
	final ShortRangeChartCard card;
	final Runnable callback;
	
	ShortRangeLoadCallback(ShortRangeChartCard card, Runnable callback) {
		this.card = card;
		this.callback = callback;
	}

	@Override public void run() {
		callback.run();
	}
}
