package com.dranorex.activity;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestDelete;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.Callback;

/**
 * Runs when the delete confirmation is accepted; sends a delete request for the held story's id,
 * answered by the activity's deleteCallback.
 */
class StoryDeleteConfirmListener implements Callback {
	private final PlaceShowStoryGsonBean bean;

	private final UserShowStoryLongClickListener parent;

	StoryDeleteConfirmListener(UserShowStoryLongClickListener parent, PlaceShowStoryGsonBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override public void execute() {
		ApiRequests.deleteStory(parent.activity.context, new RequestDelete(bean.getStoryid()),
				parent.activity.deleteCallback);
	}
}
