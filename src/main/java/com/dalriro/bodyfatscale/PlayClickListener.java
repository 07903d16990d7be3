/*
 * Starts the play cycle: animate dismisses the bars, then playRunnable schedules the redraw.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final ChartBase owner;

    PlayClickListener(ChartBase base) {
        owner = base;
    }

    @Override
    public void onClick(View v) {
        owner.animate(owner.playRunnable);
    }
}
