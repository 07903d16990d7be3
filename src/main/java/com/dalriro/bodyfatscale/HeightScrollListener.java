/*
 * Sets HeightFragment's scrolling flag to true when the height wheel starts scrolling and back to
 * false when it stops.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelScrollListener;
import dalriro.wheel.widget.WheelView;

class HeightScrollListener implements OnWheelScrollListener {

	final HeightFragment fragment;

	HeightScrollListener(HeightFragment heightFragment) {
		this.fragment = heightFragment;
	}

	@Override
	public void onScrollingStarted(WheelView wheelView) {
		this.fragment.scrolling = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheelView) {
		this.fragment.scrolling = false;
	}
}
