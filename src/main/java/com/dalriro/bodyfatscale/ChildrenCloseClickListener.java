/*
 * Click handler that finishes the childrenactivity it was given, closing that screen on any tap of
 * its view.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class ChildrenCloseClickListener implements View.OnClickListener {
    final childrenactivity activity;

    ChildrenCloseClickListener(childrenactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
