// Stand-in for ShareSDK's entry point: the three platforms the app signs in with and shares to.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    /**
     * Ignores context; ShareSDK loads its platform settings here.
     */
    public static synchronized void initSDK(Context context) {
        if (platforms.isEmpty()) {
            for (Platform p : new Platform[]{new Wechat(), new QZone(), new SinaWeibo()}) {
                platforms.put(p.getName(), p);
            }
        }
    }

    public static synchronized Platform getPlatform(String name) {
        return platforms.get(name);
    }
}
