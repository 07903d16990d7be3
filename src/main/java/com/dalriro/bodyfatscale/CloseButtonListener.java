/*
 * Closes the logPagerAdapterSampeActivity given at construction by calling finish on it when the
 * attached view is clicked.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {


    final logPagerAdapterSampeActivity activity;

    CloseButtonListener(logPagerAdapterSampeActivity ma) {
        activity = ma;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
