/*
 * Supplies the home pager's tabs. Titles and page count both come from the activity's tabTitleIds
 * array. Each position lazily creates its fragment and stores it back on the activity, so
 * listeners such as the page change listener can reach it.
 */
package com.dranorex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranorex.fragment.HomeFollowFragment;
import com.dranorex.fragment.HomeSquareFragment;
import com.dranorex.fragment.HomeSubjectFragment;

class HomePagerAdapter extends FragmentPagerAdapter {
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes tabTitleIds directly, so it must stay below getCount().
        return activity.context.getString(activity.tabTitleIds[position]);
    }

    @Override
    public int getCount() {
        return activity.tabTitleIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to the square, subject and follow fragments, and once created
        // the same instance is returned each time.
        switch (position) {
            case 0:
                if (activity.squareFragment == null) {
                    activity.squareFragment = new HomeSquareFragment();
                }
                return activity.squareFragment;
            case 1:
                if (activity.subjectFragment == null) {
                    activity.subjectFragment = new HomeSubjectFragment();
                }
                return activity.subjectFragment;
            case 2:
                if (activity.followFragment == null) {
                    activity.followFragment = new HomeFollowFragment();
                }
                return activity.followFragment;
            // Any position beyond 2, for example a fourth tab title, returns the squareFragment
            // field as it stands without creating it.
            default:
                return activity.squareFragment;
        }
    }

    public HomePagerAdapter(HomeActivity activity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = activity;
    }

    final HomeActivity activity;
}
