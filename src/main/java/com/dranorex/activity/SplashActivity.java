/*
 * Full-screen start screen. onCreate shows a background image saved from a server URL setting, or
 * starts a background download of it. It then runs SplashInitRunnable in the background and picks
 * the next step. On first launch it opens GuideActivity and finishes. Otherwise it posts message 1
 * or 0 to SplashHandler after 1500 ms. finish removes both pending messages, so nothing fires
 * after the activity closes early.
 */
package com.dranorex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.ImageUtil;
import com.dranorex.util.Logger;

/**
 * splash page, shows the guide on first launch, otherwise continues after a delay
 */
public class SplashActivity extends FragmentActivity {

    /**
     * Log tag for the background URL debug line.
     */
    static final String tag = SplashActivity.class.getSimpleName();

    /**
     * Set to this in onCreate before loadBackground runs, because loadBackground reads the setting
     * and cache through it.
     */
    Context context;

    Runnable startupTask = new NoOpRunnable(this);

    /**
     * SplashHandler gets this activity and receives the delayed message 0 or 1 posted in onCreate.
     */
    private Handler handler = new SplashHandler(this);
    private RelativeLayout backgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        backgroundLayout = (RelativeLayout) findViewById(R.id.layout_background);
        context = this;
        loadBackground();
        AbsApp.getInstance().runInBackground(new SplashInitRunnable(this));
        // message 0: not signed in and login not skipped, message 1: otherwise
        if (User.getUserFirstPref(context)) {
            // The guide opens and the activity finishes before any message is posted, so no
            // delayed step follows a first launch.
            context.startActivity(new Intent(context, GuideActivity.class));
            finish();
        } else if (User.checkLogin(context) || User.getUserSkipPref(context)) {
            // 1500 ms delay. finish cancels the message if the activity closes first.
            handler.sendMessageDelayed(handler.obtainMessage(1), 1500L);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(0), 1500L);
        }
    }

    /**
     * use the cached server image as background, or download it in background
     */
    private void loadBackground() {
        // A null or empty URL skips both branches, so the layout keeps its own background.
        String url = Setting.getServeradurlPref(context);
        Logger.debug(tag, "get = " + url);
        if (!TextUtils.isEmpty(url)) {
            boolean exist = StorageUtil.isCached(context, url);
            if (exist) {
                String path = StorageUtil.getCachePath(context, url);
                // The cached file is decoded with a 720 by 1280 size bound before it becomes the
                // background.
                Drawable drawable = ImageUtil.decodeDrawable(context, path, 720, 1280);
                backgroundLayout.setBackgroundDrawable(drawable);

            } else {
                // The download runs through the app's background runner; this branch sets no
                // background itself.
                AbsApp.getInstance().runInBackground(new CacheDownloadRunnable(this, url));
            }
        }

    }

    @Override
    public void finish() {
        // Removes both message codes, so a delayed message posted in onCreate cannot act after the
        // activity has finished, for example when back is pressed during the 1500 ms.
        handler.removeMessages(0);
        handler.removeMessages(1);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
