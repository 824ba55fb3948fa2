/*
 * Retry step posted by LoginManager.scheduleRetry: it starts a new login request with the app key,
 * then increments retryCount, which lengthens the next retry delay by 10 * 1000.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.unicorn.Unicorn2;

final class LoginRetryRunnable implements Runnable {
    final LoginManager manager;

    LoginRetryRunnable(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
    public final void run() {
        this.manager.requestForeignUser(Unicorn2.getContext(), Unicorn2.getAppKey());
        this.manager.retryCount++;
    }
}
