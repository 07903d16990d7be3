/*
 * Handles a change on the month wheel: it passes all three wheels to the activity's
 * updateDayWheel, redraws only the changed wheel, and stores the new month as two-digit text in
 * the activity's shared fields and month label.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.WheelView;

class MonthWheelListener implements dalriro.wheel.widget.OnWheelChangedListener
{

	final water_birth activity;
	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	MonthWheelListener(water_birth activity, WheelView yearWheel,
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
		// Index 0 becomes month "1", shown as "01".
		activity.prevMonthText = String.valueOf(Integer.parseInt(newValue)+1);
		activity.monthText = String.valueOf(activity.prevMonthText);
		if(Integer.parseInt(activity.prevMonthText) < 10) activity.monthText = "0" + activity.monthText;
		activity.monthValueView.setText(activity.monthText);
		activity.currentMonthText = activity.monthValueView.getText().toString();

	}
}
