/*
 * Page listener for the guide pager. It acts only on page selection and leaves the scroll
 * callbacks empty.
 */
package com.dranorex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dranorex.R;

/**
 * Shows the start button once the last guide page is reached.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// With three pages only position 2 matches. Nothing here hides the button again, so it
		// stays visible after swiping back.
		if (position == activity.pages.size() - 1) {
			activity.pages.get(position).findViewById(R.id.guide_btn).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
