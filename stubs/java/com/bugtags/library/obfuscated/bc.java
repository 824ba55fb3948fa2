/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.bc): the agent BugtagsActivity
 * reports its lifecycle and touches to; not the vendor's code. The service is not rebuilt: it
 * records nothing.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.view.MotionEvent;

public final class bc {

    private static final bc INSTANCE = new bc();

    private bc() {
    }

    public static bc aJ() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
