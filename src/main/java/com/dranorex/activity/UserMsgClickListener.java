/*
 * Opens a chat with the shown user by id and username when the viewer is logged in; otherwise
 * checkLoginGotoActivity handles the login step and the activity's needsRefresh flag is set.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.UserShowGsonBean;
import com.dranorex.bean.User;

class UserMsgClickListener implements View.OnClickListener {
	private final UserShowResponseHandler parent;

	private final UserShowGsonBean bean;

	UserMsgClickListener(UserShowResponseHandler parent, UserShowGsonBean entity) {
		this.parent = parent;
		this.bean = entity;
	}

	@Override public void onClick(View v) {
		if (!User.checkLoginGotoActivity(parent.activity.context)) {
			parent.activity.needsRefresh = true;
		} else {
			UserMsgActivity.startChat(parent.activity.activity, new Intent(), bean.getUserinfoid(),
					bean.getUsername());
		}
	}
}
