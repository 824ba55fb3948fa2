/*
 * Stand-in for the AMap (Gaode) location SDK's listener interface. Written from this app's call
 * sites; NOT the vendor's code.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread with each fix (or failure: getErrorCode() != 0). */
    void onLocationChanged(AMapLocation location);
}
