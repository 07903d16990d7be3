/*
 * Click handler that finishes gluecheckactivity without saving, so the wheel value and mode chosen
 * there are dropped.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class GlueCheckCloseClickListener implements View.OnClickListener {
    final gluecheckactivity activity;

    GlueCheckCloseClickListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
