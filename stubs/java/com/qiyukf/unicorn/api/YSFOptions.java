/*
 * Stand-in for the qiyukf SDK's options object. Written from the app's call sites; NOT the
 * vendor's code.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    /** Null means no UI customisation (the project code checks for null). */
    public UICustomization uiCustomization;
}
