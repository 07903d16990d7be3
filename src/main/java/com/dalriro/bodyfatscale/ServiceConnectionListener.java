/*
 * Connects the bound Bluetooth LE service to the main screen. Once bound, it stores the service on
 * activityslide, initializes it and connects to the scale's address; when the link drops, it
 * clears the stored service.
 */
package com.dalriro.bodyfatscale;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Links the bound Bluetooth LE service to the main screen and starts the connection to the
 * scale's address.
 */
class ServiceConnectionListener implements ServiceConnection {
    final activityslide activity;

    ServiceConnectionListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        activity.bluetoothService = ((LocalBinder) binder).getService();
        // If initialization fails, the screen finishes and no connection is tried, so connect
        // never runs on a service that could not start.
        if (!activity.bluetoothService.initialize()) {
            Log.e(activityslide.logTag, "Unable to initialize Bluetooth");
            activity.finish();
            return;
        }
        activity.bluetoothService.connect(activity.deviceAddress);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        activity.bluetoothService = null;
    }
}
