package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Numeric day wheel adapter, appending the given suffix to each label. It uses size 20, white,
 * sans-serif text.
 */
class DayWheelAdapter extends dalriro.wheel.widget.a.d {
    final namefirst owner;

    int currentIndex;
    int selectedIndex;

    public DayWheelAdapter(namefirst owner, Context context, String minValue, String maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.owner = owner;
        this.selectedIndex = selectedIndex;

        b(20);
        a(Color.WHITE);
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {
        // The index is stored so a(TextView), which has no index parameter, knows which row it is
        // styling.
        currentIndex = index;
        return super.a(index, convertView, parent, "\uc77c");
    }

    @Override
    protected void a(TextView textView) {
        super.a(textView);
        if (currentIndex == selectedIndex) {

        }
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
