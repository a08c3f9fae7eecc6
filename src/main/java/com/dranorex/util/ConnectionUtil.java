/*
 * Answers whether a connected network exists by passing straight to NetworkUtil.
 */
package com.dranorex.util;

import android.content.Context;

public class ConnectionUtil {

    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
