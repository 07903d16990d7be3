/*
 * Backs a searchable list of food items. The list passed in is the one shown and is edited in
 * place, while a private copy of its starting contents is what every filter call draws from.
 * filter narrows the shown list to names that contain the typed text, ignoring case. getView binds
 * each shown item's name, kcal and gram into a row whose views are cached in a holder.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class FoodSearchAdapter extends BaseAdapter 
{
	Context context;
	LayoutInflater inflater;
	private List foods = null;
	private ArrayList allFoods;
	
	public FoodSearchAdapter(Context context, List foods)
	{
		
		this.context = context;
		this.foods = foods;
		inflater = LayoutInflater.from(this.context);
		// The copy is taken only here, so items added to the caller's list later never become
		// searchable. Because foods is the caller's own list, filter's clear() empties that list
		// too.
		this.allFoods = new ArrayList();
		this.allFoods.addAll(foods);
	}
	
	public FoodItem getFood(int position) {
		// Elements are cast to FoodItem, so the list must hold only FoodItem objects.
		return (FoodItem)foods.get(position);
	}
	
	public void filter(String characterText) 
	{
		characterText = characterText.toLowerCase(Locale.getDefault());
		foods.clear();
		// An empty query restores every item. A query of "AP" is lower-cased to "ap", so it keeps
		// a name like "Apple" and drops "Bread".
		if(characterText.length() == 0)
		{
			foods.addAll(allFoods);
		}
		else
		{
			Iterator iter = allFoods.iterator();
			while (iter.hasNext())
			{
				FoodItem foodItem = (FoodItem)iter.next();
				if(foodItem.getName().toLowerCase(Locale.getDefault()).contains(characterText))
				{
					foods.add(foodItem);
				}
			}
			
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return foods.size();
	}

	@Override
	public Object getItem(int position) {
		return getFood(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodViewHolder viewHolder;
		// A null convertView means there is no row to reuse, so one is inflated and its three text
		// views are cached in its tag.
		if (convertView == null) {
			viewHolder = new FoodViewHolder(this);
			convertView = inflater.inflate(R.layout.search_listviewitem, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.food_name);
			viewHolder.kcalView = (TextView)convertView.findViewById(R.id.food_kcal);
			viewHolder.gramView = (TextView)convertView.findViewById(R.id.food_gram);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FoodViewHolder)convertView.getTag();
		}
		viewHolder.nameView.setText(((FoodItem) foods.get(position)).getName());
		viewHolder.kcalView.setText(((FoodItem) foods.get(position)).getKcal());
		viewHolder.gramView.setText(((FoodItem) foods.get(position)).getGram());
		return convertView;
	}

}
