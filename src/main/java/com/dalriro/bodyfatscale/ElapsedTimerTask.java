/*
 * Timer task that, each time it fires, asks activityslide to post an update and then increments
 * timerCounter[0].
 */
package com.dalriro.bodyfatscale;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {
    final activityslide activity;

    ElapsedTimerTask(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.postUpdate();
        activity.timerCounter[0]++;
    }
}
