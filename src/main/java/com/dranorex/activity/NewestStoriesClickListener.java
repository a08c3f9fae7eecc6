/*
 * Switches the user profile's story list to the newest tab. HottestStoriesClickListener uses tab 0
 * for the other tab.
 */
package com.dranorex.activity;

import android.view.View;

class NewestStoriesClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	NewestStoriesClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// Stores tab 1 in currentTab before calling showSelectedTabStories, in that order.
		activity.currentTab = 1;
		activity.showSelectedTabStories();
	}
}
