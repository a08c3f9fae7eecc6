/*
 * Persists app-wide settings such as version data and server base URLs in the preferences store
 * named by SETTING_NAME, reached through PrefsHelper. Each key has a getter that falls back to ""
 * for strings or 0 for ints when nothing is stored, and a saver that writes with commit(). A
 * separate helper checks whether another app's activity is at the top of the running task list.
 */
package com.dranorex.bean;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.dranorex.util.PrefsHelper;

import java.util.List;

/**
 * 缓存:设置相关
 *
 */
public class Setting {
    /**
     * Shared by getEditor and getSharedPreferences, so reads and writes go to the same store.
     */
    public static final String SETTING_NAME = "setting";


    /**
     * The key fields are not final, and getters and savers read them at call time, so reassigning
     * one would move both to a different entry.
     */
    public static String SETTING_APPVERSION = "appversion";//版本号
    public static String SETTING_VERSIONTYPE  = "versiontype";
    public static String SETTING_VERSIONURL = "versionurl";
    /**
     * Distinct from SETTING_ADURL: getAddurlPref and getServeradurlPref read separate entries.
     */
    public static String SETTING_ADDURL = "addurl";
    public static String SETTING_APPVERSIONTYPE = "appversiontype";
    public static String SETTING_DATAVERSION = "dataversion";

    public static String SETTING_SERVERIMAGEURL = "serverimageurl";
    public static String SETTING_SERVERAUDIOURL = "serveraudiourl";
    public static String SETTING_ADURL = "setting_adurl";//广告


    public static SharedPreferences.Editor getEditor(Context ctx) {
        return PrefsHelper.getEditor(ctx, SETTING_NAME);
    }

    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PrefsHelper.getPreferences(ctx, SETTING_NAME);
    }

    public static String getAppversionPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_APPVERSION, "");
    }

    public static void saveAppversionPref(Context ctx, String value) {
        // commit() writes synchronously and returns a success flag; every saver in this class
        // ignores that flag.
        getEditor(ctx).putString(SETTING_APPVERSION, value).commit();
    }

    public static int getVersiontypePref(Context ctx) {
        // 0 is also returned when the key was never saved, so callers cannot tell an unset type
        // from a stored 0.
        return getSharedPreferences(ctx).getInt(SETTING_VERSIONTYPE, 0);
    }

    public static void saveVersiontypePref(Context ctx, int value) {
        getEditor(ctx).putInt(SETTING_VERSIONTYPE, value).commit();
    }

    public static String getVersionurlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_VERSIONURL, "");
    }

    public static void saveVersionurlPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_VERSIONURL, value).commit();
    }

    public static void saveaAddurlPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_ADDURL, value).commit();
    }

    public static String getAddurlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_ADDURL, "");
    }

    public static int getAppversiontypePref(Context ctx) {
        return getSharedPreferences(ctx).getInt(SETTING_APPVERSIONTYPE, 0);
    }

    public static void saveAppversiontypePref(Context ctx, int value) {
        getEditor(ctx).putInt(SETTING_APPVERSIONTYPE, value).commit();
    }

    public static String getDataversionPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_DATAVERSION, "");
    }

    public static void saveDataversionPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_DATAVERSION, value).commit();
    }

    public static String getserverimageurlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_SERVERIMAGEURL, "");
    }

    public static void saveServerimageurlPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_SERVERIMAGEURL, value).commit();
    }

    public static String getServeraudiourlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_SERVERAUDIOURL, "");
    }

    public static void saveServeraudiourlPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_SERVERAUDIOURL, value).commit();
    }

    public static String getServeradurlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(SETTING_ADURL, "");
    }

    public static void saveServeradurlPref(Context ctx, String value) {
        getEditor(ctx).putString(SETTING_ADURL, value).commit();
    }

    /**
     * 当前用户是否切换到后台运行
     *
     * @param context
     * @return
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        // getRunningTasks(1) asks for only the front task, and the top activity of that task
        // decides the answer.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty task list yields false, meaning the app is treated as still in the foreground.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // Package names are compared by equality: another app's activity on top returns true,
            // while one of this app's own activities returns false.
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
