/*
 * Callback for the AuthService login that LoginTask starts: on result code 200 it reloads recent
 * contacts through LoginManager.syncRecentContacts, and otherwise it does nothing.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;

final class LoginCallback extends RequestCallbackWrapper {
    final LoginTask task;

    LoginCallback(LoginTask loginTask) {
        this.task = loginTask;
    }

    @Override
    public final void onResult(int i, Object obj, Throwable th) {
        if (i == 200) {
            LoginManager.syncRecentContacts();
        }
    }
}
