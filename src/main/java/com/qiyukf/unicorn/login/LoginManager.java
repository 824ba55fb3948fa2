/*
 * Holds the login state and stores credentials through SettingsStore. requestForeignUser starts a
 * LoginTask. A failed request or a lost connection calls scheduleRetry, which wipes the stored
 * credentials and reposts retryRunnable; that runnable calls requestForeignUser again and raises
 * retryCount.
 */
package com.qiyukf.unicorn.login;

import android.content.Context;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.cache.RecentContactsCache;
import com.qiyukf.unicorn.settings.SettingsStore;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginManager {

    /**
     * ForeignNameCallback sets this back to false once its request returns.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);
    public String foreignName = SettingsStore.getString("YSF_FOREIGN_NAME");

    /**
     * Callers compute the retry delay as retryCount * 10 * 1000, so the first failure waits 10000.
     * LoginStatusObserver resets the count to 0 after a login.
     */
    int retryCount = 1;
    /**
     * Kept as a single instance so that removeCallbacks can cancel an earlier pending post of it.
     */
    Runnable retryRunnable = new LoginRetryRunnable(this);

    public static LoginInfo getLoginInfo() {
        LoginInfo loginInfo = new LoginInfo(SettingsStore.getString("YSF_ID_YX"), SettingsStore.getToken());
        d_2.b = loginInfo.getAccount();
        // d_2.b is set from the stored account before this check, even when the info is invalid
        // and null is returned.
        if (!loginInfo.valid()) {
            return null;
        }
        return loginInfo;
    }

    public static void saveLoginInfo(LoginInfo loginInfo) {
        if (loginInfo == null) {
            SettingsStore.putString("YSF_ID_YX", null);
            SettingsStore.setToken(null);
            return;
        }
        SettingsStore.putString("YSF_ID_YX", loginInfo.getAccount());
        SettingsStore.setToken(loginInfo.getToken());
    }

    /**
     * Clears "YSF_ID_DV" and the saved account and token, so the retry must obtain new
     * credentials. It then cancels any pending retryRunnable and posts it again with delay i.
     */
    public final void scheduleRetry(int i) {
        SettingsStore.putString("YSF_ID_DV", null);
        saveLoginInfo(null);
        com.qiyukf.nimlib.b.a.a_2.a(Unicorn2.getContext()).removeCallbacks(this.retryRunnable);
        com.qiyukf.nimlib.b.a.a_2.a(Unicorn2.getContext()).postDelayed(this.retryRunnable, (long) i);
    }

    public static void syncRecentContacts() {
        RecentContactsCache recentContacts = Unicorn2.getInstance().recentContacts;
        synchronized (recentContacts.lock) {
            // The list is swapped under the cache lock, and listeners are notified only after the
            // lock is released.
            recentContacts.contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        }
        recentContacts.notifyContactsChanged();
    }

    public final void requestForeignUser(Context context, String str) {
        new LoginTask(this, context, "Unicorn_HTTP", str).execute(new Void[0]);
    }
}
