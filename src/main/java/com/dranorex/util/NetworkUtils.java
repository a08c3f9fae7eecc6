/*
 * Runs the same network check as NetworkUtil under another class name, by delegating to it.
 */
package com.dranorex.util;

import android.content.Context;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
