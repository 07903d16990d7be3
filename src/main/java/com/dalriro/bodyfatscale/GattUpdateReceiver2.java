/*
 * Handles the service's four broadcasts for the main screen. Connect and disconnect update the
 * shared connected flag and the status. After service discovery it shows the services, then
 * simulates a tap on every measurement characteristic it finds, so childClickListener handles it
 * as if the user had tapped. Each measurement passes its seven extras to updateResultViews.
 */
package com.dalriro.bodyfatscale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The main screen's side of the service's broadcasts: the connection state, the discovered
 * services (turning on the scale's measurement notifications) and each measurement's values.
 */
class GattUpdateReceiver2 extends BroadcastReceiver {
    final activityslide activity;

    GattUpdateReceiver2(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
            // BleHelper.start and ConnectRunnable read this flag; while it is false, they connect
            // instead of writing.
            activity.connected = true;
            activity.showStatus(R.string.connected);
            activity.invalidateOptionsMenu();
        } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
            activity.connected = false;
            activity.showStatus(R.string.disconnected);
            activity.invalidateOptionsMenu();
        } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            // The loop below reads serviceCharacteristics after this call.
            activity.showServices(activity.bluetoothService.getSupportedGattServices());
            // The measurement characteristic is picked by its UUID, wherever the scale lists it.
            for (int g = 0; g < activity.serviceCharacteristics.size(); g++) {
                for (int c = 0; c < activity.serviceCharacteristics.get(g).size(); c++) {
                    if (GattAttributes.SCALE_MEASUREMENT.equals(activity.serviceCharacteristics.get(g).get(c).getUuid().toString())) {
                        // The listener gets only the group and child indexes; the view is null and
                        // the id is 0. A characteristic listed twice would be clicked twice.
                        activity.childClickListener.onChildClick(activity.servicesList, null, g, c, 0L);
                    }
                }
            }
        } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
            // For a rejected frame, every extra here is null, because broadcastUpdate sends the
            // intent without values.
            activity.updateResultViews(intent.getStringExtra("Extra_weight"), intent.getStringExtra("Extra_fat"),
                    intent.getStringExtra("Extra_water"), intent.getStringExtra("Extra_muscle"),
                    intent.getStringExtra("Extra_BMR"), intent.getStringExtra("Extra_visfat"),
                    intent.getStringExtra("Extra_bone"));
        }
    }
}
