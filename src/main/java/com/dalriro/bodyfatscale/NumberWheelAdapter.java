/*
 * Numeric wheel adapter for gluecheckactivity that shows the values from min to max as white, size
 * 20, sans-serif labels. getItem stores the index it is building in position, then builds the
 * label through getItemWithUnit with an empty unit.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalriro.wheel.widget.adapters.NumericWheelAdapter;

class NumberWheelAdapter extends NumericWheelAdapter {
    final gluecheckactivity activity;
    int position;
    int highlightIndex;

    public NumberWheelAdapter(gluecheckactivity activity, Context context, String min, String max, int highlightIndex) {
        super(context, min, max);
        this.activity = activity;


        this.highlightIndex = highlightIndex;

        setTextSize(20);
        setTextColor(Color.WHITE);
    }

    @Override
    public View getItem(int index, View view, ViewGroup parent) {
        // position is a field shared by all calls, so it only reflects the item requested most
        // recently.
        position = index;
        return super.getItemWithUnit(index, view, parent, "");
    }

    @Override
    protected void configureTextView(TextView textView) {

        super.configureTextView(textView);

        if (position == highlightIndex) {
        }

        textView.setTypeface(Typeface.SANS_SERIF);


    }

}
