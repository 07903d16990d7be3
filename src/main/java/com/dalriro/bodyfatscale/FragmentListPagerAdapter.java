/*
 * Pager adapter backed by a caller-supplied list of fragments: the page count is the list size and
 * page n is the element at index n, so the list must hold only Fragment instances.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List fragments;
	final graphadaptersampleactivity activity;

	public FragmentListPagerAdapter(graphadaptersampleactivity activity, android.support.v4.app.FragmentManager manager, List fragments) {
		super(manager);
		this.activity = activity;
		this.fragments = fragments;
	}

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

}
