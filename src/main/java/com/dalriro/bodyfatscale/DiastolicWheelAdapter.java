package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Numeric wheel adapter for diastolic values. It sets text size 20 and white text, and records
 * which index is being rendered before styling.
 */
class DiastolicWheelAdapter extends dalriro.wheel.widget.a.d {
    final messcheckactivity owner;

    int currentIndex;
    int selectedIndex;

    public DiastolicWheelAdapter(messcheckactivity owner, Context context, String minValue, String maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.owner = owner;
        this.selectedIndex = selectedIndex;

        b(20);
        a(Color.WHITE);
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {
        // The index is stored so the styling hook a(TextView), which has no index parameter, knows
        // which row it is styling.
        currentIndex = index;
        return super.a(index, convertView, parent, "");
    }

    @Override
    protected void a(TextView textView) {
        super.a(textView);
        if (currentIndex == selectedIndex) {

        }
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
