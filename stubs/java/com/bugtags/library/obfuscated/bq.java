/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.bq), holding the page-stack
 * host interface BugtagsActivity implements (under the app's name bq.a_2); not the vendor's code.
 */
package com.bugtags.library.obfuscated;

public final class bq {

    private bq() {
    }

    public interface a_2 {

        /** The last page was closed. */
        void onStackEmpty(ds page);

        /** The id of the view that holds the pages. */
        int getFragmentContainerId();
    }
}
