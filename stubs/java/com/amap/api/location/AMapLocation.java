/*
 * Stand-in for the AMap (Gaode) location SDK's location result. Written from this app's call
 * sites; NOT the vendor's code. Produced only by the stand-in AMapLocationClient.
 */
package com.amap.api.location;

/**
 * One location answer. getErrorCode() 0 = a fix (coordinates and address fields are set);
 * any other code = failure, explained by getErrorInfo() (coordinates 0, address fields empty).
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String locationDetail;

    /**
     * This constructor is package-private here, so only the client builds answers. The AMap class
     * extends android.location.Location and has public constructors.
     */
    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String province, String city, String district, String locationDetail) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.locationDetail = locationDetail;
    }

    static AMapLocation failure(int errorCode, String errorInfo) {
        return new AMapLocation(errorCode, errorInfo, 0, 0, "", "", "", "");
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** "success" for a fix, otherwise why locating failed. */
    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Free-text detail of the fix (the app uses it as the address line). */
    public String getLocationDetail() {
        return locationDetail;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", lat=" + latitude
                + ", lng=" + longitude + ", " + province + "/" + city + "/" + district + ", detail=" + locationDetail + "}";
    }
}
