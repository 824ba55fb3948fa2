/*
 * Stand-in for the qiyukf SDK's public entry point. Written from the app's call sites; NOT the
 * vendor's code. There is no customer-service server and no chat screen behind it.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.login.ForeignNameCallback;
import com.qiyukf.unicorn.login.LoginManager;
import com.qiyukf.unicorn.settings.SettingsStore;

/**
 * setUserInfo keeps the given info and hands it to the in-source login classes
 * (com.qiyukf.unicorn.login, project code): a user asks for the foreign-user mapping, whose answer
 * (the no-server code 408, on the main looper) reaches ForeignNameCallback; null (logout) forgets
 * the foreign user and the IM credentials and asks LoginManager for a new device login, which
 * without a server schedules LoginManager's retries. openServiceActivity opens no screen: it
 * records the request and logs it.
 */
public final class Unicorn {
    private static final String TAG = "Unicorn(stand-in)";

    private static YSFUserInfo userInfo;
    private static String lastServiceTitle;
    private static ConsultSource lastConsultSource;
    private static LoginManager loginManager;

    private Unicorn() {
    }

    public static synchronized boolean setUserInfo(final YSFUserInfo info) {
        userInfo = info;
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        final LoginManager manager = loginManager;
        if (info == null) {
            manager.foreignName = null;
            SettingsStore.putString("YSF_FOREIGN_NAME", null);
            SettingsStore.putString("YSF_CRM_DATA", null);
            LoginManager.saveLoginInfo(null);
            manager.requestForeignUser(Unicorn2.getContext(), Unicorn2.getAppKey());
        } else if (manager.requesting.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new ForeignNameCallback(manager, info).onResult(408, null, null);
                }
            });
        }
        return true;
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        lastServiceTitle = title;
        lastConsultSource = source;
        Log.i(TAG, "openServiceActivity(" + title + ", " + source + ") recorded; no chat screen in the stand-in"
                + " (user " + (userInfo == null ? "none" : userInfo.userId) + ")");
    }
}
