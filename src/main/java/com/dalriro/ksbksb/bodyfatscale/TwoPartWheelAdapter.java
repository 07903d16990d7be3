package com.dalriro.ksbksb.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Same styling as the year adapter, but built from two string parts.
 */
class TwoPartWheelAdapter extends dalriro.wheel.widget.a.d
{
	// Index of current item
    int currentPosition;
    int selectedIndex;
    final water_birth activity;
    
    // Constructor
    public TwoPartWheelAdapter(water_birth activity, Context context, String part1, String part2, int selectedIndex)
    {
        super(context, part1, part2);
        this.activity = activity;
        
        this.selectedIndex = selectedIndex;
        b(20);
        a(Color.WHITE);
    }
    
    @Override
    public View a(int index, View cachedView, ViewGroup parent)
    {
        // Saved for a(TextView), which runs while the view is being built.
        currentPosition = index;
        View view = super.a(index, cachedView, parent, "");
        return view;
    }
    
    @Override
    protected void a(TextView textView)
    {
    	super.a(textView);
        // The selected index changes nothing here; every item gets the same typeface.
        if(currentPosition == selectedIndex){
        }
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
