package com.dranorex.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranorex.bean.Setting;

public class UrlUtils {
    public static String httpPrefix="http://";

    /**
     * The base and path are joined without an added separator, so "a/b.jpg" becomes the image base
     * immediately followed by "a/b.jpg".
     */
    public static String toImageUrl(Context ctx, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl)) {
            if (!mediaUrl.startsWith(httpPrefix) && !mediaUrl.startsWith("https://"))
                mediaUrl = Setting.getserverimageurlPref(ctx) + mediaUrl;
        } else
            mediaUrl = "";
        return mediaUrl;
    }

    public static String toAudioUrl(Context ctx, String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            if (!audioUrl.startsWith(httpPrefix) && !audioUrl.startsWith("https://"))
                audioUrl = Setting.getServeraudiourlPref(ctx)+ audioUrl;
        } else
            audioUrl = "";
        return audioUrl;
    }
}
