/*
 * Builds the birthday step of the intro: three wheels for year, month and day, prefilled from the
 * last row of the "first" table or from defaults. The year and month wheels get listeners that
 * call updateDayWheel. updateDayWheel rebuilds the day wheel for the month's length, leap years
 * included, and keeps the chosen day in range. The day wheel gets its own listener. The chosen
 * values end up in the static birth*Value fields, which the listeners update as the wheels move.
 */
package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalriro.wheel.widget.WheelView;

import java.util.Calendar;

public class IntroBirthdayFragment extends Fragment {
	BodyFatDatabase database;
	
	String previousValue = "0";
	
	/**
	 * Static, so shared by all instances. They start as defaults, are replaced from a stored row
	 * in onCreateView, and are overwritten by the year and month listeners.
	 */
	public static String birthYearValue= "1980";
	public static String birthMonthValue= "9";
	public static String birthDayValue= "18";
	
	TextView yearLabel;
	TextView monthLabel;
	TextView dayLabel;
	
	/**
	 * These position the wheels when no stored row exists; updateDayWheel also rewrites birthMonth
	 * from the month wheel.
	 */
	String birthYear = "1980";
	String birthMonth = "9";
	String birthDay = "18";
	
	String yearText;
	String monthText;
	String dayText;
	
	String dayNumber;
	int pendingIndex = 0;
	String yearNumber;
	String monthNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		// Inflation happens before the container check, so a null container still inflates the
		// layout but returns no view.
		View rootView = inflater.inflate(R.layout.introfragment3, container, false);
		if (container == null) {
	        // Without a container the view would not be displayed.
	        return null;
	    }	
		
		database = new BodyFatDatabase(getActivity());
		Cursor c = database.query("first", null, null, null, null); 
		
		final WheelView month = ((WheelView)rootView.findViewById(R.id.month));
		final WheelView year = ((WheelView)rootView.findViewById(R.id.year));
		final WheelView day = ((WheelView)rootView.findViewById(R.id.day));
		
		Calendar calendar = Calendar.getInstance(); 
		
		yearLabel = (TextView) rootView.findViewById(R.id.yearvalue_tx);
		monthLabel = (TextView) rootView.findViewById(R.id.monthvalue_tx);
		dayLabel = (TextView) rootView.findViewById(R.id.dayvalue_tx);
		
		// Only the last stored row is read; with an empty table the defaults above stay in place.
		c.moveToLast();
		if (c.getCount() > 0) {	
			birthYear = c.getString(c.getColumnIndex("birthyear"));
			birthMonth = c.getString(c.getColumnIndex("birthmonth"));
			birthDay = c.getString(c.getColumnIndex("birthdate"));
			
			yearLabel.setText(birthYear);
			monthLabel.setText(birthMonth);
			dayLabel.setText(birthDay);
			
			birthYearValue = yearLabel.getText().toString();
			birthMonthValue = monthLabel.getText().toString();
			birthDayValue = dayLabel.getText().toString();
		}
		c.close();
		
		BirthYearChangeListener birthYearChangeListener = new BirthYearChangeListener(this, year, month, day);
		BirthMonthChangeListener birthMonthChangeListener = new BirthMonthChangeListener(this, year, month, day); 
		WheelChangeListener2 wheelChangeListener2 = new WheelChangeListener2(this, year, month, day);
	
