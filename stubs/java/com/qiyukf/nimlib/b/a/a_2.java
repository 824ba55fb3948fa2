/*
 * Stand-in for the qiyukf SDK's handler helper, reached by this app only under its ProGuard name
 * com.qiyukf.nimlib.b.a.a_2. Written from the app's call sites; NOT the vendor's code.
 */
package com.qiyukf.nimlib.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Hands out one shared Handler (on the main looper) used to schedule the SDK's retries. */
public final class a_2 {
    private static Handler handler;

    private a_2() {
    }

    /** The context is accepted for the caller's shape only; every call returns the same main-looper Handler. */
    public static synchronized Handler a(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
