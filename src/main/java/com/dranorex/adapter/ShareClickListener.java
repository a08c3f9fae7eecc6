/*
 * Shares a story once the login check passes. It initialises ShareSDK with the adapter's context,
 * then hands ShareHelper the story id, description and title, plus full audio and image URLs built
 * by UrlUtils.
 */
package com.dranorex.adapter;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.User;
import com.dranorex.util.ShareHelper;
import com.dranorex.util.UrlUtils;

class ShareClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;

    ShareClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 分享
        if (User.checkLoginGotoActivity(adapter.context)) {
            ShareSDK.initSDK(adapter.context);

            ShareHelper.share(adapter.context,
                    bean.getStoryid(),
                    bean.getDescription(),
                    UrlUtils.toAudioUrl(adapter.context, bean.getAudiourl()),
                    UrlUtils.toImageUrl(adapter.context, bean.getHeadurl())
                    , bean.getTitle());
        }
    }
}
