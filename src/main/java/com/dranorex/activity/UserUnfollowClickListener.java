/*
 * Unfollow button on the user profile screen. The click only asks the activity to show its
 * unfollow dialog.
 */
package com.dranorex.activity;

import android.view.View;

class UserUnfollowClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	UserUnfollowClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calls showUnfollowDialog on the activity for any click.
	 */
	@Override public void onClick(View view) {
		activity.showUnfollowDialog();
	}
}
