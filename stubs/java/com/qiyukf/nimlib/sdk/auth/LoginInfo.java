/*
 * Stand-in for the qiyukf SDK's login credentials class. Written from the app's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.nimlib.sdk.auth;

import android.text.TextUtils;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    /** Usable only when both account and token are non-empty. */
    public boolean valid() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }
}
