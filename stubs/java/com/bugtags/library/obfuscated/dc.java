/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.dc): the location-permission
 * helper BugtagsActivity calls; not the vendor's code. The service is not rebuilt: it asks for
 * nothing and ignores permission results.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;

public final class dc {

    private dc() {
    }

    /** Asks for location permission when {@code locationNeeded}; asks for nothing. */
    public static void a(Activity activity, boolean locationNeeded) {
    }

    /** A permission result; ignored. */
    public static void a(boolean locationNeeded, int requestCode, String[] permissions, int[] grantResults) {
    }
}
