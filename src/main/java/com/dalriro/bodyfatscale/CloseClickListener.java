/*
 * Click handler that calls finish on the information activity passed to its constructor, closing
 * that screen.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final information activity;

    CloseClickListener(information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
