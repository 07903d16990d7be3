/*
 * Handles the intro wizard's back button: it shows the pressed background while touched and, on
 * release, restores the normal background and moves the pager back one page.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class PreviousTouchListener implements View.OnTouchListener {

	final introPagerAdapterSampeActivity activity;

	PreviousTouchListener(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean onTouch(View view, MotionEvent event) {
		// Action codes 0 and 2 are ACTION_DOWN and ACTION_MOVE, so the pressed image stays while
		// the finger is held or dragged.
		if (event.getAction() == 0) {
			this.activity.prevButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.prebt2));
		}
		if (event.getAction() == 2) {
			this.activity.prevButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.prebt2));
		}
		if (event.getAction() == 1) {
			this.activity.prevButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.prebt1));
			int currentItem = this.activity.viewPager.getCurrentItem();
			// On page 0 there is no earlier page, so a toast is shown instead of moving the pager.
			if (currentItem > 0) {
				this.activity.viewPager.setCurrentItem(currentItem - 1, true);
			} else {
				Toast.makeText(this.activity.getApplicationContext(), "The first page.", Toast.LENGTH_SHORT).show();
			}
		}
		// Returning true consumes every touch, so the button does not also receive a click.
		return true;
	}
}
