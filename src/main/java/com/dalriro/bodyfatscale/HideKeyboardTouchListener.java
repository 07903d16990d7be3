/*
 * Touch handler for addfoodActivity that hides the soft keyboard on every touch, using
 * foodLinear's window token. Returning true consumes the event.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final addfoodActivity activity;

    HideKeyboardTouchListener(addfoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.foodLinear.getWindowToken(), 0);
        return true;
    }
}
