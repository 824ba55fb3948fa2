/*
 * Stand-in for the Bugtags SDK's resource ids, under the app's name io.bugtags.ui.a_2; not the
 * vendor's code. Holds only the ids BugtagsActivity names. The Bugtags UI is not rebuilt, so no
 * resource has these ids; the values are only distinct.
 */
package io.bugtags.ui;

public final class a_2 {

    private a_2() {
    }

    /** View ids. */
    public static final class f {
        public static final int pushContainer = 0x7f7b0001;

        private f() {
        }
    }

    /** Layout ids. */
    public static final class g {
        public static final int btg_activity = 0x7f7c0001;

        private g() {
        }
    }
}
