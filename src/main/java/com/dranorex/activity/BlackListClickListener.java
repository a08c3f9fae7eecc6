package com.dranorex.activity;

import android.view.View;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.Request.RequestBlackList;
import com.dranorex.http.ApiRequests;

class BlackListClickListener implements View.OnClickListener {
	private final UserShowActivity activity;

	BlackListClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.popupMenu.dismiss();
		RequestBlackList entity = new RequestBlackList(activity.userId);
		// Ids are held as strings; an already listed user is sent with type 1 to blockCallback,
		// others with the type unset to chatCallback.
		if (AbsApp.getInstance().getBlacklistedUserIds().contains(activity.userId + "")) {
			entity.setType(RequestBlackList.TYPE_CANCEL);
			ApiRequests.getBlacklist(activity.context, entity, activity.blockCallback);
		} else {
			ApiRequests.getBlacklist(activity.context, entity, activity.chatCallback);
		}
	}
}
