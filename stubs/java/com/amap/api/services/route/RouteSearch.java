/*
 * Stand-in for the AMap search SDK's route search. Written from this app's call sites; NOT the
 * vendor's code. There is no routing server: a driving query is answered with one straight-line
 * path from start to target, its length the great-circle (haversine) distance on a sphere of
 * radius 6371000 m, and result code 1000 (AMapException.CODE_AMAP_SUCCESS).
 * b(DriveRouteQuery) is the app's ProGuard name for the asynchronous driving search; the answer
 * reaches the listener set at that time on the main looper (never inside b()).
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final double EARTH_RADIUS_M = 6371000.0;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Asynchronous driving search. The query and both of its points must be non-null
     * (IllegalArgumentException otherwise, thrown at once).
     */
    public void b(DriveRouteQuery query) {
        if (query == null || query.fromAndTo == null
                || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            throw new IllegalArgumentException("drive route query needs a start and a target point");
        }
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnRouteSearchListener target = listener;
                if (target == null) {
                    return;
                }
                DrivePath path = new DrivePath((float) haversineMetres(from, to));
                DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path), from, to);
                target.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    static double haversineMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Start and target of a route. */
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * A driving query: route ends, driving mode, pass-by points, areas to avoid and a road to
     * avoid. The stand-in keeps mode and the avoid/pass-by data but routes in a straight line.
     */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);
    }
}
