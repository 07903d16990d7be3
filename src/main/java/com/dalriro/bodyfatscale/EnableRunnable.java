/*
 * Last step of the play and reload cycles: turns the owning chart's play and update buttons back
 * on.
 */
package com.dalriro.bodyfatscale;

class EnableRunnable implements Runnable {

    final ResumeRunnable parent;

    EnableRunnable(ResumeRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.enableButtons();
    }
}
