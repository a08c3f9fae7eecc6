/*
 * Supplies the follow screen's pages. Position 0 is the followed-users fragment and every other
 * position is the followed-places fragment. Both instances are stored on UserFollowActivity, so
 * the same objects come back across calls. Page titles and the page count both come from the
 * activity's titles array.
 */
package com.dranorex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranorex.base.BaseFragment;
import com.dranorex.fragment.UserFollowFragment;
import com.dranorex.fragment.UserFollowPlaceListFragment;

/**
 * Pager adapter whose fragments are cached on the owning activity, so each one is created once.
 */
public class UserFollowAdapter extends FragmentPagerAdapter {

	final UserFollowActivity owner;

	public UserFollowAdapter(UserFollowActivity activity, FragmentManager fm) {
		super(fm);
		owner = activity;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		// Every position other than 0 returns placeFragment.
		if (position == 0) {
			// Created on the first request and kept on the owner, so later getItem calls reuse it.
			if (owner.followFragment == null) {
				owner.followFragment = new UserFollowFragment();
			}
			fragment = owner.followFragment;
		} else {
			if (owner.placeFragment == null) {
				owner.placeFragment = new UserFollowPlaceListFragment();
			}
			fragment = owner.placeFragment;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// position must be inside titles, which also bounds getCount.
		return owner.titles[position];
	}

	@Override
	public int getCount() {
		// Two titles give two pages. A third title would show placeFragment again at position 2.
		return owner.titles.length;
	}

}
