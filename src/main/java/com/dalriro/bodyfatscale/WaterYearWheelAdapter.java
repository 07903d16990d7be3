/*
 * Array wheel adapter that shows the given strings, one per wheel index, at text size 20, in white
 * and a sans-serif face, with an empty unit suffix.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class WaterYearWheelAdapter extends dalriro.wheel.widget.adapters.ArrayWheelAdapter
{
	int currentPosition;
	int selectedIndex;
	final water_birth activity;
	
	public WaterYearWheelAdapter(water_birth activity,Context context, String[] data, int selectedIndex)
	{
		super(context, data);
		this.activity = activity;
		this.selectedIndex = selectedIndex;
		setTextSize(20);
		setTextColor(Color.WHITE);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent)
	{
		// Records which index is being built just before the base class creates its view.
		currentPosition = index;
		View view = super.getItemWithUnit(index, cachedView, parent, "");
		return view;
	}
	
	@Override
	protected void configureTextView(TextView textView)
	{
		super.configureTextView(textView);
		if(currentPosition == selectedIndex){
		}
		// Applied after the base setup so it takes precedence over the base typeface.
		textView.setTypeface(Typeface.SANS_SERIF);
	}
}
