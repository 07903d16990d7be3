/*
 * Forwards run() to the wrapped end action; the stored card is never read.
 */
package com.dalriro.bodyfatscale;

class MuscleScoreCardListener implements Runnable {

	final MuscleScoreCard card;
	final Runnable action;

	MuscleScoreCardListener(MuscleScoreCard card, Runnable action) {
		this.card = card;
		this.action = action;
	}

	@Override
	public void run() {
		action.run();
	}
}
