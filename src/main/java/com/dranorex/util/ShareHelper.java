/*
 * Shows a chooser of three share targets, builds one ShareSDK parameter set from the story's
 * fields and hands it to the chosen platform. A ShareListener tied to that platform then reports a
 * completed share to the server with the story id and a type code. Errors and cancels are only
 * logged. shareStory is an alias of share.
 */
package com.dranorex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranorex.R;
import com.dranorex.bean.Request.RequestShare;
import com.dranorex.bean.Response.ResponseShare;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Lets the user pick WeChat, QZone or Weibo, shares the story there and reports a completed
 * share to the server (story/share).
 */
public class ShareHelper {
    /**
     * PLATFORMS, TYPES and the names list in share are matched by index, so row which in the
     * dialog picks the same target in all three. Their orders must stay in step.
     */
    private static final String[] PLATFORMS = {Wechat.NAME, QZone.NAME, SinaWeibo.NAME};
    private static final int[] TYPES = {RequestShare.TYPE_WECHAT, RequestShare.TYPE_QQ, RequestShare.TYPE_WEIBO};

    public static void share(final Context context, final int storyId, String description,
                             String audioUrl, String imageUrl, String title) {
        final Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(description);
        params.setImageUrl(imageUrl);
        // The audio URL serves as both the music and the link of the shared item.
        params.setMusicUrl(audioUrl);
        params.setUrl(audioUrl);
        String[] names = {context.getString(R.string.login_wechat),
                context.getString(R.string.login_qzone), context.getString(R.string.login_weibo)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.share)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, 0 to 2, matching the names array.
                        Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                        // Each share gets a fresh listener carrying the story id and this
                        // platform's type code.
                        platform.setPlatformActionListener(new ShareListener(context, storyId, TYPES[which]));
                        platform.share(params);
                    }
                })
                .show();
    }

    public static void shareStory(Context context, int storyId, String description,
                                  String audioUrl, String imageUrl, String title) {
        share(context, storyId, description, audioUrl, imageUrl, title);
    }

    static class ShareListener implements PlatformActionListener {
        final Context context;
        final int storyId;
        final int type;

        ShareListener(Context context, int storyId, int type) {
            this.context = context;
            this.storyId = storyId;
            this.type = type;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // The server response is parsed into ResponseShare, but nothing here reads it.
            ApiRequests.shareStory(context, new RequestShare(storyId, type),
                    new JsonResponseHandler<ResponseShare>() {
                        @Override
                        protected Class<?> getRefectClass() {
                            return ResponseShare.class;
                        }
                    });
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // Failures and cancels are not reported to the server, so it only hears of completed
            // shares.
            Logger.log("ShareHelper", "share failed " + t);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Logger.log("ShareHelper", "share canceled");
        }
    }
}
