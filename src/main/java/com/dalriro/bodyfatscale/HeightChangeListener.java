/*
 * Copies each new height wheel value into HeightFragment's selected and previous values, its
 * on-screen label and the static heightValue that other classes read.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.WheelView;

class HeightChangeListener implements OnWheelChangedListener {

	final HeightFragment fragment;

	HeightChangeListener(HeightFragment heightFragment) {
		this.fragment = heightFragment;
	}

	@Override
	public void onChanged(WheelView wheelView, String oldValue, String newValue) {
		if (!this.fragment.scrolling) {
		}
		wheelView.refresh();
		this.fragment.selectedHeight = String.valueOf(newValue);
		this.fragment.previousValue = String.valueOf(oldValue);
		this.fragment.heightText.setText(this.fragment.selectedHeight);
		// heightValue is read back from the label, so it holds exactly the text now shown.
		HeightFragment.heightValue = this.fragment.heightText.getText().toString();
	}
}
