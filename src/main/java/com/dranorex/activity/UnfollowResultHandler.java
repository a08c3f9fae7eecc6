/*
 * Applies a successful unfollow reply to the profile screen: the user's id leaves the app-wide
 * friend id set, the shown follower count drops by one, and the follow button is refreshed.
 */
package com.dranorex.activity;

import android.text.TextUtils;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;

class UnfollowResultHandler extends JsonResponseHandler {
	private final UserShowActivity activity;

	UnfollowResultHandler(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(Object reponse) {
		handleUnfollowResponse((ResponeNone) reponse);
	}

	public void handleUnfollowResponse(ResponeNone reponse) {
		super.onSuccess(reponse);
		if (reponse.getStatus() == 1) {
			// The id is removed in string form, the same form the follow handler adds.
			AbsApp.getInstance().getFriendUserIds().remove(activity.userId + "");
			String text = activity.followerCountText.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				int count = ParseUtils.parseInt(text);
				// The count never goes below zero: "1" becomes "0", while "0" stays unchanged.
				if (count > 0) {
					activity.followerCountText.setText((count - 1) + "");
				}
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
