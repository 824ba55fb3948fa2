/*
 * Stand-in for the GrowingIO SDK's GrowingIO entry point, written from the app's calls; not the
 * vendor's code. The analytics service is not rebuilt: custom user variables are not sent
 * anywhere.
 */
package com.growingio.android.sdk.collection;

public final class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    /** Sets the custom user variable {@code key}; records nothing. */
    public void setCS1(String key, String value) {
    }
}
