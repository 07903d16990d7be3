/*
 * Feeds an Android list with result rows: addItem packs thirteen values into a ResultItem and
 * appends it, and getView copies those values into the matching views of listview_item2 for the
 * row at a given position. Items keep insertion order.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResultListAdapter extends BaseAdapter{


    /**
     * Raw list holding only ResultItem objects, appended by addItem and cast back in getView.
     */
    private ArrayList items = new ArrayList();


    /**
     * Parameters are positional and nearly all strings, so swapping two of them still compiles but
     * shows values in the wrong views; for example apm feeds textpmam and temperature feeds
     * texttemple.
     */
    public void addItem(Drawable icon, String title, String subtitle,String day, String temperature, String water,String apm, String hour, String min, String sleephour, String sleepmin, String score, String grade){
        ResultItem item = new ResultItem();

        item.setIcon(icon);
        item.setTitle(title);
        item.setSubtitle(subtitle);
        item.setDay(day);
        item.setTemperature(temperature);
        item.setWater(water);
        item.setAmPm(apm);
        item.setHour(hour);
        item.setMinute(min);
        item.setSleepHour(sleephour);
        item.setSleepMinute(sleepmin);
        item.setScore(score);
        item.setGrade(grade);


        items.add(item);
    }



    public int getCount(){
        return items.size();
    }

    public Object getItem(int position){
        return items.get(position);
    }

    /**
     * The position doubles as the id; items are only ever appended, so an item's id stays the same
     * while this adapter lives.
     */
    public long getItemId(int position){
        return position;
    }

    public View getView(int position,View convertView, ViewGroup parent){
        final Context context = parent.getContext();

        // New rows inflate listview_item2 with attachToRoot false, since the list view adds the
        // row itself; recycled rows are reused and fully rebound.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_item2, parent, false);
        }

        // All thirteen views are looked up on every call and each one is overwritten, so no value
        // from a recycled row survives; a null field clears that view's text or image.
        ImageView imageview = (ImageView) convertView.findViewById(R.id.imageView1);
        TextView titleTextView = (TextView) convertView.findViewById(R.id.textView1);
        TextView subTextView = (TextView) convertView.findViewById(R.id.textView2);
        TextView textday = (TextView) convertView.findViewById(R.id.textday);
        TextView texttemple = (TextView) convertView.findViewById(R.id.texttemple);
        TextView textwater = (TextView) convertView.findViewById(R.id.textwater);
        TextView textpmam = (TextView) convertView.findViewById(R.id.textpmam);
        TextView texthour = (TextView) convertView.findViewById(R.id.texthour);
        TextView textmin = (TextView) convertView.findViewById(R.id.textmin);
        TextView textsleephour = (TextView) convertView.findViewById(R.id.textsleephour);
        TextView textsleepmin = (TextView) convertView.findViewById(R.id.textsleepmin);
        TextView textscore = (TextView) convertView.findViewById(R.id.textscore);
        TextView textgrade = (TextView) convertView.findViewById(R.id.textgrade);

        ResultItem listViewItem = (ResultItem) items.get(position);

        imageview.setImageDrawable(listViewItem.getIcon());
        titleTextView.setText(listViewItem.getTitle());
        subTextView.setText(listViewItem.getSubtitle());
        textday.setText(listViewItem.getDay());
        texttemple.setText(listViewItem.getTemperature());
        textwater.setText(listViewItem.getWater());
        textpmam.setText(listViewItem.getAmPm());
        texthour.setText(listViewItem.getHour());
        textmin.setText(listViewItem.getMinute());
        textsleephour.setText(listViewItem.getSleepHour());
        textsleepmin.setText(listViewItem.getSleepMinute());
        textscore.setText(listViewItem.getScore());
        textgrade.setText(listViewItem.getGrade());




        return convertView;
    }


}
