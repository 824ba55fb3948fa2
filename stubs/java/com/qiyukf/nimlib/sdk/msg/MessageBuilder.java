/*
 * Stand-in for the qiyukf SDK's message factory. Written from the app's call sites; NOT the
 * vendor's code.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Wraps a payload (the SDK's own PushTokenNotification, for instance) in a notification. */
    public static CustomNotification createCustomNotification(Object content) {
        return new CustomNotification(content);
    }
}
