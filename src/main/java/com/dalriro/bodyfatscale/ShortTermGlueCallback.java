/*
 * Runnable holding a short-term glue chart card and an action; running it simply runs the wrapped
 * action.
 */
package com.dalriro.bodyfatscale;

class ShortTermGlueCallback implements Runnable {

    final ShortTermGlueChartCard owner;
    final Runnable callback;

    ShortTermGlueCallback(ShortTermGlueChartCard card, Runnable callback) {
        this.owner = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }

}
