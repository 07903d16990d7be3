/*
 * Touch handler that shows addfoodActivity's food list and sets selectedIndex[0] to 1. Returning
 * false lets the touched view also handle the event.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class ShowInputTouchListener implements View.OnTouchListener {
    final addfoodActivity activity;

    ShowInputTouchListener(addfoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.listView.setVisibility(View.VISIBLE);
        activity.selectedIndex[0] = 1;

        return false;
    }
}
