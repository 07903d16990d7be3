package com.dalriro.bodyfatscale;

/**
 * Wraps the card's callback so the chart animation end can run it while keeping a reference to the
 * card.
 */
class BodyFatChartRunnable implements Runnable {

	/** The chart card this Runnable belongs to */
	final BodyFatChartCard2 card;
	/** The callback run when this Runnable is run */
	final Runnable callback;

	BodyFatChartRunnable(BodyFatChartCard2 card, Runnable callback) {
		this.card = card;
		this.callback = callback;
	}

	public void run() {
		// Only forwards; card is held but not used here.
		callback.run();
	}
}
