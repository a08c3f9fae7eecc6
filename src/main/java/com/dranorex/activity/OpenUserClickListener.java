/*
 * Opens the story author's profile from the detail screen. It passes FROM_DETAIL as the origin and
 * the story's user info id. No login is required.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.util.IntentNavigator;

/**
 * 类说明：用户信息点击事件
 */
class OpenUserClickListener implements View.OnClickListener {
    final DetailResponseCallback callback;
    final DetailGsonBean story;

    OpenUserClickListener(DetailResponseCallback callback, DetailGsonBean story) {
        this.callback = callback;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is built on each click, so no extras carry over between clicks.
        IntentNavigator.openUserShow(callback.activity.context, new Intent(), FromAction.FROM_DETAIL, story.getUserinfoid());
    }
}
