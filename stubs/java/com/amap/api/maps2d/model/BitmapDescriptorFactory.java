/*
 * Stand-in for the AMap 2D map SDK's icon factory. Written from this app's call sites;
 * NOT the vendor's code.
 */
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default pin tinted with the given hue (degrees, the app passes 210). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
