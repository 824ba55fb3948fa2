/*
 * Stand-in for the AMap 2D map SDK's camera change. Written from this app's call sites;
 * NOT the vendor's code. Made by CameraUpdateFactory, applied with AMap.a(CameraUpdate).
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {
    /** New centre, or null to keep the current one. */
    final LatLng target;
    /** New zoom level, or null to keep the current one. */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
