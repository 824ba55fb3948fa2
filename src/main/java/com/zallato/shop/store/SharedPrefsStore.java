package com.zallato.shop.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallato.shop.MyApplication;

/**
 * String values kept in named SharedPreferences files of the application.
 */
public class SharedPrefsStore {

    /** Value returned for a key that was never stored; callers compare against "0". */
    private static final String MISSING = "0";

    private SharedPrefsStore() {
    }

    public static String get(String file, String key) {
        // A stored "0" and a missing key look the same to callers.
        return prefs(file).getString(key, MISSING);
    }

    public static void put(String file, String key, String value) {
        // commit writes to disk before returning, blocking the calling thread.
        prefs(file).edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs(String file) {
        return MyApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
