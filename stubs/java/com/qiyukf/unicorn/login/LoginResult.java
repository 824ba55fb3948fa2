/*
 * Stand-in for the qiyukf SDK's login answer, which the project's LoginTask reads under the name
 * LoginResult (no source for it is in the project). Written from that call site; NOT the
 * vendor's code.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.nimlib.sdk.auth.LoginInfo;

final class LoginResult {
    /** IM credentials handed out by the server. */
    LoginInfo info;
    /** Opaque exchange data the project stores under YSF_EXCHANGES. */
    String exchanges;
}
