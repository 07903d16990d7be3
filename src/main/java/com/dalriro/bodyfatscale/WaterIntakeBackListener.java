/*
 * Click handler that calls finish on the water_intakepage activity it holds.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class WaterIntakeBackListener implements View.OnClickListener
{
	final water_intakepage activity;
	
	WaterIntakeBackListener(water_intakepage activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
