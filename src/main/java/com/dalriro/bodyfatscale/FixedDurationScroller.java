/*
 * Scroller whose scrolls take the same time whatever the caller asks for: both startScroll
 * overloads pass the duration field to the five-argument super method.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class FixedDurationScroller extends Scroller {

    /**
     * Milliseconds used for every scroll started through this class.
     */
    private int duration = 1000;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {

        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        // The duration argument is ignored, so a caller requesting 250 ms still gets a 1000 ms
        // scroll.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    protected FixedDurationScroller() {
        super(null);
    }

}
