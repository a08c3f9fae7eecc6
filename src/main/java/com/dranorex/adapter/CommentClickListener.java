/*
 * Opens the story detail screen when a row's comment button is tapped, but only after
 * User.checkLoginGotoActivity returns true. It forwards the adapter's source value together with
 * the story id.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.User;
import com.dranorex.util.IntentNavigator;

class CommentClickListener implements View.OnClickListener {

    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;

    CommentClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 评论
        if (User.checkLoginGotoActivity(adapter.context)) {
            IntentNavigator.openStoryDetail(adapter.context, new Intent(), adapter.source,bean.getStoryid());
        }
    }
}
