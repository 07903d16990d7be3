/*
 * Drives the intro wizard's Next button: it shows the pressed background while touched and, on
 * release, advances the pager or finishes the intro. Page 0 needs a non-empty name and page 1 a
 * chosen sex; a missing value shows a toast instead of advancing. From page 4 on, it saves the
 * static values gathered by the intro fragments through the activity's database helper, opens the
 * device list and closes the intro.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class NextTouchListener implements View.OnTouchListener {

	final introPagerAdapterSampeActivity activity;

	NextTouchListener(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean onTouch(View view, MotionEvent event) {
		// Action codes 0, 2 and 1 are MotionEvent ACTION_DOWN, ACTION_MOVE and ACTION_UP.
		if (event.getAction() == 0) {
			this.activity.nextButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nextbt2));
		}
		if (event.getAction() == 2) {
			this.activity.nextButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nextbt2));
		}
		if (event.getAction() == 1) {
			this.activity.nextButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nextbt1));
			int currentItem = this.activity.viewPager.getCurrentItem();
			// For example, on page 2 or 3 only the last check applies and the pager moves ahead
			// unconditionally; the name and sex checks act only on pages 0 and 1.
			if (currentItem < 4) {
				if (!(IntroNameFragment.name.toString().length() == 0 || currentItem != 0)) {
					this.activity.viewPager.setCurrentItem(currentItem + 1, true);
				}
				if (IntroNameFragment.name.toString().length() == 0 && currentItem == 0) {
					Toast.makeText(this.activity.getApplicationContext(), "Please enter data", Toast.LENGTH_SHORT).show();
				}
				if (!(IntroSexFragment.selectedSex.equals("") || currentItem != 1)) {
					this.activity.viewPager.setCurrentItem(currentItem + 1, true);
				}
				if (IntroSexFragment.selectedSex.equals("") && currentItem == 1) {
					Toast.makeText(this.activity.getApplicationContext(), "Please enter gender", Toast.LENGTH_SHORT).show();
				}
				if (currentItem >= 2) {
					this.activity.viewPager.setCurrentItem(currentItem + 1, true);
				}
			} else {
				// last page: store the entered profile and continue to the device list
				this.activity.dbHelper.insertFirstProfile(String.valueOf(IntroSexFragment.selectedSex.toString()), String.valueOf(IntroNameFragment.name.toString()), IntroBirthdayFragment.birthYearValue, IntroBirthdayFragment.birthMonthValue, IntroBirthdayFragment.birthDayValue);
				this.activity.dbHelper.insertTallAndGoal(HeightFragment.heightValue, GoalFragment.goalValue);
				this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Devicelist_alert.class));
				this.activity.finish();
			}
		}
		// Returning true consumes every touch, so the button does not also receive a click.
		return true;
	}
}
