/*
 * Runnable holding a bone chart card and an action; running it simply runs the wrapped action.
 */
package com.dalriro.bodyfatscale;

class BoneChartCallback implements Runnable {

    final BoneChartCard2 owner;
    final Runnable callback;

    BoneChartCallback(BoneChartCard2 card, Runnable callback) {
        this.owner = card;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }

}
