/*
 * Stand-in for the AMap search SDK's driving path. Written from this app's call sites; NOT the
 * vendor's code. c() is the app's ProGuard name for the path length; the app casts it to int
 * ("int dis = (int) drivePath.c()"), so it is a float distance in metres.
 */
package com.amap.api.services.route;

public class DrivePath {
    private final float distance;

    DrivePath(float distance) {
        this.distance = distance;
    }

    /** Length of the path in metres. */
    public float c() {
        return distance;
    }
}
