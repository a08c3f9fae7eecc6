/*
 * On a long press on a story row, asks for delete confirmation; accepting runs
 * StoryDeleteConfirmListener for that story, and the dialog gets null as its other callback.
 */
package com.dranorex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.DialogUtils;

class UserShowStoryLongClickListener implements AdapterView.OnItemLongClickListener {
	final UserShowActivity activity;

	UserShowStoryLongClickListener(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		PlaceShowStoryGsonBean bean = (PlaceShowStoryGsonBean) activity.listView.getAdapter().getItem(position);
		if (bean != null) {
			DialogUtils.showConfirmDialog(activity.context,
					activity.context.getString(R.string.delete), new StoryDeleteConfirmListener(this, bean), null);
		}
		// Returning true consumes the long press so no normal item click follows.
		return true;
	}
}
