/*
 * Backs an Android list of food rows: addFood builds a FoodItem through its setters and appends
 * it, and getView binds the item at a position to the four text views of listview_item3. Rows
 * appear in insertion order, and the position doubles as the item id.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FoodListAdapter extends BaseAdapter{

    /**
     * Raw list that only ever receives FoodItem objects from addFood; getView casts them back to
     * FoodItem.
     */
    private ArrayList items = new ArrayList();

    public void clear(){
        items.clear();
    }

    public void addFood(String name, String gram, String count, String calory){
        // Uses the no-argument constructor, so the nutrient fields of items added here stay null.
        FoodItem item = new FoodItem();

        item.setName(name);
        item.setGram(gram);
        item.setCount(count);
        item.setCalories(calory);


        items.add(item);
    }

    public int getCount(){
        return items.size();
    }

    public Object getItem(int position){
        return items.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    public View getView(int position,View convertView, ViewGroup parent){
        final Context context = parent.getContext();

        // A recycled row already holds the inflated layout, so inflation runs only for new rows;
        // the views are still looked up and overwritten on each call.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_item3, parent, false);
        }


        TextView textname = (TextView) convertView.findViewById(R.id.textinforfood_name);
        TextView textgram = (TextView) convertView.findViewById(R.id.textinforfood_gram);
        TextView textcount = (TextView) convertView.findViewById(R.id.textinforfood_count);
        TextView textcal = (TextView) convertView.findViewById(R.id.textinforfood_cal);


        FoodItem listViewItem = (FoodItem) items.get(position);


        textname.setText(listViewItem.getName());
        textgram.setText(listViewItem.getGram());
        textcount.setText(listViewItem.getCount());
        textcal.setText(listViewItem.getCalories());



        return convertView;
    }


}
