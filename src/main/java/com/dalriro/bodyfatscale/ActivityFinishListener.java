/*
 * Holds the Alarm_Receive3 passed at construction and calls its finish() on every click of the
 * view this listener is attached to.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

/**
 * Closes the current activity when clicked.
 */
class ActivityFinishListener implements View.OnClickListener {
    final Alarm_Receive3 activity;

    ActivityFinishListener(Alarm_Receive3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
