/*
 * Runs after a draw and posts EnableRunnable 500 ms later on a Handler bound to the calling
 * thread's Looper.
 */
package com.dalriro.bodyfatscale;

import android.os.Handler;

class ResumeRunnable implements Runnable {

    final ChartBase owner;

    ResumeRunnable(ChartBase base) {
        owner = base;
    }

    @Override
    public void run() {
        final Handler handler = new Handler();
        final Runnable enableRunnable = new EnableRunnable(this);
        handler.postDelayed(enableRunnable, 500);
    }
}
