/*
 * Holds one food row's name, kcal and gram text views, cached in the row's tag.
 */
package com.dalriro.bodyfatscale;

import android.widget.TextView;

public class FoodViewHolder {
	final FoodSearchAdapter adapter;
	
	public FoodViewHolder(FoodSearchAdapter adapter)
	{
		this.adapter = adapter;
	}
	TextView nameView;
	TextView kcalView;
	TextView gramView;
}
