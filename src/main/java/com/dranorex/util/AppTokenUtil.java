/*
 * Exposes the app token by reusing the per-installation device key from DeviceUtils, so the two
 * values are always equal.
 */
package com.dranorex.util;

import android.content.Context;

public class AppTokenUtil {

    /**
     * The installation's token for the server is its device key.
     */
    public static String getAppToken(Context context) {
        return DeviceUtils.getDeviceKey(context);
    }
}
