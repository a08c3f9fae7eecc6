/*
 * Opens the photo menu for the cover photo of the profile that UserShowResponseHandler fills in.
 */
package com.dranorex.activity;

import android.view.View;

class CoverPhotoClickListener implements View.OnClickListener {
	/**
	 * The launching activity is reached as parent.activity.activity.
	 */
	private final UserShowResponseHandler parent;

	CoverPhotoClickListener(UserShowResponseHandler parent) {
		this.parent = parent;
	}

	@Override public void onClick(View v) {
		// Attached to coverImage; launches PhotoMenuActivity with arguments 0 and 1.
		PhotoMenuActivity.launch(parent.activity.activity, 0, 1);
	}
}
