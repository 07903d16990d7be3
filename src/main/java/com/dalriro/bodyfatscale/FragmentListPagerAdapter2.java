package com.dalriro.bodyfatscale;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Pager adapter backed by a caller-supplied list. Each element must be a Fragment.
 */
public class FragmentListPagerAdapter2 extends android.support.v4.app.ap {


    final logPagerAdapterSampeActivity activity;

    private List fragments;

    private FixedDurationScroller scroller = null;

     public FragmentListPagerAdapter2(logPagerAdapterSampeActivity ma, android.support.v4.app.ad fm,
                                     List fragments) {
        super(fm);
        activity = ma;

        this.fragments = fragments;
    }

    @Override
    public Fragment a(int pos) {
        // pos must lie within the list bounds, or get throws.
        return (Fragment) fragments.get(pos);
    }

    @Override
    public int b() {
        // The page count follows the list size at call time.
        return fragments.size();
    }
}
