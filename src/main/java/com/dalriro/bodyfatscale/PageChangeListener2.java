/*
 * Keeps the intro activity's page indicator and back button in step with the pager; only page
 * selection is handled, and the scroll callbacks do nothing. The activity's currentPage must hold
 * the previously selected index so that the old marker can be cleared.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {

	final introPagerAdapterSampeActivity activity;

	PageChangeListener2(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	// moves the page indicator to the selected page and hides the back button on the first page
	@Override
	public void onPageSelected(int i) {
		// Going from page 2 to page 3, for example, resets child 2 to page_not and sets child 3 to
		// page_select, so pageMarkLayout needs a child for every page index.
		this.activity.pageMarkLayout.getChildAt(this.activity.currentPage).setBackgroundResource(R.drawable.page_not);
		this.activity.pageMarkLayout.getChildAt(i).setBackgroundResource(R.drawable.page_select);
		if (i == 0) {
			this.activity.prevButton.setVisibility(View.INVISIBLE);
		}
		if (i == 1) {
			this.activity.prevButton.setVisibility(View.VISIBLE);
		}
		if (i == 2) {
			this.activity.prevButton.setVisibility(View.VISIBLE);
		}
		if (i == 3) {
			this.activity.prevButton.setVisibility(View.VISIBLE);
		}
		if (i == 4) {
			this.activity.prevButton.setVisibility(View.VISIBLE);
		}
		if (i == 5) {
			this.activity.prevButton.setVisibility(View.VISIBLE);
		}
		// Stored last, so that the next selection clears this page's marker.
		this.activity.currentPage = i;
	}
}
