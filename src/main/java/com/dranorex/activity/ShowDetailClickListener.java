/*
 * Opens the detail screen for the clicked story. It forwards the activity's source value and the
 * story id through IntentNavigator with a fresh Intent each time.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.util.IntentNavigator;

/**
 * 类说明：展示故事细节
 */
class ShowDetailClickListener implements View.OnClickListener {
    final DetailResponseCallback callback;
    final DetailGsonBean story;

    ShowDetailClickListener(DetailResponseCallback callback, DetailGsonBean story) {
        this.callback = callback;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openStoryDetail(callback.activity.context, new Intent(), callback.activity.source, story.getStoryid());
    }
}
