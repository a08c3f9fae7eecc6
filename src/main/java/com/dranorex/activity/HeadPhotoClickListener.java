/*
 * Opens the photo menu for the avatar of the profile that UserShowResponseHandler fills in.
 */
package com.dranorex.activity;

import android.view.View;

class HeadPhotoClickListener implements View.OnClickListener {
	/**
	 * The launching activity is reached as parent.activity.activity.
	 */
	private final UserShowResponseHandler parent;

	HeadPhotoClickListener(UserShowResponseHandler parent) {
		this.parent = parent;
	}

	@Override public void onClick(View v) {
		// Attached to headImage; launches PhotoMenuActivity with arguments 1 and 0.
		PhotoMenuActivity.launch(parent.activity.activity, 1, 0);
	}
}
