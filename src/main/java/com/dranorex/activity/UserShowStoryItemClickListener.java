package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class UserShowStoryItemClickListener implements AdapterView.OnItemClickListener {
    final UserShowActivity activity;

    UserShowStoryItemClickListener(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final PlaceShowStoryGsonBean item = (PlaceShowStoryGsonBean) activity.listView.getAdapter().getItem(
                position);
        // goto story
        if (item != null) {
            // Only reached for a non-null item, so a position whose adapter entry is null opens
            // nothing.
            IntentNavigator.openStoryDetail(activity.context, new Intent(),
                    7, item.getStoryid());
        }
    }
}
