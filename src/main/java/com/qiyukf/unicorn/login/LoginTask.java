/*
 * Asynchronous login request. doInBackground fetches credentials for the app key and device id
 * through LoginApi. onPostExecute then either schedules a retry or saves the credentials and logs
 * into the NIM AuthService with them.
 */
package com.qiyukf.unicorn.login;

import android.content.Context;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.unicorn.http.HttpTask;
import com.qiyukf.unicorn.session.SessionFlags;
import com.qiyukf.unicorn.settings.SettingsStore;

final class LoginTask extends HttpTask {
    final String appKey;
    final LoginManager owner;

    LoginTask(LoginManager loginManager, Context context, String str, String str2) {
        super(context, str);
        this.owner = loginManager;
        this.appKey = str2;
    }

    @Override
    protected final Object doInBackground() {
        return LoginApi.requestLogin(this.appKey, SettingsStore.getDeviceId());
    }

    @Override
    protected final void onPostExecute(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        // A null result, or one without login info, counts as a failure, and the retry delay grows
        // with retryCount.
        if (loginResult == null || loginResult.info == null) {
            this.owner.scheduleRetry(this.owner.retryCount * 10 * 1000);
            return;
        }
        // Credentials are saved before the login starts, so LoginManager.getLoginInfo can rebuild
        // them from SettingsStore later.
        LoginManager.saveLoginInfo(loginResult.info);
        SettingsStore.putString("YSF_EXCHANGES", loginResult.exchanges);
        d_2.b = loginResult.info.getAccount();
        NIMClient.getService(AuthService.class).login(loginResult.info).setCallback(new LoginCallback(this));
        NIMClient.getService(AuthService.class).changeSaverMode(0);
        SessionFlags.setFlag(false);
    }
}
