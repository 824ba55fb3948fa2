/*
 * Stand-in for the qiyukf SDK's settings store. Written from the project's call sites; NOT the
 * vendor's code.
 */
package com.qiyukf.unicorn.settings;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A process-wide in-memory key/value store of strings (nothing is persisted).
 * putString(key, null) removes the key; getString of a missing key is null.
 * getBoolean parses "true"/"false" (case-insensitive) and falls back to the default for a missing
 * or other value. Fixed keys: the token is "YSF_TOKEN", the device id "YSF_ID_DV" (made as a
 * random UUID on first getDeviceId() and kept until removed), a user's avatar "YSF_AVATAR/" + account.
 */
public final class SettingsStore {
    private static final Map<String, String> VALUES = new HashMap<>();

    private static final String KEY_TOKEN = "YSF_TOKEN";
    private static final String KEY_DEVICE_ID = "YSF_ID_DV";
    private static final String PREFIX_AVATAR = "YSF_AVATAR/";

    private SettingsStore() {
    }

    public static synchronized String getString(String key) {
        return VALUES.get(key);
    }

    public static synchronized void putString(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static synchronized boolean getBoolean(String key, boolean defaultValue) {
        String value = VALUES.get(key);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /** The stored avatar URL of an account, or null (also for a null account). */
    public static synchronized String getAvatar(String account) {
        if (account == null) {
            return null;
        }
        return VALUES.get(PREFIX_AVATAR + account);
    }

    public static synchronized String getDeviceId() {
        String id = VALUES.get(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            VALUES.put(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static synchronized String getToken() {
        return VALUES.get(KEY_TOKEN);
    }

    public static synchronized void setToken(String token) {
        putString(KEY_TOKEN, token);
    }
}
