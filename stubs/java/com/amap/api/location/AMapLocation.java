// Stand-in for AMap location's result: error code, coordinates, and the district and poi name that the
// stand-in client read from Android's Geocoder (empty strings when it had no answer).
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double longitude;
    private final double latitude;
    String district = "";
    String poiName = "";

    AMapLocation(int errorCode, String errorInfo, double longitude, double latitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** 0 = a fix, 12 = no location permission, 13 = no fix to be had. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }
}
