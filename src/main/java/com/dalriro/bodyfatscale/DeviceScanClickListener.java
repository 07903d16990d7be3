/*
 * Click handler that opens DeviceScanActivity from activityslide. Unlike IntroLaunchClickListener,
 * it leaves activityslide running, so going back from the scan screen returns there.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

class DeviceScanClickListener implements View.OnClickListener {
    final activityslide activity;

    DeviceScanClickListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), DeviceScanActivity.class);
        activity.startActivity(intent);
    }
}
