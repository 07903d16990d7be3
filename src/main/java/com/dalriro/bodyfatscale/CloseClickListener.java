package com.dalriro.bodyfatscale;

import android.view.View;

/**
 * Click listener that closes the activity it was given.
 */
class CloseClickListener implements View.OnClickListener {
    final information activity;

    CloseClickListener(information activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.finish();
    }
}
