/*
 * Runs when the dismiss animation ends and posts DrawRunnable 500 ms later on a Handler bound to
 * the calling thread's Looper.
 */
package com.dalriro.bodyfatscale;

import android.os.Handler;

class PlayRunnable implements Runnable {

    final ChartBase owner;

    PlayRunnable(ChartBase base) {
        owner = base;
    }

    @Override
    public void run() {
        final Handler handler = new Handler();
        final Runnable drawRunnable = new DrawRunnable(this);
        handler.postDelayed(drawRunnable, 500);
    }
}
