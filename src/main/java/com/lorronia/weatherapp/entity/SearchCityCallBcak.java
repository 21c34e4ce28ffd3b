/*
 * Holds a city-search reply as a list of areas, each with an area code, a name, a country and a
 * path text. Areas are built only through their constructor and have no setters.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 搜索城市结果
 */
public class SearchCityCallBcak {

    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String toString() {
        // Prints the list through each area's toString, so a two-item list reads like
        // [pathA(codeA), pathB(codeB)].
        return "SearchCityCallBcak{areaList=" + areaList + '}';
    }

    public static class AreaListBean {
        /**
         * areacode : 101280101
         * name : 广州
         * country : 中国
         * path : 中国/广东/广州
         */
        private String areacode;
        private String name;
        private String country;
        private String path;

        public AreaListBean(String areacode, String name, String country, String path) {
            this.areacode = areacode;
            this.name = name;
            this.country = country;
            this.path = path;
        }

        public String getAreacode() {
            return areacode;
        }

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            // Path followed by the code in brackets. With the sample values this gives
            // 中国/广东/广州(101280101), and a null path prints as null.
            return path + "(" + areacode + ")";
        }
    }
}
