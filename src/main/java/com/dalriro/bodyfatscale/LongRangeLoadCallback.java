/*
 * Runs when the long-range chart's entry animation ends and forwards to the callback given to
 * drawChart.
 */
package com.dalriro.bodyfatscale;

class LongRangeLoadCallback implements Runnable {
	final LongRangeChartCard card;
	final Runnable callback;
	
	LongRangeLoadCallback(LongRangeChartCard card, Runnable callback) {
		this.card = card;
		this.callback = callback;
	}

	@Override public void run() {
		callback.run();
	}
}
