package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.view.View;

/**
 * Loads the goal: the target weight and the height from the newest goal row, and the ideal weight
 * that height gives.
 */
class FirstClickListener implements View.OnClickListener {
    final activityslide activity;
    final Cursor goalCursor;

    FirstClickListener(activityslide activity, Cursor goalCursor) {
        this.activity = activity;
        this.goalCursor = goalCursor;
    }

    @Override
    public void onClick(View v) {
        // On an empty cursor nothing is set and the previous goal stays.
        goalCursor.moveToLast();
        if (goalCursor.getCount() > 0) {
            activity.purposeKg = goalCursor.getString(goalCursor.getColumnIndex("purposekg"));
            activity.tallText = goalCursor.getString(goalCursor.getColumnIndex("tall"));
            // Example: tall 170 gives (170 - 100) * 0.9 = 63.0. A non-numeric tall throws.
            activity.idealWeight = (float) ((Float.parseFloat(activity.tallText) - 100.0F) * 0.9);
        }
    }
}
