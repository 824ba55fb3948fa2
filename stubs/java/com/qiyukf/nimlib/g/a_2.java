/*
 * Stand-in for the qiyukf SDK's logger, reached by this app only under its ProGuard name
 * com.qiyukf.nimlib.g.a_2. Written from the app's call sites; NOT the vendor's code.
 */
package com.qiyukf.nimlib.g;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs an error with its cause to logcat. */
    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
