/*
 * Stand-in for the Bugtags SDK's resource ids, under the app's name io.bugtags.ui.a_2; not the
 * vendor's code. Holds only the ids BugtagsActivity names. As a library's resources are merged
 * into the app's, they name the app's own btg_activity layout (a plain page container): the
 * Bugtags pages themselves are not rebuilt.
 */
package io.bugtags.ui;

public final class a_2 {

    private a_2() {
    }

    /** View ids. */
    public static final class f {
        public static final int pushContainer = com.zallato.shop.R.id.pushContainer;

        private f() {
        }
    }

    /** Layout ids. */
    public static final class g {
        public static final int btg_activity = com.zallato.shop.R.layout.btg_activity;

        private g() {
        }
    }
}
