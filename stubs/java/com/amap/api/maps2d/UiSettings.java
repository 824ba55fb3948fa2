/*
 * Stand-in for the AMap 2D map SDK's UI settings (returned by the app's AMap.k()). Written from
 * this app's call sites; NOT the vendor's code. c(boolean) is a ProGuard-named on/off switch for a
 * map control; the app turns it on after a route search. The stand-in only keeps the value.
 */
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean controlEnabled;

    UiSettings() {
    }

    public void c(boolean enabled) {
        this.controlEnabled = enabled;
    }
}
