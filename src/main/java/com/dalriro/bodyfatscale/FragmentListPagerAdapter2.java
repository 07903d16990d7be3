/*
 * Feeds a ViewPager from a list of fragments handed in at construction. getItem returns the list
 * entry at the given position, and getCount returns the list size.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {


    final logPagerAdapterSampeActivity activity;

    /**
     * A raw list, so every entry must be a Fragment because getItem casts it.
     */
    private List fragments;

    private FixedDurationScroller scroller = null;

     public FragmentListPagerAdapter2(logPagerAdapterSampeActivity ma, android.support.v4.app.FragmentManager fm,
                                     List fragments) {
        super(fm);
        activity = ma;

        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int pos) {
        // Positions run from 0 to size minus one, and an entry that is not a Fragment throws
        // ClassCastException here.
        return (Fragment) fragments.get(pos);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
