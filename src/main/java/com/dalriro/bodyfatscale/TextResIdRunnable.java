/*
 * Runnable that, when run, sets activityslide's connection state text to the string resource id
 * given at construction.
 */
package com.dalriro.bodyfatscale;

class TextResIdRunnable implements Runnable {
    final activityslide activity;
    final int textResId;

    TextResIdRunnable(activityslide activity, int textResId) {
        this.activity = activity;
        this.textResId = textResId;
    }

    @Override
    public void run() {
        activity.connectionStateText.setText(textResId);
    }
}
