package com.dalriro.bodyfatscale;

/**
 * Wraps the bone card's callback to run when its chart animation finishes.
 */
class BoneChartRunnable implements Runnable {

	/** The chart card this Runnable belongs to */
	final BoneChartCard card;
	/** The callback run when this Runnable is run */
	final Runnable callback;

	BoneChartRunnable(BoneChartCard card, Runnable callback) {
		this.card = card;
		this.callback = callback;
	}

	public void run() {
		// Only forwards; card is held but not used here.
		callback.run();
	}
}
