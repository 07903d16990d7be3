/*
 * Reacts to the year wheel turning: rebuilds the day wheel, since February's length depends on the
 * year. It then shows the chosen year in the fragment's label and copies it to birthYearValue.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.WheelView;

class BirthYearChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
	final IntroBirthdayFragment f;
	final WheelView year; 
	final WheelView month;
	final WheelView day;
	 
	BirthYearChangeListener(IntroBirthdayFragment ibf, WheelView year, WheelView month, WheelView day) {
		this.f = ibf; this.year = year; this.month = month; this.day = day;
	} 

	public void onChanged(WheelView wheel, String oldValue, String newValue) {
		f.updateDayWheel(year, month, day);
		
		wheel.refresh();
		
		// Wheel index 0 is 1930, matching the year adapter's start; index 50 gives 1980.
		f.yearNumber = String.valueOf(Integer.parseInt(newValue)+1930);
		f.yearText = String.valueOf(f.yearNumber);
		
		f.yearLabel.setText(f.yearText);
		
		f.birthYearValue = f.yearLabel.getText().toString();	
	} 
}
