/*
 * Closes the logpage activity by calling finish on it when the attached view is clicked.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final logpage activity;

    BackButtonListener(logpage ma) {
        activity = ma;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
