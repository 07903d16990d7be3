/*
 * Hides the soft keyboard on any touch of the fragment's layout. It returns false, so the touch
 * still reaches normal handling.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

 class IntroNameTouchListener implements View.OnTouchListener {

	final IntroNameFragment f;

	IntroNameTouchListener(IntroNameFragment i) {
		this.f = i;
	}

	public boolean onTouch(View v, MotionEvent event) {
		f.imm.hideSoftInputFromWindow(f.mailText.getWindowToken(), 0);
		return false;
	}
}
