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
		// Ids are held as strings; an already listed user is sent with type 1 to
		// blacklistRemoveCallback, others with the type unset to blacklistAddCallback.
		if (AbsApp.getInstance().getBlacklistedUserIds().contains(activity.userId + "")) {
			entity.setType(RequestBlackList.TYPE_CANCEL);
			ApiRequests.getBlacklist(activity.context, entity, activity.blacklistRemoveCallback);
		} else {
			ApiRequests.getBlacklist(activity.context, entity, activity.blacklistAddCallback);
		}
	}
}
