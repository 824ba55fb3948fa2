/*
 * Stand-in for the Umeng analytics SDK's agent, under the app's ProGuard name com.umeng.a.g;
 * written from the app's calls, not the vendor's code. The analytics service is not rebuilt:
 * page, event and sign-in reports record nothing.
 */
package com.umeng.a;

import android.content.Context;

import java.util.Map;

public final class g {

    private g() {
    }

    /** A screen was paused. */
    public static void a(Context context) {
    }

    /** A screen was resumed. */
    public static void b(Context context) {
    }

    /** An event with its id. */
    public static void c(Context context, String eventId) {
    }

    /** An event with its id and attributes. */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
    }

    /** The signed-in user's id. */
    public static void c(String userId) {
    }
}
