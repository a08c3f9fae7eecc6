/*
 * Supplies a per-installation key that is created once and stored under "device_key" in the
 * AppPrefs preference file.
 */
package com.dranorex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranorex.d.AppPrefs;

import java.util.UUID;

public class DeviceUtils {

    /**
     * A random key made on first use and kept in the device prefs, so it stays the same for the
     * whole installation.
     */
    public static synchronized String getDeviceKey(Context context) {
        SharedPreferences prefs = PrefsHelper.getPrefs(context, AppPrefs.class);
        String key = prefs.getString("device_key", null);
        if (key == null) {
            // synchronized keeps two threads from both finding no key and storing different ones.
            // The UUID has its dashes stripped, leaving 32 hex characters.
            key = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the key is stored before it is returned.
            prefs.edit().putString("device_key", key).commit();
        }
        return key;
    }
}
