/*
 * Stand-in for the AMap (Gaode) location SDK's client options. Written from this app's call
 * sites; NOT the vendor's code.
 *
 * The app calls some setters under ProGuard names. Matched against LocationHelper, which sets the
 * same five options in the same order with readable names (setNeedAddress(true),
 * setOnceLocation(..), setWifiActiveScan(true), setMockEnable(false), setInterval(2000)), while
 * Home/MerchantActivity call c(true), b(false), d(true), a(false), a(2000L):
 *   c(boolean) = setNeedAddress, b(boolean) = setOnceLocation, d(boolean) = setWifiActiveScan,
 *   a(boolean) = setMockEnable, a(long) = setInterval.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean onceLocation = false;
    boolean wifiActiveScan = true;
    boolean mockEnable = false;
    long interval = 2000L;

    public AMapLocationClientOption() {
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    /** When false, fixes carry empty province/city/district/detail. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** True: one answer per startLocation(). False: an answer every interval ms until stopped. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Kept only; the stand-in scans nothing. */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
        return this;
    }

    /** Kept only; the configured location is always accepted. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    /** Delay in ms between answers when not in once mode (values below 1000 count as 1000). */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** = setMockEnable. */
    public AMapLocationClientOption a(boolean mockEnable) {
        return setMockEnable(mockEnable);
    }

    /** = setInterval. */
    public AMapLocationClientOption a(long interval) {
        return setInterval(interval);
    }

    /** = setOnceLocation. */
    public AMapLocationClientOption b(boolean onceLocation) {
        return setOnceLocation(onceLocation);
    }

    /** = setNeedAddress. */
    public AMapLocationClientOption c(boolean needAddress) {
        return setNeedAddress(needAddress);
    }

    /** = setWifiActiveScan. */
    public AMapLocationClientOption d(boolean wifiActiveScan) {
        return setWifiActiveScan(wifiActiveScan);
    }

    AMapLocationClientOption copy() {
        AMapLocationClientOption copy = new AMapLocationClientOption();
        copy.locationMode = locationMode;
        copy.needAddress = needAddress;
        copy.onceLocation = onceLocation;
        copy.wifiActiveScan = wifiActiveScan;
        copy.mockEnable = mockEnable;
        copy.interval = interval;
        return copy;
    }
}
