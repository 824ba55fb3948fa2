/*
 * Handles location events for one LocationHelper. The first non-null event becomes exactly one
 * callback, success when the error code is 0 and error otherwise, and then the client is stopped.
 */
package com.zallato.shop.lbs;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallato.shop.MyApplication;
import com.zallato.shop.util.LogUtil;

class LocationListener implements AMapLocationListener {
    final LocationHelper helper;

    LocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (helper.locationDone) {
            helper.stopLocating();
            return;
        }
        // A null event changes nothing: no callback fires, locationDone stays false and the client
        // keeps running.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                // The fix is stored globally before the callback runs, since callbacks such as
                // DiscoveryActivity.loadMerchants read it; MapActivity uses it as the route start.
                MyApplication.setLocation(location);
                // Coordinates become text by string concatenation, so a longitude of 116.397
                // becomes "116.397".
                helper.callback.onLocationSuccess(location.getProvince(), location.getCity(), location.getDistrict(), location.getLocationDetail(), location.getLongitude() + "", location.getLatitude() + "");
                helper.locationDone = true;
                helper.stopLocating();
            } else {
                LogUtil.error("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // The error is logged before the callback, and setting locationDone afterwards
                // keeps any later event from reaching the callback.
                helper.callback.onLocationError();
                helper.locationDone = true;
                helper.stopLocating();
            }
        }
    }
}
