/*
 * Copies each new goal wheel value into GoalFragment's selected and previous values, its on-screen
 * label and the static goalValue that other classes read.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.WheelView;

class GoalChangeListener implements OnWheelChangedListener {

	final GoalFragment fragment;

	GoalChangeListener(GoalFragment goalFragment) {
		this.fragment = goalFragment;
	}

	@Override
	public void onChanged(WheelView wheelView, String oldValue, String newValue) {
		if (!this.fragment.scrolling) {
		}
		wheelView.refresh();
		this.fragment.selectedGoal = String.valueOf(newValue);
		this.fragment.previousValue = String.valueOf(oldValue);
		this.fragment.goalText.setText(this.fragment.selectedGoal);
		// goalValue is read back from the label, so it holds exactly the text now shown.
		GoalFragment.goalValue = this.fragment.goalText.getText().toString();
	}
}
