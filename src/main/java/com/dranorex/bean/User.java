/*
 * Keeps the logged-in user's account data, location, flags and unread counters in the preferences
 * store named USER_SP_NAME, reached through PrefsHelper. Each field is a static key with a getter
 * that carries a default and a saver that commits at once. Login state is not stored as a flag.
 * checkLogin derives it from the stored credentials, or from the third-party uid and login type.
 * Logout resets exactly those entries so checkLogin turns false, then has AbsApp clear further
 * user data and the JPush alias.
 */
package com.dranorex.bean;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dranorex.activity.LoginActivity;
import com.dranorex.base.AbsApp;
import com.dranorex.util.PrefsHelper;

public class User {

    public static final String USER_SP_NAME = "User";
    /**
     * 纬度
     */
    public static final String USER_LAT = "lat";
    /**
     * 经度
     */
    public static final String USER_LNG = "lng";
    /**
     * 用户名
     */
    public static final String USER_NAME = "username";
    /**
     * 用户密码
     */
    public static final String USER_PWD = "userpwd";
    /**
     * 第三方登录UID
     */
    public static final String USER_UID = "user_uid";

    /**
     * Third-party login type; -1 means none and is used as the getter default, by Logout and by
     * checkLogin.
     */
    public static final String USER_UID_TYPE = "user_uid_type";
    /**
     * 用户昵称
     */
    public static final String USER_NICK_NAME = "nickname";
    /**
     * 用户头像链接
     */
    public static final String USER_HEADER_URL = "user_header_url";
    /**
     * 用户id
     */
    public static final String USER_USERINFOID = "userinfoid";
    /**
     * SID
     */
    public static final String USER_SID = "SID";
    public static final String USER_SKIP = "userkip";
    public static final String USER_FIRST = "user_first";

    /**
     * 聊天计数
     */
    private static final String USER_CHAT_COUNT = "chatCount";
    /** 系统消息 */
    private static final String USER_SYS_MSG = "sysMsgCount";

    /**
     * @return Shared Preferences Editor
     */
    public static SharedPreferences.Editor getEditor(Context ctx) {
        return PrefsHelper.getEditor(ctx, USER_SP_NAME);
    }

    /**
     * @return Shared Preferences
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PrefsHelper.getPreferences(ctx, USER_SP_NAME);
    }

    /**
     * 获取用户纬度
     */
    public static double getUserLATPref(Context ctx) {
        // Coordinates are stored as the raw long bits of the double, so no precision is lost. With
        // nothing saved, the default -1L decodes to NaN rather than -1.0, and an unset latitude
        // therefore never equals any number.
        return Double.longBitsToDouble(getSharedPreferences(ctx).getLong(USER_LAT, -1L));
    }

    public static void saveUserLATPref(Context ctx, double value) {
        getEditor(ctx).putLong(USER_LAT, Double.doubleToLongBits(value)).commit();
    }


    /**
     * 获取用户经度
     */
    public static double getUserLNGPref(Context ctx) {
        // Uses the same bit encoding and the same NaN default as the latitude.
        return Double.longBitsToDouble(getSharedPreferences(ctx).getLong(USER_LNG, -1L));
    }

    public static void saveUserLNGPref(Context ctx, double value) {
        getEditor(ctx).putLong(USER_LNG, Double.doubleToLongBits(value)).commit();
    }

