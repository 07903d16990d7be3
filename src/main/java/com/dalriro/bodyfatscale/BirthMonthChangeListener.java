/*
 * Reacts to the month wheel turning: rebuilds the day wheel for the new month. It then turns the
 * zero-based wheel value into a two-digit month string, shows it in the fragment's month label and
 * copies it into birthMonthValue.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.WheelView;

class BirthMonthChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
	final IntroBirthdayFragment f;
	final WheelView year; 
	final WheelView month;
	final WheelView day;
		
		BirthMonthChangeListener(IntroBirthdayFragment ibf, WheelView year, WheelView month, WheelView day) {
			this.f = ibf; this.year = year; this.month = month; this.day = day;
		} 
	
		public void onChanged(WheelView wheel, String oldValue, String newValue) {	 
			f.updateDayWheel(year, month, day); 
			wheel.refresh();
			  
			// The wheel value is a zero-based index; e.g. "8" becomes 9 here and "09" after
			// padding, while "11" becomes 12 and stays unpadded.
			f.monthNumber = String.valueOf(Integer.parseInt(newValue)+1);
			f.monthText = String.valueOf(f.monthNumber);
			 
			if (Integer.parseInt(f.monthNumber) < 10) {
				 f.monthText = "0" + f.monthText;  
			 } 
			f.monthLabel.setText(f.monthText);
			
			f.birthMonthValue = f.monthLabel.getText().toString();
	    } 
		
	}
