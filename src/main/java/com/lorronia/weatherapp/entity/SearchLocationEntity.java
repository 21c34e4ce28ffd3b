/*
 * Holds a reply that maps coordinates to an area: a status, a message and a location with an area
 * code and a country. There are no setters, and location is null when the reply had none, so check
 * it before calling getAreacode.
 */
package com.lorronia.weatherapp.entity;

/**
 * 经纬度反查区域返回实体
 */
public class SearchLocationEntity {

    /**
     * status : 0
     * message : OK
     * location : {"areacode":"101280101","country":"中国"}
     */
    private int status;
    private String message;
    private LocationBean location;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LocationBean getLocation() {
        return location;
    }

    public static class LocationBean {
        private String areacode;
        private String country;

        public String getAreacode() {
            return areacode;
        }

        public String getCountry() {
            return country;
        }
    }
}
