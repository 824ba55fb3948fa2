/*
 * Stand-in for the Umeng update SDK's agent, under the app's name com.umeng.update.c_2; written
 * from the app's calls, not the vendor's code. The update service is not rebuilt: a check finds
 * no update and the listener the app registers is never called.
 */
package com.umeng.update;

import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    /** Sets the update-check option the app passes; nothing reads it. */
    public static void a(int option) {
    }

    /** Registers the app's update listener; no answer ever reaches it. */
    public static void a(Object listener) {
    }

    /** Starts an update check; it finds nothing. */
    public static void b(Context context) {
    }
}
