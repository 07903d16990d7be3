/*
 * Numeric wheel adapter for the profile screen's day wheel, drawing each entry in white, size-20
 * sans-serif text followed by a unit suffix. getItem records which index is being built, and
 * configureTextView compares that recorded index with the index given at construction.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DayWheelAdapter extends dalriro.wheel.widget.adapters.NumericWheelAdapter {
    final namefirst owner;

    /**
     * Index of the most recent getItem call; a single shared field, so it holds only the last item
     * requested.
     */
    int currentIndex;
    int selectedIndex;

    public DayWheelAdapter(namefirst owner, Context context, String minValue, String maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.owner = owner;
        this.selectedIndex = selectedIndex;

        setTextSize(20);
        setTextColor(Color.WHITE);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        currentIndex = index;
        // The parent adapter's getItemWithUnit appends the given unit string after each number.
        return super.getItemWithUnit(index, convertView, parent, "\uc77c");
    }

    @Override
    protected void configureTextView(TextView textView) {
        super.configureTextView(textView);
        if (currentIndex == selectedIndex) {

        }
        // Applied to every entry, whatever its index.
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
