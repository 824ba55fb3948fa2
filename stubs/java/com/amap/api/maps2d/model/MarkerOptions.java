/*
 * Stand-in for the AMap 2D map SDK's marker description. Written from this app's call sites;
 * NOT the vendor's code. a(String) is the app's ProGuard name for the title setter.
 */
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the marker title. */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public String toString() {
        return "MarkerOptions{position=" + position + ", title=" + title + "}";
    }
}
