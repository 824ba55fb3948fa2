/*
 * Stand-in for the qiyukf SDK's internal core singleton (the project code calls it Unicorn2).
 * Written from the project's call sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.cache.RecentContactsCache;
import com.qiyukf.unicorn.cache.SessionCache;

/**
 * Holds the SDK-wide caches and options. Nothing in the app initialises the SDK, so:
 * getContext() is whatever d_2.a holds (null until set), getAppKey() is null, and getOptions()
 * has no UI customisation.
 */
public final class Unicorn2 {
    private static final Unicorn2 INSTANCE = new Unicorn2();
    private static final YSFOptions OPTIONS = new YSFOptions();
    private static final SessionCache SESSION_CACHE = new SessionCache();
    public final RecentContactsCache recentContacts = new RecentContactsCache();

    private Unicorn2() {
    }

    public static Unicorn2 getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return d_2.a;
    }

    /** No app key was ever configured (the app never initialises the SDK). */
    public static String getAppKey() {
        return null;
    }

    public static YSFOptions getOptions() {
        return OPTIONS;
    }

    public static SessionCache getSessionCache() {
        return SESSION_CACHE;
    }
}
