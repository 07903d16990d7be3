/*
 * Handles a change on the day wheel: it passes all three wheels to the activity's updateDayWheel,
 * redraws them, then stores the new day as text in the activity's shared fields and shows it, two
 * digits wide, in the day label.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.WheelView;

class DayWheelListener implements dalriro.wheel.widget.OnWheelChangedListener
{
	final water_birth activity;
	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	DayWheelListener(water_birth activity, WheelView yearWheel,
			WheelView monthWheel, WheelView dayWheel)
	{
		this.activity = activity;
		this.yearWheel = yearWheel;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
	}

	@Override
	public void onChanged(WheelView wheel, String oldValue, String newValue)
	{
		activity.updateDayWheel(yearWheel, monthWheel, dayWheel);
		wheel.refresh();
		monthWheel.refresh();
		yearWheel.refresh();
		dayWheel.refresh();
		// Wheel indexes start at zero, so index 4 gives "5", which the next lines pad to "05".
		activity.prevDayText = String.valueOf(Integer.parseInt(newValue)+1);
		activity.dayText = String.valueOf(activity.prevDayText);
		if(Integer.parseInt(activity.prevDayText) < 10) activity.dayText = "0" + activity.dayText;
		activity.dayValueView.setText(activity.dayText);
		activity.currentDayText = activity.dayValueView.getText().toString();

	}
}
