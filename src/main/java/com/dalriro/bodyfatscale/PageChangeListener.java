/*
 * Keeps a row of page markers in step with a ViewPager through the activity's pageMarkLayout and
 * currentPage; only page selection does anything.
 */
package com.dalriro.bodyfatscale;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final graphadaptersampleactivity activity;

    PageChangeListener(graphadaptersampleactivity graphadaptersampleactivity) {
        this.activity = graphadaptersampleactivity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    // Moves the page marker to the selected page.
    @Override
    public void onPageSelected(int index) {
        this.activity.pageMarkLayout.getChildAt(this.activity.currentPage).setBackgroundResource(R.drawable.page_not);
        this.activity.pageMarkLayout.getChildAt(index).setBackgroundResource(R.drawable.page_select);
        // Stored after both marker updates so that the next selection resets this page's marker;
        // pageMarkLayout needs a child for every page index, or getChildAt returns null.
        this.activity.currentPage = index;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
