/*
 * Stand-in for the qiyukf SDK's login request, which the project's LoginTask calls as
 * LoginApi.requestLogin (no source for it is in the project). Written from that call site;
 * NOT the vendor's code.
 */
package com.qiyukf.unicorn.login;

final class LoginApi {
    private LoginApi() {
    }

    /**
     * Would ask the customer-service server for IM credentials for this app key and device.
     * The stand-in has no server, so it always answers null ("no result"); LoginTask then
     * schedules a retry.
     */
    static LoginResult requestLogin(String appKey, String deviceId) {
        return null;
    }
}
