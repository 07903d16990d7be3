/*
 * Click handler that calls finish on the graphadaptersampleactivity passed to its constructor, so
 * any view it is attached to closes that screen.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final graphadaptersampleactivity activity;

    FinishClickListener(graphadaptersampleactivity graphadaptersampleactivity) {
        this.activity = graphadaptersampleactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
