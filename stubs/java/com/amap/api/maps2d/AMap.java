/*
 * Stand-in for the AMap 2D map SDK's map controller (got from MapView.getMap()). Written from
 * this app's call sites; NOT the vendor's code. Nothing is drawn: the map keeps its camera and
 * markers as plain state.
 * ProGuard names used by the app: a(CameraUpdate) = move the camera, e() = clear the map,
 * k() = the UI settings.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 10f;

    AMap() {
    }

    /** Applies a camera change (centre and/or zoom) at once. */
    public void a(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** Adds a marker to the map. */
    public void addMarker(MarkerOptions options) {
        if (options != null) {
            markers.add(options);
        }
    }

    /** Removes every marker (the camera stays). */
    public void e() {
        markers.clear();
    }

    public UiSettings k() {
        return uiSettings;
    }
}
