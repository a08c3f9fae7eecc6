/*
 * Percent-encodes text as UTF-8 form data and passes null through unchanged.
 */
package com.dranorex.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder {

    /**
     * UTF-8 form encoding: "=", "&", "/" and ":" are escaped too, so the result is also usable as
     * a file name. Null stays null.
     */
    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        try {
            // Spaces become "+". Every Java platform must support UTF-8, so the fallback that
            // returns the text unencoded is not expected to run.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
