/*
 * Shares one story through ShareHelper after a login check. It passes the story id, description
 * and title, and turns the audio path and head image path into full URLs with UrlUtils.
 */
package com.dranorex.activity;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.bean.User;
import com.dranorex.util.ShareHelper;
import com.dranorex.util.UrlUtils;

/**
 * 类说明：分享故事点击事件监听
 */
class ShareStoryClickListener implements View.OnClickListener {
    final DetailResponseCallback callback;
    final DetailGsonBean story;

    ShareStoryClickListener(DetailResponseCallback callback, DetailGsonBean story) {
        this.callback = callback;
        this.story = story;
    }


    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(callback.activity.context)) {
            // The SDK is initialised on every click, right before ShareHelper is called.
            ShareSDK.initSDK(callback.activity.context);
            // Nothing is shared when the login check fails.
            ShareHelper.shareStory(callback.activity.context,
                    story.getStoryid(),
                    story.getDescription(),
                    UrlUtils.toAudioUrl(callback.activity.context, story.getAudiourl()),
                    UrlUtils.toImageUrl(callback.activity.context, story.getHeadurl()),
                    story.getTitle());

        }

    }
}
