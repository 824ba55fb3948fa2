/*
 * Stand-in for the Bugtags SDK's Bugtags entry point, written from the app's calls; not the
 * vendor's code. The bug-reporting service is not rebuilt: the lifecycle and touch hooks record
 * nothing.
 */
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public final class Bugtags {

    private Bugtags() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
