/*
 * Sends update clicks to refresh, which flips alternate and shows the other value row.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

    final ChartBase owner;

    UpdateClickListener(ChartBase base) {
        owner = base;
    }

    @Override
    public void onClick(View v) {
        owner.refresh();
    }
}
