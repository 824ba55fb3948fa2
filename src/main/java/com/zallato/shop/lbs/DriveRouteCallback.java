/*
 * Receives route search answers for MapActivity, and only the driving answer is used; the bus and
 * walking callbacks do nothing. The driving answer always shows the activity's map view and closes
 * its loading dialog. On a good result it also stores the result in activity.routeResult and draws
 * the first path it holds.
 */
package com.zallato.shop.lbs;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

class DriveRouteCallback implements RouteSearch.OnRouteSearchListener {
    final MapActivity activity;

    DriveRouteCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        AMap aMap = activity.mMapView.getMap();
        // The map is changed, shown and the dialog closed before rCode is checked, so a failed
        // search leaves the map without a route instead of a screen stuck behind the dialog.
        aMap.e();
        aMap.k().c(true);
        activity.mMapView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
        // Any other rCode, a null result, a null list or an empty list ends here with no overlay
        // added.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.b() != null) {
                if (result.b().size() > 0) {
                    // routeResult is assigned only here, so it stays null on MapActivity until a
                    // search returns at least one path.
                    activity.routeResult = result;
                    // Only path index 0 is drawn; any later paths in the list are ignored.
                    final DrivePath drivePath = activity.routeResult.b().get(0);
                    com.amap.api.maps2d.a.c_2 drivingRouteOverlay = new com.amap.api.maps2d.a.c_2(
                            activity, aMap, drivePath,
                            activity.routeResult.d(),
                            activity.routeResult.e());
                    drivingRouteOverlay.d();
                    drivingRouteOverlay.a();
                    drivingRouteOverlay.c();
                    int dis = (int) drivePath.c();
                } else if (result != null && result.b() == null) {

                }
            }

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
    }
}
