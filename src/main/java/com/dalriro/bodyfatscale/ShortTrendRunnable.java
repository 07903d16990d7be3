/*
 * Show-animation end action for BoneTrendShortCard that stores the card and, when run, just calls
 * its given callback.
 */
package com.dalriro.bodyfatscale;

class ShortTrendRunnable implements Runnable {
    final BoneTrendShortCard card;
    final Runnable callback;

    ShortTrendRunnable(BoneTrendShortCard card,
                      Runnable callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
