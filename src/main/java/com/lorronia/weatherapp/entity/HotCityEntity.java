/*
 * Hot-city list for display: data holds one bean per city with its id, name, isbig flag and isadd
 * marker.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 热门城市
 */
public class HotCityEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * city_id : 101280101
         * name : 广州
         * isbig : 0-国内 1-国际
         * isadd : 1-已添加
         */
        private String city_id;
        private String name;
        private String isbig;
        /**
         * An int, while isbig is a String, so the two are compared differently.
         */
        private int isadd;

        /**
         * Values are fixed by this constructor and the bean has no setters, so changing isadd
         * means building a new bean.
         */
        public DataBean(String city_id, String name, String isbig, int isadd) {
            this.city_id = city_id;
            this.name = name;
            this.isbig = isbig;
            this.isadd = isadd;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getName() {
            return name;
        }

        public String getIsbig() {
            return isbig;
        }

        public int getIsadd() {
            return isadd;
        }
    }
}
