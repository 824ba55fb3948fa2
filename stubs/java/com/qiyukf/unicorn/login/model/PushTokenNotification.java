/*
 * Stand-in for the qiyukf SDK's push-token notification payload. Written from the project's
 * call sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn.login.model;

public class PushTokenNotification {
    /** The device push token to register with the server. */
    public String token;
}
