/*
 * Click handler that closes the dategraph screen by finishing the activity passed to its
 * constructor.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class DateGraphCloseClickListener implements View.OnClickListener {
    final dategraph activity;

    DateGraphCloseClickListener(dategraph activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
