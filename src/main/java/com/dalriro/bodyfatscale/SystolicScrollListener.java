/*
 * Records whether the systolic wheel is being scrolled: the owner's flag turns on at scroll start
 * and off at scroll end.
 */
package com.dalriro.bodyfatscale;

class SystolicScrollListener implements dalriro.wheel.widget.OnWheelScrollListener {
    final messcheckactivity owner;

    SystolicScrollListener(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(dalriro.wheel.widget.WheelView wheel) {
        owner.systolicScrolling = true;
    }

    @Override
    public void onScrollingFinished(dalriro.wheel.widget.WheelView wheel) {
        owner.systolicScrolling = false;
    }
}
