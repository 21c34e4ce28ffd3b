/*
 * Daily air-quality forecast answer: status for the call, and result.aqi_daily_fcsts, where each
 * entry has a numeric aqi and its level as text.
 */
package com.lorronia.weatherapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 逐日空气质量 (air/v001/airforecast): result.aqi_daily_fcsts
 */
public class AqiDailyEntity {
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

    /**
     * ResultBean and its entries are Serializable but the outer class is not, so only result can
     * go through Java serialization.
     */
    public static class ResultBean implements Serializable {
        private List<AqiDailyFcstsBean> aqi_daily_fcsts;

        public List<AqiDailyFcstsBean> getAqi_daily_fcsts() {
            return aqi_daily_fcsts;
        }

        public void setAqi_daily_fcsts(List<AqiDailyFcstsBean> aqi_daily_fcsts) {
            this.aqi_daily_fcsts = aqi_daily_fcsts;
        }

        public static class AqiDailyFcstsBean implements Serializable {
            /**
             * A double, so the value may be fractional.
             */
            private double aqi;
            /**
             * A text label kept alongside the number; it is not derived from aqi here.
             */
            private String aqi_level;

            public double getAqi() {
                return aqi;
            }

            public void setAqi(double aqi) {
                this.aqi = aqi;
            }

            public String getAqi_level() {
                return aqi_level;
            }

            public void setAqi_level(String aqi_level) {
                this.aqi_level = aqi_level;
            }
        }
    }
}
