/*
 * Saves an intake entry only when both the count and amount fields hold text, and shows a short
 * "Input Data" toast otherwise. The entry is stamped with the date shown in the page's year, month
 * and day views plus its stored hour and minute. After the insert, it gives the list a fresh
 * adapter and reloads the records.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Toast;

class SaveClickListener3 implements View.OnClickListener
{
	final water_intakepage page;
	
	SaveClickListener3(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		if(page.countEdit.length() == 0)
		{
			Toast.makeText(page.getApplicationContext(), "Input Data", Toast.LENGTH_SHORT).show();
		}
		else if(page.amountEdit.length() == 0)
		{
			Toast.makeText(page.getApplicationContext(), "Input Data", Toast.LENGTH_SHORT).show();
		}
		else
		{
			page.database.insertWater(page.yearTextView.getText().toString(), page.monthTextView.getText().toString(), page.dayTextView.getText().toString(), page.hourText, page.minuteText, page.countEdit.getText().toString(), page.amountEdit.getText().toString());
			page.adapter = new RecordListAdapter(page, page);
			page.intakeList.setAdapter(page.adapter);
			page.loadIntakeRecords();
		}
	}
}
