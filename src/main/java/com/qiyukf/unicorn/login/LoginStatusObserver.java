/*
 * Reacts to NIM login status events. On LOGINED it resets the retry state, rebuilds the session
 * cache, and, if a stored push token is not yet registered, sends it as an important custom
 * notification. On a status that will not log in again by itself, it schedules a fresh login with
 * a delay based on retryCount.
 */
package com.qiyukf.unicorn.login;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.cache.SessionCache;
import com.qiyukf.unicorn.login.model.PushTokenNotification;
import com.qiyukf.unicorn.session.PushSendCallback;
import com.qiyukf.unicorn.settings.SettingsStore;

public final class LoginStatusObserver implements Observer {

    final LoginManager manager;

    public LoginStatusObserver(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
    public final void onEvent(Object obj) {
        StatusCode statusCode = (StatusCode) obj;
        if (statusCode == StatusCode.LOGINED) {
            // With the count at 0, a later disconnect retries with zero delay. Each run of
            // LoginRetryRunnable then adds 10 * 1000 to the next delay.
            this.manager.retryCount = 0;
            com.qiyukf.nimlib.b.a.a_2.a(Unicorn2.getContext()).removeCallbacks(this.manager.retryRunnable);
            SessionCache sessionCache = Unicorn2.getSessionCache();
            sessionCache.items.clear();
            sessionCache.reload();
            // Because the default is true, nothing is sent unless the flag was stored as false. An
            // empty stored token also sends nothing.
            if (!SettingsStore.getBoolean("YSF_TOKEN_REGISTERED", true)) {
                String string = SettingsStore.getString("YSF_PUSH_TOKEN");
                if (!TextUtils.isEmpty(string)) {
                    PushTokenNotification pushTokenNotification = new PushTokenNotification();
                    pushTokenNotification.token = string;
                    CustomNotification createCustomNotification = MessageBuilder.createCustomNotification(pushTokenNotification);
                    NIMClient.getService(MsgService.class).sendImportantNotification(createCustomNotification).setCallback(new PushSendCallback());
                    return;
                }
                return;
            }
            return;
        }
        if (statusCode.wontAutoLogin()) {
            // Example: with retryCount 2, the delay passed is 2 * 10 * 1000 = 20000.
            this.manager.scheduleRetry(this.manager.retryCount * 10 * 1000);
        }
    }
}
