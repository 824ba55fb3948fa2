/*
 * Stand-in for the qiyukf SDK's auth service interface. Written from the app's call sites;
 * NOT the vendor's code. Obtain it with NIMClient.getService(AuthService.class).
 */
package com.qiyukf.nimlib.sdk.auth;

import com.qiyukf.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Starts a login; the result reaches the callback set on the returned future. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Sets the power-saving mode of the connection (0 = normal). */
    void changeSaverMode(int mode);
}
