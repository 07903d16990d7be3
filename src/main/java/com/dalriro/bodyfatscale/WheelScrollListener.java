/*
 * Tracks whether gluecheckactivity's wheel is mid-scroll by setting dirty to true when scrolling
 * starts and false when it finishes. WheelChangeListener reads this flag.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelScrollListener;
import dalriro.wheel.widget.WheelView;

class WheelScrollListener implements OnWheelScrollListener {
    final gluecheckactivity activity;

    WheelScrollListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        activity.dirty = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.dirty = false;
    }
}
