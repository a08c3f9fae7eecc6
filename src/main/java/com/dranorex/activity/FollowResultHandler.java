/*
 * Applies a successful follow reply to the profile screen: the user's id joins the app-wide friend
 * id set as a string, the shown follower count rises by one, and the follow button is refreshed.
 */
package com.dranorex.activity;

import android.text.TextUtils;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;

class FollowResultHandler extends JsonResponseHandler {
	private final UserShowActivity activity;

	FollowResultHandler(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(Object reponse) {
		handleFollowResponse((ResponeNone) reponse);
	}

	public void handleFollowResponse(ResponeNone reponse) {
		super.onSuccess(reponse);
		// Any status other than 1 changes nothing.
		if (reponse.getStatus() == 1) {
			AbsApp.getInstance().getFriendUserIds().add(activity.userId + "");
			String text = activity.followerCountText.getText().toString();
			// An empty count is left as is; otherwise "12" becomes "13".
			if (!TextUtils.isEmpty(text)) {
				int count = ParseUtils.parseInt(text);
				activity.followerCountText.setText((count + 1) + "");
			}
			activity.updateFollowButton();
		}
	}

	@Override protected Class<?> getRefectClass() {
		return ResponeNone.class;
	}

	@Override public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}
}
