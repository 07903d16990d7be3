/*
 * Redraws the owning chart and passes it resumeRunnable, so the buttons are re-enabled after the
 * draw.
 */
package com.dalriro.bodyfatscale;

class DrawRunnable implements Runnable {

    final PlayRunnable parent;

    DrawRunnable(PlayRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.owner.drawChart(parent.owner.resumeRunnable);
    }
}
