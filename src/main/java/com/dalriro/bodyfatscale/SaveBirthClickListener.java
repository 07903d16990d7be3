/*
 * On click, returns the activity's current year, month and day texts to the caller as the
 * INTRO_YEAR, INTRO_MONTH and INTRO_DATE extras with RESULT_OK, then closes the activity.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SaveBirthClickListener implements View.OnClickListener
{
	final water_birth activity;

	SaveBirthClickListener(water_birth activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("INTRO_YEAR", activity.currentYearText);
		intent.putExtra("INTRO_MONTH", activity.currentMonthText);
		intent.putExtra("INTRO_DATE", activity.currentDayText);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
