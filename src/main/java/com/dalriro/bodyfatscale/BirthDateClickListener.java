/*
 * Opens the water_birth screen for a result when tapped; request code 100 lets the page tell this
 * result apart in onActivityResult.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

class BirthDateClickListener implements View.OnClickListener
{
	final water_intakepage page;
	
	BirthDateClickListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(page.getApplicationContext(), water_birth.class);
		page.startActivityForResult(intent, 100);
	}
}
