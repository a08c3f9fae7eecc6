package com.dranorex.activity;

import android.view.View;

class MapTabClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	MapTabClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calls showUnfollowDialog on the activity for any click.
	 */
	@Override public void onClick(View view) {
		activity.showUnfollowDialog();
	}
}
