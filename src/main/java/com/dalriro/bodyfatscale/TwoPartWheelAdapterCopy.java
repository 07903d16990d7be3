/*
 * Wheel adapter over numeric values formed from two string parts, showing every item with an empty
 * unit suffix, in white at text size 20 and in a sans-serif typeface.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class TwoPartWheelAdapterCopy extends dalriro.wheel.widget.adapters.NumericWheelAdapter
{
	// Index of current item
    int currentPosition;
    int selectedIndex;
    final water_birth activity;
    
    // Constructor
    public TwoPartWheelAdapterCopy(water_birth activity, Context context, String part1, String part2, int selectedIndex)
    {
        // Both parts are handed unchanged to the numeric base adapter, which interprets them.
        super(context, part1, part2);
        this.activity = activity;
        
        this.selectedIndex = selectedIndex;
        setTextSize(20);
        setTextColor(Color.WHITE);
    }
    
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent)
    {
        // The requested index is stored before the base builds the view, so currentPosition always
        // names the last item asked for.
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
        // Applied after super.configureTextView so it overrides whatever typeface the base set.
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
