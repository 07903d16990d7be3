/*
 * Handles a change on the year wheel: it passes all three wheels to the activity's updateDayWheel,
 * redraws the changed wheel, and stores the chosen year as text in the activity's shared fields
 * and year label.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.WheelView;

class YearWheelListener implements dalriro.wheel.widget.OnWheelChangedListener
{

	final water_birth activity;
	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	YearWheelListener(water_birth activity, WheelView yearWheel,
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
		// The year is the wheel index plus 1930: index 0 gives "1930" and index 65 gives "1995".
		activity.prevYearText = String.valueOf(Integer.parseInt(newValue)+1930);
		activity.yearText = String.valueOf(activity.prevYearText);
		activity.yearValueView.setText(activity.yearText);
		activity.currentYearText = activity.yearValueView.getText().toString();

	}

}
