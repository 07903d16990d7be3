/*
 * Sets GoalFragment's scrolling flag to true when the goal wheel starts scrolling and back to
 * false when it stops.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelScrollListener;
import dalriro.wheel.widget.WheelView;

class GoalScrollListener implements OnWheelScrollListener {

	final GoalFragment fragment;

	GoalScrollListener(GoalFragment goalFragment) {
		this.fragment = goalFragment;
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
