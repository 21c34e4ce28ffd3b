/*
 * Weather-alert answer: status for the call, and result.alerts with one bean per alert. Each bean
 * gives the alert type and level both as text and as codes, a description, and a geocode. All
 * values stay strings, and nothing here maps them to colours or styles.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 天气预警 (weather/v001/alarm): result.alerts; levelCode is Blue/Yellow/Orange/Red/Black/White
 */
public class AlarmsEntity {
    /**
     * An int, so it reads 0 until it is set.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * May be null or empty, so check both before reading the first alert.
         */
        private List<AlertsBean> alerts;

        public List<AlertsBean> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<AlertsBean> alerts) {
            this.alerts = alerts;
        }

        public static class AlertsBean {
            private String type;
            /**
             * The level as free text, held separately from levelCode.
             */
            private String level;
            private String desc;
            /**
             * Compare with the listed words exactly as written, e.g. "Red"; any other spelling
             * will not match.
             */
            private String levelCode;
            /**
             * The code form of the alert type, kept as text.
             */
            private String typeCode;
            /**
             * Kept as text exactly as the answer gives it.
             */
            private String geocode;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getGeocode() {
                return geocode;
            }

            public void setGeocode(String geocode) {
                this.geocode = geocode;
            }
        }
    }
}
