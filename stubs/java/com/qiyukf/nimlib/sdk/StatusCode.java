/*
 * Stand-in for the qiyukf SDK's online-status enum. Written from the app's call sites;
 * NOT the vendor's code. The app names only LOGINED; the other constants exist so that
 * wontAutoLogin() has both answers.
 */
package com.qiyukf.nimlib.sdk;

public enum StatusCode {
    /** Not logged in; the SDK may still log in again by itself. */
    UNLOGIN(false),
    /** A login is under way. */
    LOGINING(false),
    /** Logged in. */
    LOGINED(false),
    /** Logged out because the account was used elsewhere; no automatic re-login. */
    KICKOUT(true),
    /** The server refused the credentials; no automatic re-login. */
    PWD_ERROR(true);

    private final boolean noAutoLogin;

    StatusCode(boolean noAutoLogin) {
        this.noAutoLogin = noAutoLogin;
    }

    /** True for states the SDK will not leave by logging in again on its own. */
    public boolean wontAutoLogin() {
        return noAutoLogin;
    }
}
