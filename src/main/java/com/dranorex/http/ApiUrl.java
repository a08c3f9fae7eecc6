/*
 * Builds a full URL from an endpoint path. Empty input gives an empty string, absolute http or
 * https URLs pass through unchanged, and any other path is appended to the base.
 */
package com.dranorex.http;

import android.text.TextUtils;

public class ApiUrl {
    public static String buildUrl(String func) {
        String url = "";
        if (!(TextUtils.isEmpty(func))) {
            // relative paths are resolved against the service base URL
            if (!func.startsWith("http://") && !func.startsWith("https://")) {
                url = System.getProperty("xunji.api.base", "http://service.example/apiservice/") + func;
            } else {
                url = func;
            }
        }
        return url;
    }
}
