package com.zallato.shop.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallato.shop.MyApplication;

/**
 * Access to the app's default SharedPreferences, through the application context.
 */
public class PrefsUtil {

    /** Key of the city the user picked in the city list. */
    private static final String KEY_SELECT_CITY = "select_city";

    private PrefsUtil() {
    }

    public static SharedPreferences getDefaultPrefs() {
        // Uses the application context, so it works from any component without holding an
        // activity.
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return getDefaultPrefs().edit();
    }

    /**
     * @return the chosen city, or "" when none has been chosen yet
     */
    public static String getSelectCity() {
        // A city saved as "" reads the same as no choice.
        return getDefaultPrefs().getString(KEY_SELECT_CITY, "");
    }

    public static void setSelectCity(String city) {
        // commit writes to disk on the calling thread before it returns.
        getDefaultEditor().putString(KEY_SELECT_CITY, city).commit();
    }
}
