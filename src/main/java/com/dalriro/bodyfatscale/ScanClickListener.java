/*
 * Dialog button handler that starts DeviceScanActivity and finishes the current activity, so Back
 * does not return to it.
 */
package com.dalriro.bodyfatscale;

import android.content.DialogInterface;
import android.content.Intent;

class ScanClickListener implements DialogInterface.OnClickListener {
    final Devicelist_alert activity;

    ScanClickListener(Devicelist_alert activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent i1 = new Intent(activity.getApplicationContext(), DeviceScanActivity.class);
        activity.startActivity(i1);
        activity.finish();
    }
}
