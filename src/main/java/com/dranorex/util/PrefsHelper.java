/*
 * Opens private SharedPreferences files either by name or by a class's simple name.
 */
package com.dranorex.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context, String name) {
        // Each call returns a new editor, and nothing is saved until the caller commits or applies
        // it.
        return getPreferences(context, name).edit();
    }

    /**
     * The file is named after the class, e.g. "AppPrefs".
     */
    public static SharedPreferences getPrefs(Context context, Class<?> clazz) {
        // Classes with the same simple name in different packages share one file.
        return getPreferences(context, clazz.getSimpleName());
    }

    public static SharedPreferences.Editor getEditor(Context context, Class<?> clazz) {
        return getEditor(context, clazz.getSimpleName());
    }
}
