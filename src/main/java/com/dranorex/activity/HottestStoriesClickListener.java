/*
 * Switches the user profile's story list to the hottest tab.
 */
package com.dranorex.activity;

import android.view.View;

class HottestStoriesClickListener implements View.OnClickListener {
	/**
	 * currentTab is shared with NewestStoriesClickListener, which sets it to 1.
	 */
	private final UserShowActivity activity;

	HottestStoriesClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Stores tab 0 in currentTab before calling showSelectedTabStories, in that order.
		activity.currentTab = 0;
		activity.showSelectedTabStories();
	}
}
