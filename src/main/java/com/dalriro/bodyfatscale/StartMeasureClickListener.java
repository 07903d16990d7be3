/*
 * Click handler that starts a measurement by creating a new BleHelper for activityslide and
 * starting it. Each tap replaces the previous helper reference.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class StartMeasureClickListener implements View.OnClickListener {
    final activityslide activity;

    StartMeasureClickListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bleHelper = new BleHelper(activity);
        activity.bleHelper.start();
    }
}
