/*
 * Supplies the height wheel's numeric items, from the minimum to the maximum string passed in,
 * each drawn in size-20 white sans-serif text with a "cm" unit suffix.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalriro.wheel.widget.adapters.NumericWheelAdapter;

class HeightUnitAdapter extends NumericWheelAdapter {
	final HeightFragment outer;
	int position;
	int selectedIndex;

	/**
	 * selectedIndex is fixed at construction; HeightFragment passes 0.
	 */
	public HeightUnitAdapter(HeightFragment heightFragment, Context context, String minValue, String value, int selectedIndex) {
		super(context, minValue, value);
		this.outer = heightFragment;
		this.selectedIndex = selectedIndex;
		setTextSize(20);
		setTextColor(Color.WHITE);
	}

	@Override
	public View getItem(int i, View view, ViewGroup viewGroup) {
		// position records the index of the item most recently requested, before the item view is
		// built with the "cm" suffix.
		this.position = i;
		return super.getItemWithUnit(i, view, viewGroup, "cm");
	}

	@Override
	protected void configureTextView(TextView textView) {
		super.configureTextView(textView);
		if (this.position == this.selectedIndex) {
		}
		// Every item gets the sans-serif face, whether or not its index matches selectedIndex.
		textView.setTypeface(Typeface.SANS_SERIF);
	}
}
