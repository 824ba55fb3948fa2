/*
 * Stand-in for the qiyukf (NetEase Qiyu customer service) SDK's UI-kit holder class, which this app
 * reaches only under its ProGuard name d_2. Written from the app's call sites; NOT the vendor's code.
 * Only the members the app's code uses.
 */
package com.qiyukf.nim.uikit;

import android.content.Context;

/** Process-wide SDK state: {@link #a} the context the SDK runs with, {@link #b} the current IM account. */
public final class d_2 {
    /** Context of the SDK (UserInfoCache reads its application info). Null until someone sets it. */
    public static Context a;
    /** Account id of the logged-in customer-service user; null when none. */
    public static String b;

    private d_2() {
    }
}
