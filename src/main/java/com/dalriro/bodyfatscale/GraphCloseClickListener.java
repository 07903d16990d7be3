/*
 * Click handler that closes the graph screen by finishing the graph activity passed to its
 * constructor.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class GraphCloseClickListener implements View.OnClickListener {
    final graph activity;

    GraphCloseClickListener(graph activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
