/*
 * Supplies a birthday wheel's items from the given string array, drawn in size-20 white sans-serif
 * text with no unit suffix.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalriro.wheel.widget.adapters.ArrayWheelAdapter;

class TextWheelAdapter extends ArrayWheelAdapter {
	final IntroBirthdayFragment outer;
	int position;
	int selectedIndex;

	/**
	 * selectedIndex is fixed at construction and is only compared against the index of the item
	 * last requested.
	 */
	public TextWheelAdapter(IntroBirthdayFragment introBirthdayFragment, Context context, String[] items, int selectedIndex) {
		super(context, items);
		this.outer = introBirthdayFragment;
		this.selectedIndex = selectedIndex;
		setTextSize(20);
		setTextColor(Color.WHITE);
	}

	@Override
	public View getItem(int index, View view, ViewGroup viewGroup) {
		// position records the index of the item most recently requested; the empty string means
		// no unit is appended.
		this.position = index;
		return super.getItemWithUnit(index, view, viewGroup, "");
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
