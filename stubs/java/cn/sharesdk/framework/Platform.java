// Stand-in for ShareSDK's Platform (a sign-in and sharing service): reports a stand-in account and every share as done.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb(getName());
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in ShareSDK it turns off sign-in through the platform's own app.
     */
    public void SSOSetting(boolean disabled) {
    }

    // Signs in the stand-in account "<platform>-user" and reports its profile.
    public void showUser(String account) {
        db.userId = getName() + "-user";
        db.userName = getName() + "-user";
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", db.userId);
        result.put("nickname", db.userName);
        complete(ACTION_USER_INFOR, result);
    }

    /**
     * Ignores params and sends nothing, where ShareSDK hands the share to the platform before
     * reporting.
     */
    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, result);
                }
            }
        });
    }

    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) {
            put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setMusicUrl(String musicUrl) {
            put("musicUrl", musicUrl);
        }
    }
}
