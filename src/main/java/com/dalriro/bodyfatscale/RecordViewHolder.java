/*
 * Caches one intake row's three text views for RecordListAdapter to rebind.
 */
package com.dalriro.bodyfatscale;

import android.widget.TextView;

class RecordViewHolder
{
	public TextView dateView;
	public TextView countView;
	public TextView amountView;
	final water_intakepage page;
	
	RecordViewHolder(water_intakepage page)
	{
		this.page= page;
	}
}
