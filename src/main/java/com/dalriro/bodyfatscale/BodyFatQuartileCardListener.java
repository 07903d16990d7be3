/*
 * Forwards run() to the wrapped end action; the stored card is never read.
 */
package com.dalriro.bodyfatscale;

class BodyFatQuartileCardListener implements Runnable {

	final BodyFatQuartileCard card;
	final Runnable action;

	BodyFatQuartileCardListener(BodyFatQuartileCard card, Runnable action) {
		this.card = card;
		this.action = action;
	}

	@Override
	public void run() {
		action.run();
	}
}
