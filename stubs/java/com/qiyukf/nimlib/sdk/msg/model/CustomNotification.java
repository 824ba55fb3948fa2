/*
 * Stand-in for the qiyukf SDK's custom (out-of-band) notification. Written from the app's call
 * sites; NOT the vendor's code. Made by MessageBuilder.createCustomNotification.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public class CustomNotification {
    private final Object content;

    public CustomNotification(Object content) {
        this.content = content;
    }

    /** The payload the notification was built from. */
    public Object getContent() {
        return content;
    }
}
