/*
 * Numeric wheel adapter built from two string parts. Its items are drawn at text size 20, in white
 * and a sans-serif face, with an empty unit suffix.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class TwoPartWheelAdapter extends dalriro.wheel.widget.adapters.NumericWheelAdapter
{
	// Index of current item
    int currentPosition;
    int selectedIndex;
    final water_birth activity;
    
    // Constructor
    public TwoPartWheelAdapter(water_birth activity, Context context, String part1, String part2, int selectedIndex)
    {
        // The two parts go straight to the base adapter, which decides how they become the wheel's
        // values.
        super(context, part1, part2);
        this.activity = activity;
        
        this.selectedIndex = selectedIndex;
        setTextSize(20);
        setTextColor(Color.WHITE);
    }
    
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent)
    {
        // currentPosition keeps the index of the most recently requested item; it is set before
        // the base class builds that item's view.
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
        // Set after the base configuration, so this face takes precedence over any the base call
        // applied.
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
