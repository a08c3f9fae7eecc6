/*
 * Pager listener that acts only on page selection. Selecting index 2, the page the adapter fills
 * with the follow fragment, asks that fragment to show its empty view when it exists.
 */
package com.dranorex.activity;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int index) {
        if (index == 2) {
            if (activity.followFragment != null)
                activity.followFragment.showEmptyView();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageScrollStateChanged(int state) {

    }

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;
}
