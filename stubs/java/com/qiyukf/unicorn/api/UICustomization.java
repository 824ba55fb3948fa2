/*
 * Stand-in for the qiyukf SDK's UI customisation settings. Written from the app's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.unicorn.api;

public class UICustomization {
    /** Avatar URL shown for staff; null or empty = SDK default. */
    public String leftAvatar;
    /** Avatar URL shown for the app user; null or empty = SDK default. */
    public String rightAvatar;
}
