/*
 * Stand-in for the AMap search SDK's exception / result-code holder. Written from this app's call
 * sites; NOT the vendor's code. Only the success code is used by the app.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** Result code of a successful search, as passed to the route listener. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
