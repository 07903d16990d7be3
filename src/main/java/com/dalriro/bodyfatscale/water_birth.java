/*
 * Activity with year, month and day wheels for choosing a birth date, starting at today's date.
 * The month wheel lists twelve abbreviations, and the year wheel spans 1930 to three years past
 * the current year, with the item index counted from 1930. updateDayWheel rebuilds the day wheel
 * whenever month or year may change its length. The wheel listeners and the save button's listener
 * receive this activity, and the activity holds the shared text fields.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import dalriro.wheel.widget.WheelView;

import java.util.Calendar;

public class water_birth extends android.support.v7.app.AppCompatActivity {
	
	BodyFatDatabase dbHelper;
	ImageView successButton;
	
	String flag = "0";
	int selectedIndex = 0;
	
	Calendar calendar = Calendar.getInstance();
	
	int currentYear = calendar.get(Calendar.YEAR);
	int currentMonth = calendar.get(Calendar.MONTH) +1;
	int currentDay = calendar.get(Calendar.DATE);
	
	String currentYearText = String.valueOf(currentYear);
	String currentMonthText = String.valueOf(currentMonth);
	String currentDayText = String.valueOf(currentDay);
	
	/**
	 * Default birth date is today; onCreate positions the wheels from these texts.
	 */
	String birthYearText =  String.valueOf(currentYear);
	String birthMonthText = String.valueOf(currentMonth);
	String birthDayText =  String.valueOf(currentDay);
	
	String yearText,monthText, dayText;
	String prevYearText, prevMonthText, prevDayText;
	
	TextView yearValueView, monthValueView, dayValueView;
	
	/**
	 * Reads the year wheel as 1930 + index and the month wheel as a 0-based index, then rebuilds
	 * the day wheel from 1 to that month's length.
	 */
	void updateDayWheel(final WheelView yearWheel, final WheelView monthWheel, final WheelView dateWheel)
	 {
	  Calendar calendar = Calendar.getInstance();
	  int year  = calendar.get(Calendar.YEAR);
	  
	  calendar.set(Calendar.YEAR, year + yearWheel.getCurrentItem());
	  calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
	  // For month indices 0–11 this value is replaced below; it is kept only for an index outside
	  // that range.
	  int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	  
	  String maxdays,year1;
	  
	     maxdays = String.valueOf(maxDay);
	     year1 = String.valueOf(1930 + yearWheel.getCurrentItem());
	     
	     if(monthWheel.getCurrentItem() == 0)
	     {
	       maxdays = "31";
	     }
	      
	     if(monthWheel.getCurrentItem() == 1)
	     {
	        // Gregorian leap rule: 1996 and 2000 give 29, 1900 gives 28.
	        if((Integer.parseInt(year1) % 4 == 0 && Integer.parseInt(year1)%100 != 0)||Integer.parseInt(year1)%400 == 0)
	        { //윤년
	          maxdays = "29"; 
	        }
	        else{maxdays = "28";}
	     }
	      
	     if(monthWheel.getCurrentItem() == 2)
	     {
	      maxdays = "31";
	     }
	      
	   if(monthWheel.getCurrentItem() == 3)
	   {
	      maxdays = "30";
	   }
	      
	     if(monthWheel.getCurrentItem() == 4)
	     {
	      maxdays = "31";
	     }
	      
	     if(monthWheel.getCurrentItem() == 5)
	     {
	      maxdays = "30";
	     }
	      
	     if(monthWheel.getCurrentItem() == 6)
	     {
	      maxdays = "31";
	     }
	      
	     if(monthWheel.getCurrentItem() == 7)
	     {
	      maxdays = "31";
	     }
	      
	     if(monthWheel.getCurrentItem() == 8)
	     {
	      maxdays = "30";
	     }
	      
	     if(monthWheel.getCurrentItem() == 9)
	     {
	      maxdays = "31";
	     }
	      
	     if(monthWheel.getCurrentItem() == 10)
	     {
	      maxdays = "30";
	     }
	      
	     if(monthWheel.getCurrentItem() == 11)
	     {
	      maxdays = "31";
	     }
	     
	     dateWheel.setViewAdapter(new TwoPartWheelAdapterCopy(this, getApplicationContext(), String.valueOf(1), String.valueOf(maxdays),calendar.get(Calendar.DATE) - 1));

	     // Keeps the chosen day within the new length. If the wheel sits on index 30 (the 31st)
	     // and the month has 30 days, min(30, 31) - 1 = 29 selects the 30th.
	     dateWheel.setCurrentItem(String.valueOf(Math.min(Integer.parseInt(String.valueOf(maxdays)), dateWheel.getCurrentItem() + 1) - 1), true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.water_birth);
		
	    dbHelper = new BodyFatDatabase(this);
		
		getIntent(); 
	    
		final WheelView month = (WheelView) findViewById(R.id.month);
		final WheelView year = (WheelView) findViewById(R.id.year);
		final WheelView day = (WheelView) findViewById(R.id.day);
		
		final Calendar calendar = Calendar.getInstance();

		// Pad to two digits: month 3 becomes "03".
		if(currentMonth < 10)
		{
			 currentMonthText = "0" + currentMonthText;
		}
		
		if(currentDay < 10)
		{
			 currentDayText = "0" + currentDayText;
		}
		
		yearValueView = (TextView)findViewById(R.id.yearvalue_tx);
		monthValueView = (TextView)findViewById(R.id.monthvalue_tx);
		dayValueView = (TextView)findViewById(R.id.dayvalue_tx);
		
		successButton = (ImageView)findViewById(R.id.zsuccess_bt);
		successButton.setOnClickListener(new SaveBirthClickListener(water_birth.this));
		
		// create listeners first
		final YearWheelListener yearListener =
				new YearWheelListener(water_birth.this, year, month, day);
		final MonthWheelListener monthListener =
				new MonthWheelListener(water_birth.this, year, month, day);
		final DayWheelListener dateListener =
				new DayWheelListener(water_birth.this, year, month, day);

		int curMonth = calendar.get(Calendar.MONTH);
		
		String months[] = new String[] {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

		// The month wheel is set up and the day wheel is built before the year wheel gets its
		// adapter. This first day wheel uses whatever item the year wheel reports at that point.
		month.setViewAdapter(new WaterYearWheelAdapter(water_birth.this, getApplicationContext(), months, curMonth));
		month.setCurrentItem(String.valueOf(Integer.parseInt(birthMonthText)-1));
		month.addChangingListener(monthListener);
		updateDayWheel(year, month, day);
		
		int curYear2 = calendar.get(Calendar.YEAR);
		
		// Index 0 is 1930, so a birth year of 1995 sits at index 65.
		year.setViewAdapter(new TwoPartWheelAdapter(water_birth.this, getApplicationContext(), String.valueOf(1930), String.valueOf(curYear2+3), 0));
		year.setCurrentItem(String.valueOf(Integer.parseInt(birthYearText)-1930));
		// This second call rebuilds the day wheel now that the year wheel points at the real year,
		// which matters for February.
		year.addChangingListener(yearListener);
		updateDayWheel(year, month, day);
		
		// Listeners are added after each wheel's initial setCurrentItem, so this first positioning
		// happens before they are registered.
		day.setCurrentItem(String.valueOf(Integer.parseInt(birthDayText)-1));
		day.addChangingListener(dateListener);
	}
}
