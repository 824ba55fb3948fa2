/*
 * Stand-in for the qiyukf SDK's public entry point. Written from the app's call sites; NOT the
 * vendor's code. There is no customer-service server and no chat screen behind it.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

/**
 * setUserInfo keeps the given info (null clears it, as on logout). openServiceActivity opens no
 * screen: it records the request and logs it.
 */
public final class Unicorn {
    private static final String TAG = "Unicorn(stand-in)";

    private static YSFUserInfo userInfo;
    private static String lastServiceTitle;
    private static ConsultSource lastConsultSource;

    private Unicorn() {
    }

    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        lastServiceTitle = title;
        lastConsultSource = source;
        Log.i(TAG, "openServiceActivity(" + title + ", " + source + ") recorded; no chat screen in the stand-in"
                + " (user " + (userInfo == null ? "none" : userInfo.userId) + ")");
    }
}
