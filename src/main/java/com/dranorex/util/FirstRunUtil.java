/*
 * Reads and clears a first-run flag kept in the Setting.SETTING_NAME preference file.
 */
package com.dranorex.util;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.Setting;

/**
 * The application's own first-start flag, apart from the guide flag in User prefs.
 */
public class FirstRunUtil {
    private static final String KEY_FIRST_RUN = "first_run";

    public static boolean isFirstRun(AbsApp app) {
        // A missing key counts as true, so a fresh install reports a first run until
        // setFirstRunDone stores false.
        return PrefsHelper.getPreferences(app, Setting.SETTING_NAME).getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRunDone(AbsApp app) {
        PrefsHelper.getEditor(app, Setting.SETTING_NAME).putBoolean(KEY_FIRST_RUN, false).commit();
    }
}
