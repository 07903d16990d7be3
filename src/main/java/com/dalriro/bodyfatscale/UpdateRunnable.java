package com.dalriro.bodyfatscale;

import android.view.View;

/**
 * The timer's 250 ms tick on the main thread: the opening figure shows for ten ticks, then the
 * results are revealed and the timer task ends.
 */
class UpdateRunnable implements Runnable {
    final activityslide activity;

    UpdateRunnable(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // timerCounter is only read here. It has to be advanced elsewhere for the reveal to
        // happen.
        if (activity.timerCounter[0] >= 10) {
            activity.animGirlImage.setVisibility(View.GONE);
            activity.bodyFatAnalImage.setVisibility(View.VISIBLE);
            activity.mainLinear.setVisibility(View.VISIBLE);
            // Cancelling right after the views switch means the reveal runs only once per timer
            // task.
            activity.pollTask.cancel();
        }
    }
}
