package com.zallato.shop.util;

import android.content.Context;

/**
 * Uncaught-exception handler that restarts the app on DesktopActivity instead of leaving it dead.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** When false, the restart thread prints the exception. */
    static boolean debug = false;

    final Context context;

    public CrashHandler(Context context) {
        // The application context, so the handler does not keep an activity alive after a crash.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The work goes to a new thread because the crashing thread can be the main thread.
        new CrashRestartThread(this, ex).start();
    }
}
