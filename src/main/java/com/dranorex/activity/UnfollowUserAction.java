/*
 * Confirm action for unfollowing the user shown on the profile screen. As a Callback it does
 * nothing until execute is invoked.
 */
package com.dranorex.activity;

import com.dranorex.bean.Request.RequestUserFollow;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.Callback;

class UnfollowUserAction implements Callback {
	private final UserShowActivity activity;

	UnfollowUserAction(UserShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends an unfollow request for the shown user; the reply goes to unfollowCallback.
	 */
	@Override public void execute() {
		// The request pairs activity.userId with TYPE_CANCLE_FOLLOW.
		ApiRequests.followUser(activity.context, new RequestUserFollow(activity.userId, RequestUserFollow.TYPE_CANCLE_FOLLOW), activity.unfollowCallback);
	}
}
