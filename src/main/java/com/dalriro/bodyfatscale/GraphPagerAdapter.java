/*
 * Supplies a view pager with pages from a caller-given fragment list, one page per entry in list
 * order. Each page is given 0.33 of the pager's width, so about three pages show at once.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GraphPagerAdapter extends FragmentPagerAdapter {
	final ok_graphadaptersampleactivity activity;
	
	private List fragments ;

	public GraphPagerAdapter(ok_graphadaptersampleactivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Entries are cast to Fragment, so the list must hold only fragments.
		return (Fragment) fragments.get(position);
	}

	@Override
	public float getPageWidth(int position) {
		float pageWidth = 0.33F;
		return pageWidth;
	}
}
