/*
 * Feeds the intro ViewPager from a list of fragments supplied by the caller: page i is the list's
 * i-th element and the page count is the list size. getItem casts each element, so the list must
 * hold only Fragments.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class IntroPagerAdapter extends FragmentPagerAdapter {

	final introPagerAdapterSampeActivity activity;
	private List fragments;

	public IntroPagerAdapter(introPagerAdapterSampeActivity activity, FragmentManager fragmentManager, List list) {
		super(fragmentManager);
		this.activity = activity;
		this.fragments = list;
	}

	@Override
	public Fragment getItem(int i) {
		return (Fragment) this.fragments.get(i);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}
}
