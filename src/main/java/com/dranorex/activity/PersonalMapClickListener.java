/*
 * Popup menu item on the user profile that opens the shown user's personal page with
 * activity.userId and an empty intent.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class PersonalMapClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	PersonalMapClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// The popup menu is dismissed before the shown user's personal page opens.
		activity.popupMenu.dismiss();
		UserPersonalActivity.start(activity.context, new Intent(), activity.userId);
	}
}
