/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.dr): the activity base that
 * BugtagsActivity extends, written from that class's calls; not the vendor's code. The Bugtags
 * report UI is not rebuilt: pushed pages are not shown.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.os.Bundle;

public class dr extends Activity {

    /** Pushes a page of the given class with its arguments; nothing is shown. */
    public void pushFragmentToPushStack(Class<? extends ds> pageClass, Bundle args, boolean addToBackStack,
            int animation) {
    }

    /** Called when the last page is closed. */
    public void onStackEmpty(ds page) {
    }
}
