/*
 * Reacts to a birthday wheel change by having IntroBirthdayFragment update the day wheel from the
 * three wheels, refreshing all of them, then publishing the new day as two-digit text in the
 * fragment's label and in the static birthDayValue.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.WheelView;

class WheelChangeListener2 implements OnWheelChangedListener {

	final IntroBirthdayFragment fragment;

	final WheelView firstWheel;

	final WheelView secondWheel;

	final WheelView thirdWheel;

	WheelChangeListener2(IntroBirthdayFragment introBirthdayFragment, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
		this.fragment = introBirthdayFragment;
		this.firstWheel = wheelView;
		this.secondWheel = wheelView2;
		this.thirdWheel = wheelView3;
	}

	@Override
	public void onChanged(WheelView wheelView, String oldValue, String newValue) {
		// The day wheel is updated before the refreshes, so the redrawn wheels show the updated
		// day range.
		this.fragment.updateDayWheel(this.firstWheel, this.secondWheel, this.thirdWheel);
		wheelView.refresh();
		this.secondWheel.refresh();
		this.firstWheel.refresh();
		this.thirdWheel.refresh();
		// The wheel value is offset by one: newValue "4" gives dayNumber "5", which is padded
		// below to "05", while "14" gives "15" unchanged; a non-numeric newValue makes parseInt
		// throw.
		this.fragment.dayNumber = String.valueOf(Integer.parseInt(newValue) + 1);
		this.fragment.dayText = String.valueOf(this.fragment.dayNumber);
		// zero-pad single-digit values
		if (Integer.parseInt(this.fragment.dayNumber) < 10) {
			this.fragment.dayText = "0" + this.fragment.dayText;
		}
		this.fragment.dayLabel.setText(this.fragment.dayText);
		// birthDayValue is read back from the label, so NextTouchListener saves the padded text.
		IntroBirthdayFragment.birthDayValue = this.fragment.dayLabel.getText().toString();
	}
}
