/*
 * Stand-in for the Umeng push SDK's PushAgent, written from the app's calls; not the vendor's
 * code. The push service is not rebuilt: enabling it registers nothing and no message arrives.
 */
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }

    public void onAppStart() {
    }

    public void setNotificationPlaySound(int mode) {
    }
}