		// The current month goes to the month adapter; which month the wheel shows is set just
		// below from birthMonth.
		int cur_month = calendar.get(Calendar.MONTH);      // init with current month
		String[] months_big = new String[] {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
		month.setViewAdapter(new TextWheelAdapter(this, getActivity(), months_big, cur_month));
		
		// The wheel is zero-based, so the default "9" selects item 8. The listener is added
		// afterwards, so this initial positioning does not trigger it.
		month.setCurrentItem(String.valueOf(Integer.parseInt(birthMonth)-1));						
		month.addChangingListener(birthMonthChangeListener);
		// The year wheel has no adapter yet at this point; updateDayWheel runs again once the year
		// is set.
		updateDayWheel(year, month, day);	 
			
		// year   
		int cur_year = calendar.get(Calendar.YEAR);  // init with current year
		// Years run from 1930 to three years past the current one, so the index is the year minus
		// 1930.
		year.setViewAdapter(new NumberRangeWheelAdapter(this, getActivity(), String.valueOf(1930), String.valueOf(cur_year+3), 0));
		// E.g. "1980" selects item 50; the listener is attached only after this.
		year.setCurrentItem(String.valueOf(Integer.parseInt(birthYear)-1930));
		year.addChangingListener(birthYearChangeListener); 
		updateDayWheel(year, month, day);
		
		// This is set after the last updateDayWheel, so the day adapter already holds the right
		// number of days; the default "18" selects item 17.
		day.setCurrentItem(String.valueOf(Integer.parseInt(birthDay)-1));							 
		day.addChangingListener(wheelChangeListener2);
		
		return rootView;
	} 
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	    } 
	
	// Updates the day wheel to match the selected year and month.
	void updateDayWheel(WheelView year, WheelView month, WheelView day) {
			// The day count computed from this Calendar is only a fallback: each month index from
			// 0 to 11 below replaces it with a fixed count.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
			calendar.set(Calendar.MONTH, month.getCurrentItem());
			String currentMonth = String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			// The wheel index maps back to a year with the same 1930 base as the year adapter;
			// index 70 gives 2000.
			String yearBuffer = String.valueOf(year.getCurrentItem() + 1930);
						
	     	// Each branch sets the day count for its month and records birthMonth as the one-based
	     	// month number; e.g. index 3 gives "4" and 30 days.
	     	if (month.getCurrentItem() == 0) {
	    		currentMonth = "31";
	    		birthMonth = "1";
	    	}   	   
	        if (month.getCurrentItem() == 1) { 
	        	birthMonth = "2";
	        	// Gregorian leap rule: 1984 and 2000 give 29 days, while 1900 and 1983 give 28.
	        	if( Integer.parseInt(yearBuffer) % 4 == 0 && Integer.parseInt(yearBuffer) % 100 != 0 
	        			|| Integer.parseInt(yearBuffer) % 400 == 0 ) {                
	        		currentMonth = "29";
	        	} else {                  
	        		currentMonth = "28";
	        	}
	        } 
	   	  	if (month.getCurrentItem() == 2) {
	            currentMonth = "31";
	            birthMonth = "3"; 		   		                		                		
	        }
	   		if (month.getCurrentItem() == 3) {
	            currentMonth = "30";
	            birthMonth = "4"; 
	        }
			if (month.getCurrentItem() == 4) {
	            currentMonth = "31";
	            birthMonth = "5"; 	 		                		                		
	        }
			if (month.getCurrentItem() == 5) {
	            currentMonth = "30";
	            birthMonth = "6"; 
	        }
			if (month.getCurrentItem() == 6) {
	            currentMonth = "31";
	            birthMonth = "7"; 	 		                		                		
	        }
			if (month.getCurrentItem() == 7) {
	            currentMonth = "31";
	            birthMonth = "8";
	        }
			if (month.getCurrentItem() == 8) {
	            currentMonth = "30";
	            birthMonth = "9"; 		                		                		
	        }
			if (month.getCurrentItem() == 9) {
	            currentMonth = "31";
	            birthMonth = "10";
	        }
			if (month.getCurrentItem() == 10) {
	            currentMonth = "30";
	            birthMonth = "11"; 	  		                		                		
	        }
			if (month.getCurrentItem() == 11) {
	            currentMonth = "31";
	            birthMonth = "12"; 
	        } 


		// Every call replaces the day adapter with one listing days 1 to the day count. Its last
		// argument is the Calendar's day-of-month field less one.
		day.setViewAdapter(new StringRangeWheelAdapter(this, getActivity(), String.valueOf(1), String.valueOf(currentMonth), calendar.get(Calendar.DAY_OF_MONTH) - 1));
		            
		// Keeps the selected day inside the new month. With day 31 (item 30) selected and April
		// chosen, min(30, 31) - 1 gives item 29, day 30.
		day.setCurrentItem(String.valueOf(Math.min(Integer.parseInt(currentMonth), day.getCurrentItem()+1) - 1), true); 
	}
		
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	        super.setUserVisibleHint(isVisibleToUser);
      
  }
	}
