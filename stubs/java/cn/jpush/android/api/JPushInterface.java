/*
 * Stand-in for the JPush SDK's JPushInterface, written from the app's calls; not the vendor's
 * code. The push service is not rebuilt: nothing registers the device, so there is no
 * registration id unless a test sets one (setRegistrationID), and no broadcast arrives except
 * those a test sends. The action and extra names are this stand-in's own distinct values.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static volatile String registrationId = "";

    private JPushInterface() {
    }

    /** The device's registration id, or "" when it has none. */
    public static String getRegistrationID(Context context) {
        // The context is ignored and nothing registers, unlike JPush, whose id comes from
        // registering with its push service.
        return registrationId;
    }

    /** For tests: the registration id to answer; null means none. */
    public static void setRegistrationID(String id) {
        registrationId = id == null ? "" : id;
    }
}
