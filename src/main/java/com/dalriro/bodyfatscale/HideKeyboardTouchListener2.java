/*
 * Touch listener that hides the soft keyboard whenever the given layout is touched, using that
 * layout's window token.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

class HideKeyboardTouchListener2 implements View.OnTouchListener {
	final InformationAdapter sel;
	final InputMethodManager imm;
	final LinearLayout mailText;
	
	HideKeyboardTouchListener2(InformationAdapter sel, InputMethodManager imm, LinearLayout mailText) {
		this.sel = sel; this.imm = imm; this.mailText = mailText;
	}

	public boolean onTouch(View v, MotionEvent event) {
		imm.hideSoftInputFromWindow( mailText.getWindowToken(), 0 ); 
		// Returning false leaves the touch unconsumed, so the touched view still gets its normal
		// handling.
		return false;
	 }
	}
