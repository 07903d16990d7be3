/*
 * Keeps the page markers of logPagerAdapterSampeActivity in step with its ViewPager. When a page
 * is selected, the marker at the old pageIndex gets the unselected image and the new page's marker
 * gets the selected one.
 */
package com.dalriro.bodyfatscale;

class PageIndicatorListener implements android.support.v4.view.ViewPager.OnPageChangeListener {


    final logPagerAdapterSampeActivity activity;

    PageIndicatorListener(logPagerAdapterSampeActivity ma) {
        activity = ma;
    }

    /**
     * Scroll progress and scroll state are ignored, so only a completed selection moves the
     * marker.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        activity.pageMarkLayout.getChildAt(activity.pageIndex).setBackgroundResource(R.drawable.page_not);
        activity.pageMarkLayout.getChildAt(position).setBackgroundResource(R.drawable.page_select);
        // pageIndex must already match the shown page before the first selection, and
        // pageMarkLayout needs one child per page, or getChildAt returns null.
        activity.pageIndex = position;
    }
}
