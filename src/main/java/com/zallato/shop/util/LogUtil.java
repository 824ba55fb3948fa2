package com.zallato.shop.util;

import android.util.Log;

/**
 * Logging switch for the whole app: every method writes to logcat only while isDebug is true.
 */
public class LogUtil {

    /**
     * Public and mutable: changing it at runtime turns all logging on or off at once.
     */
    public static boolean isDebug = true;

    private LogUtil() {
    }

    public static void error(String tag, String msg) {
        if (isDebug) {
            // String.valueOf logs a null message as the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
