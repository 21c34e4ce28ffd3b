/*
 * Read-only form of the saved-city list reply: a result code, a message and a list of cities. Each
 * city has an id, an address, a status, an is_big flag, a level3_chn name and coordinates. There
 * are no setters, so fields are filled only by field-level access such as reflection. Every city
 * value, coordinates included, is a String.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 我的城市列表返回实体
 */
public class MyCityListCallback {

    private int result_code;
    private String message;
    private List<DataBean> data;

    public int getResult_code() {
        return result_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the data list through each DataBean's toString, which gives id, address and
        // status for each city.
        return "MyCityListCallback{result_code=" + result_code + ", message='" + message + "', data=" + data + '}';
    }

    public static class DataBean {
        /**
         * cityid : 101280101
         * address : 广州
         * status : 1
         * is_big : 0
         * level3_chn : 广州
         * lon : 113.26
         * lat : 23.13
         */
        private String cityid;
        private String address;
        private String status;
        private String is_big;
        private String level3_chn;
        private String lon;
        private String lat;

        public String getCityid() {
            return cityid;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_big() {
            return is_big;
        }

        public String getLevel3_chn() {
            return level3_chn;
        }

        public String getLon() {
            return lon;
        }

        /**
         * Text, such as "23.13" in the sample, so it must go through Double.parseDouble before any
         * map or distance math.
         */
        public String getLat() {
            return lat;
        }

        @Override
        public String toString() {
            return "{cityid=" + cityid + ", address=" + address + ", status=" + status + '}';
        }
    }
}
