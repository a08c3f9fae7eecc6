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
    final DetailResponseCallback holder;
    final DetailGsonBean story;

    ShareStoryClickListener(DetailResponseCallback holder, DetailGsonBean story) {
        this.holder = holder;
        this.story = story;
    }


    @Override
    public void onClick(View v) {
        // Sharing happens only when the login check returns true.
        if (User.checkLoginGotoActivity(holder.activity.context)) {
            // ShareSDK is initialized right before each share; audio and image paths are turned
            // into full URLs.
            ShareSDK.initSDK(holder.activity.context);
            ShareHelper.shareStory(holder.activity.context,
                    story.getStoryid(),
                    story.getDescription(),
                    UrlUtils.toAudioUrl(holder.activity.context, story.getAudiourl()),
                    UrlUtils.toImageUrl(holder.activity.context, story.getHeadurl()),
                    story.getTitle());

        }

    }
}
