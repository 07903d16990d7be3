/*
 * Show-animation end action for BoneTrendLongCard that keeps the card and, when run, only calls
 * the callback it was built with.
 */
package com.dalriro.bodyfatscale;

class LongTrendRunnable implements Runnable {
    final BoneTrendLongCard card;
    final Runnable callback;

    LongTrendRunnable(BoneTrendLongCard card,
                       Runnable callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
