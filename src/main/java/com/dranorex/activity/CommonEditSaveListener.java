/*
 * Sends the edited text to the server when save is tapped, choosing the request by the activity's
 * type; every reply goes to the activity's callback.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.Request.RequestUpdatePlace;
import com.dranorex.bean.Request.RequestUserUpdate;
import com.dranorex.http.ApiRequests;

class CommonEditSaveListener implements View.OnClickListener {
	private final CommonEditActivity activity;

	CommonEditSaveListener(CommonEditActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		String content = activity.editText.getText().toString().trim();
		// Empty or whitespace-only input sends nothing.
		if (!TextUtils.isEmpty(content)) {
			// Type 0 updates the nickname, 1 the user status, and 2 the status of the place with
			// the activity's id; any other type sends nothing.
			switch (activity.type) {
				case 0:
					ApiRequests.updateUser(activity.context, RequestUserUpdate.updateNickName(content),
							activity.callback);
					break;
				case 1:
					ApiRequests.updateUser(activity.context, RequestUserUpdate.updateStatus(content), activity.callback);
					break;
				case 2:
					ApiRequests.updatePlace(activity.context, new RequestUpdatePlace(RequestUpdatePlace.TYPE_STATUS, activity.id, content),
							activity.callback);
					break;
			}
		}
	}
}
