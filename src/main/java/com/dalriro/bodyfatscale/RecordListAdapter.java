/*
 * Backs the intake list view with rows of date, count and amount text. addRecord appends a
 * FoodEntry to rows. getView binds the entry at a position into a row layout, and it keeps a
 * RecordViewHolder in the view's tag so the three TextViews are looked up only when a row is first
 * inflated.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class RecordListAdapter extends BaseAdapter
{
	private Context context=null;
	/**
	 * Raw list of FoodEntry objects in the order addRecord received them; getCount, getItem and
	 * getView all index into it by position.
	 */
	private ArrayList rows = new ArrayList();
	final water_intakepage page;
	
	public RecordListAdapter(water_intakepage page, Context context)
	{
		super();
		this.page= page;
		this.context = context;
	}
	
	public void addRecord(String date, String count, String amount)
	{
		FoodEntry entry = new FoodEntry();
		entry.date= date;
		entry.count= count; 
		entry.amount= amount;
		rows.add(entry);
	}

	public int getCount() 
	{
		return rows.size();
	}

	public Object getItem(int position)
	{
		return rows.get(position);
	}

	public long getItemId(int position) 
	{    
		// The position doubles as the row id.
		return position;
	}
	
	public View getView(int position, View convertview, ViewGroup parent)
	{
		RecordViewHolder holder;
		if(convertview == null)
		{
			holder = new RecordViewHolder(page);
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertview = inflater.inflate(R.layout.waterlistview_item, null);
			holder.dateView = (TextView)convertview.findViewById(R.id.waterdate_txt);
			holder.countView = (TextView)convertview.findViewById(R.id.watercount_txt);
			holder.amountView = (TextView)convertview.findViewById(R.id.wateramount_txt);
			convertview.setTag(holder);
		}
		else 
		{
			// A recycled view already carries its holder in its tag, so the findViewById lookups
			// are skipped.
			holder = (RecordViewHolder)convertview.getTag();	
		}
		FoodEntry entry = (FoodEntry)rows.get(position);

		holder.dateView.setText(entry.date); 
		holder.countView.setText(entry.count);
		holder.amountView.setText(entry.amount);
		
		return convertview;
	}
}
