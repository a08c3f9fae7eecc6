/*
 * Reads the installed app's versionName from the package manager.
 */
package com.dranorex.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 requests only the basic package info, which includes versionName.
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
