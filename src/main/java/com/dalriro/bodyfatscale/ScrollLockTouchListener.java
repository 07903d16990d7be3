/*
 * Keeps the page's scroll view from intercepting touches on this view; returning false still lets
 * the view handle them itself.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class ScrollLockTouchListener implements View.OnTouchListener
{
	final water_intakepage page;
	
	ScrollLockTouchListener(water_intakepage page)
	{
		this.page = page;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e)
	{
		page.scrollView.requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
