/*
 * Stand-in for the AMap search SDK's walking-route result. Written from this app's call sites;
 * NOT the vendor's code. Appears only in a listener signature; the stand-in never produces one.
 */
package com.amap.api.services.route;

public class WalkRouteResult {
    WalkRouteResult() {
    }
}
