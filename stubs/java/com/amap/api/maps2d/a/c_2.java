/*
 * Stand-in for a driving-route overlay for the AMap 2D map, which this app reaches only under its
 * ProGuard name com.amap.api.maps2d.a.c_2. Written from this app's call site (DriveRouteCallback);
 * NOT the vendor's code. It draws nothing: it keeps what it was given and whether it is "on" the map.
 * Method names follow the caller's sequence d(), a(), c() = remove from map, add to map, fit the
 * camera to the route.
 */
package com.amap.api.maps2d.a;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

public class c_2 {
    private final Context context;
    private final AMap map;
    private final DrivePath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private boolean onMap;

    public c_2(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    /** Puts the route on the map. */
    public void a() {
        onMap = true;
    }

    /** Centres the map's camera between start and end (no zoom fitting in the stand-in). */
    public void c() {
        if (map == null || start == null || end == null) {
            return;
        }
        LatLng middle = new LatLng((start.getLatitude() + end.getLatitude()) / 2,
                (start.getLongitude() + end.getLongitude()) / 2);
        map.a(CameraUpdateFactory.b(middle));
    }

    /** Takes the route off the map. */
    public void d() {
        onMap = false;
    }
}
