/*
 * Stand-in for the LinkedME SDK's session object, under the app's name
 * com.microquation.linkedme.android.a_2; written from the app's calls, not the vendor's code.
 * The deep-link service is not rebuilt: starting a session finds no link, so the session callback
 * is never called with one. The stand-in only tracks whether a session is open.
 */
package com.microquation.linkedme.android;

import android.app.Activity;
import android.net.Uri;

import com.microquation.linkedme.android.c.b_2;
import com.microquation.linkedme.android.c.d_2;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private boolean sessionOpen;

    private a_2() {
    }

    /** The shared session object. */
    public static a_2 b() {
        return INSTANCE;
    }

    /** Whether a session is open. */
    public synchronized boolean k() {
        return sessionOpen;
    }

    /** The session option the app sets before starting a session; nothing reads it. */
    public void b(boolean value) {
    }

    /** Starts a session for the activity's link {@code data}; no link is found or reported. */
    public synchronized void a(d_2 callback, Uri data, Activity activity) {
        sessionOpen = true;
    }

    /** Closes the session, then tells {@code callback}. */
    public void a(b_2 callback) {
        synchronized (this) {
            sessionOpen = false;
        }
        if (callback != null) {
            callback.a();
        }
    }
}
