/*
 * Thin wrappers over android.util.Log. Both log and debug write at debug level, and every message
 * goes through String.valueOf, so a null message is logged as "null".
 */
package com.dranorex.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(Object tag, String msg) {
        d(String.valueOf(tag), msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Exception e) {
        // The exception is passed as the throwable, so its stack trace is printed as well.
        Log.e(tag, String.valueOf(e), e);
    }
}
