// Stand-in for JPush's JPushInterface (a push service): accepts the settings, reports tags as set (code 0).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing, unlike JPush, which starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, null, tags);
                }
            }
        });
    }
}
