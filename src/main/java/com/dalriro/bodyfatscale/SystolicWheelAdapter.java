/*
 * Numeric wheel adapter for the systolic wheel, which draws each value in white, size-20
 * sans-serif text with no unit. getItem notes the index being built so configureTextView can
 * compare it with the selected index given at construction.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class SystolicWheelAdapter extends dalriro.wheel.widget.adapters.NumericWheelAdapter {
    final messcheckactivity owner;

    /**
     * Last index requested through getItem; a single field for all items.
     */
    int currentIndex;
    int selectedIndex;

    public SystolicWheelAdapter(messcheckactivity owner, Context context, String minValue, String maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.owner = owner;
        this.selectedIndex = selectedIndex;

        setTextSize(20);
        setTextColor(Color.WHITE);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        currentIndex = index;
        // The empty unit leaves each number without a suffix.
        return super.getItemWithUnit(index, convertView, parent, "");
    }

    @Override
    protected void configureTextView(TextView textView) {
        super.configureTextView(textView);
        if (currentIndex == selectedIndex) {

        }
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
