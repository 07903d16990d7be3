package com.dalriro.bodyfatscale;

import android.widget.Scroller;

/**
 * Every scroll uses this.duration, and any duration the caller passes is ignored.
 */
class FixedDurationScroller extends Scroller {
    private int duration;

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is replaced by the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    protected FixedDurationScroller() {
        super(null);
    }



}
