/*
 * Stand-in for the AMap 2D map SDK's marker icon handle. Written from this app's call sites;
 * NOT the vendor's code. It carries no bitmap: the stand-in draws nothing.
 */
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    /** Hue of a default marker, in degrees (0..360). */
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
