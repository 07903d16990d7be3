/*
 * Tracks whether the diastolic wheel is being dragged: it sets a flag on the owning activity when
 * scrolling starts and clears it when scrolling finishes.
 */
package com.dalriro.bodyfatscale;

class DiastolicScrollListener implements dalriro.wheel.widget.OnWheelScrollListener {
    final messcheckactivity owner;

    DiastolicScrollListener(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(dalriro.wheel.widget.WheelView wheel) {
        owner.diastolicScrolling = true;
    }

    @Override
    public void onScrollingFinished(dalriro.wheel.widget.WheelView wheel) {
        owner.diastolicScrolling = false;
    }
}
