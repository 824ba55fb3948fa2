/*
 * Stand-in for the AMap 2D map SDK's camera-change factory. Written from this app's call sites;
 * NOT the vendor's code. ProGuard names used by the app: a(float) = zoom to level,
 * b(LatLng) = move the centre (MapActivity moves to the target, then zooms to 17).
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Zoom to the given level, keeping the centre. */
    public static CameraUpdate a(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Centre on the given point, keeping the zoom. */
    public static CameraUpdate b(LatLng target) {
        return new CameraUpdate(target, null);
    }
}