    public static String getUserNamePref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_NAME, "");
    }

    public static void saveUserNamePref(Context ctx, String value) {
        getEditor(ctx).putString(USER_NAME, value).commit();
    }

    public static void saveUserUidPref(Context ctx, String value) {
        getEditor(ctx).putString(USER_UID, value).commit();
    }

    public static String getUserUIDPref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_UID, "");
    }

    public static void saveUserOtherLoginTypePref(Context ctx, int value) {
        getEditor(ctx).putInt(USER_UID_TYPE, value).commit();
    }

    public static int getUserOtherLoginTypePref(Context ctx) {
        return getSharedPreferences(ctx).getInt(USER_UID_TYPE, -1);
    }

    public static String getUserNickNamePref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_NICK_NAME, "");
    }

    public static void saveUserNickNamePref(Context ctx, String value) {
        getEditor(ctx).putString(USER_NICK_NAME, value).commit();
    }

    public static String getUserHeaderUrlPref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_HEADER_URL, "");
    }

    public static void saveUserHeadUrlPref(Context ctx, String value) {
        getEditor(ctx).putString(USER_HEADER_URL, value).commit();
    }

    public static boolean getUserSkipPref(Context ctx) {
        return getSharedPreferences(ctx).getBoolean(USER_SKIP, false);
    }

    public static void saveUserSkipPref(Context ctx, boolean value) {
        getEditor(ctx).putBoolean(USER_SKIP, value).commit();
    }

    public static boolean getUserFirstPref(Context ctx) {
        // Defaults to true, so a store with nothing saved reads as a first run until
        // saveUserFirstPref(false) is called.
        return getSharedPreferences(ctx).getBoolean(USER_FIRST, true);
    }

    public static void saveUserFirstPref(Context ctx, boolean value) {
        getEditor(ctx).putBoolean(USER_FIRST, value).commit();
    }


    public static String getUserPWDPref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_PWD, "");
    }

    public static void saveUserPWDPref(Context ctx, String value) {
        getEditor(ctx).putString(USER_PWD, value).commit();
    }

    public static String getUserinfoidPref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_USERINFOID, "");
    }

    public static void saveUserinfoidPref(Context ctx, String value) {
        getEditor(ctx).putString(USER_USERINFOID, value).commit();
    }

    public static void saveUserinfoidPref(Context ctx, int value) {
        // Stores the int as its decimal string, so 42 becomes "42" and getUserinfoidPref reads it
        // back just as it does for the String overload.
        getEditor(ctx).putString(USER_USERINFOID, value + "").commit();
    }

    public static String getSidPref(Context ctx) {
        return getSharedPreferences(ctx).getString(USER_SID, "");
    }

    public static void saveSidPref(Context ctx, String value) {
        getEditor(ctx).putString(USER_SID, value).commit();
    }

    public static void Logout(Context ctx) {
        // Only the entries that checkLogin reads are reset; SID, nickname, header URL, location
        // and the counters stay as stored.
        User.saveUserNamePref(ctx, "");
        User.saveUserPWDPref(ctx, "");
        User.saveUserinfoidPref(ctx, "");
        User.saveUserUidPref(ctx, "");
        User.saveUserOtherLoginTypePref(ctx, -1);
        // The AbsApp cleanup runs after the preferences are committed, so checkLogin already
        // returns false by that point.
        AbsApp.getInstance().clearUserData();
        AbsApp.getInstance().clearJPushAlias();
    }

    public static void saveSYSMsg(Context ctx, int value) {
        // The system-message and chat counters default to 0 and are plain ints that each save
        // overwrites.
        getEditor(ctx).putInt(USER_SYS_MSG, value).commit();
    }

    public static int getSYSMsgCount(Context cxt) {
        return getSharedPreferences(cxt).getInt(USER_SYS_MSG, 0);
    }

    public static void saveChatCount(Context ctx, int value) {
        getEditor(ctx).putInt(USER_CHAT_COUNT, value).commit();
    }

    public static int getChatCount(Context cxt) {
        return getSharedPreferences(cxt).getInt(USER_CHAT_COUNT, 0);
    }

    public static boolean checkLogin(Context ctx) {
        String strID = getUserinfoidPref(ctx);
        String strPhone = getUserNamePref(ctx);
        String strPass = getUserPWDPref(ctx);
        String uid = getUserUIDPref(ctx);
        int otherLoginType = getUserOtherLoginTypePref(ctx);

        // Account login needs id, name and password all non-blank after trim; a password of "  ",
        // for example, fails this branch.
        if (!TextUtils.isEmpty(strID.trim()) && !TextUtils.isEmpty(strPhone.trim()) && !TextUtils.isEmpty(strPass.trim())) {
            return true;
        } else if (!TextUtils.isEmpty(uid) && otherLoginType != -1) {
            return true;
        }
        return false;
    }

    public static boolean checkLoginGotoActivity(Context context) {
        // Returns true when logged in; otherwise it starts LoginActivity with an empty Intent and
        // returns false, so callers should stop the guarded action on false.
        if (checkLogin(context))
            return true;
        else
            LoginActivity.start(context, new Intent());
        return false;
    }

}
