/*
 * On click, opens UserPersonalActivity for the profile's user id, using a fresh Intent and the
 * activity's context.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class PersonalPageClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	PersonalPageClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		UserPersonalActivity.start(activity.context, new Intent(), activity.userId);
	}
}
