/*
 * Reports the device's connection type by handing the call to the class of the same name in
 * com.dranorex.d.
 */
package com.dranorex.device;

import android.content.Context;

public class NetworkUtil {

    /**
     * "NET_WIFI", "NET_MOBILE" or "NET_WORK_NO".
     */
    public static String getNetType(Context context) {
        return com.dranorex.d.NetworkUtil.getNetworkTypeName(context);
    }
}
