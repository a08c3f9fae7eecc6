/*
 * Follow button on the user profile screen. All follow logic stays in UserShowActivity.followUser.
 */
package com.dranorex.activity;

import android.view.View;

class UserFollowClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	UserFollowClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calls followUser on the activity for any click.
	 */
	@Override public void onClick(View view) {
		activity.followUser();
	}
}
