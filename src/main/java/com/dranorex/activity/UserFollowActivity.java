/*
 * Shows two swipeable pages, "my following" and "my place", under a tab strip. onCreate builds the
 * two tab titles before setContentView, and initViews attaches a UserFollowAdapter built from this
 * activity to the pager.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.fragment.UserFollowFragment;
import com.dranorex.fragment.UserFollowPlaceListFragment;

public class UserFollowActivity extends BaseFragmentActivity {

	private PagerSlidingTabStrip tabStrip;
	private ViewPager pager;

	String[] titles;
	UserFollowFragment followFragment;
	UserFollowPlaceListFragment placeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The titles are built before setContentView, so they exist when initViews builds the
		// pager adapter.
		titles = new String[] {context.getString(R.string.my_following), context.getString(R.string.my_place)};
		setContentView(R.layout.activity_user_attention);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.view_toolbar_info_layout_tabs);
		pager = (ViewPager) findViewById(R.id.view_toolbar_info_layout_pager);
		pager.setAdapter(new UserFollowAdapter(this, getSupportFragmentManager()));
		// The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
		tabStrip.setViewPager(pager);
	}

	@Override
	protected void onActionClicked() {

	}

	@Override
	protected void onBackClicked() {
		finish();
	}

}
