/*
 * Stand-in for Apache HttpCore's EncodingUtils (absent from the Android 15 class library), with
 * the one method the app calls; not the library's code.
 */
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {

    private EncodingUtils() {
    }

    /** Decodes {@code data} in {@code charset}; an unknown charset falls back to the default one. */
    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
