/*
 * Forwards run() to the wrapped end action; the stored card is never read.
 */
package com.dalriro.bodyfatscale;

class BodyFatTrendCardListener implements Runnable {

	final BodyFatTrendCard card;
	final Runnable action;

	BodyFatTrendCardListener(BodyFatTrendCard card, Runnable action) {
		this.card = card;
		this.action = action;
	}

	@Override
	public void run() {
		action.run();
	}
}
