/*
 * Stand-in for the AMap search SDK's driving-route result. Written from this app's call sites;
 * NOT the vendor's code. ProGuard names used by the app: b() = the paths, d() = start point,
 * e() = target point (DriveRouteCallback hands d()/e() to the route overlay as its start and end).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final List<DrivePath> paths;
    private final LatLonPoint start;
    private final LatLonPoint target;

    DriveRouteResult(List<DrivePath> paths, LatLonPoint start, LatLonPoint target) {
        this.paths = Collections.unmodifiableList(paths);
        this.start = start;
        this.target = target;
    }

    public List<DrivePath> b() {
        return paths;
    }

    public LatLonPoint d() {
        return start;
    }

    public LatLonPoint e() {
        return target;
    }
}
