package com.dalriro.bodyfatscale;

/**
 * Runs off the main thread: every 2 s for 10 s, while the scale is not connected, it asks the
 * service on the main thread to connect again.
 */
class ConnectRunnable implements Runnable {
    final activityslide activity;

    ConnectRunnable(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // An interrupt ends the retries early.
                return;
            }
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // This is checked when the post runs on the main thread, so a connection made
                    // in the meantime skips the call.
                    if (!activity.connected && activity.bluetoothService != null) {
                        activity.bluetoothService.connect(activity.deviceAddress);
                    }
                }
            });
        }
    }
}
