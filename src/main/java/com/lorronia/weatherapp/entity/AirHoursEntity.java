/*
 * Hourly air-quality answer: status for the call, and result.aqi_hourly_fcst, a list of forecast
 * entries that each carry only an aqi value.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 逐小时空气质量 (air/v001/airhourly): result.aqi_hourly_fcst
 */
public class AirHoursEntity {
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
         * May be null. Entries keep the order the answer gives, and nothing here sorts them.
         */
        private List<AqiHourlyFcstBean> aqi_hourly_fcst;

        public List<AqiHourlyFcstBean> getAqi_hourly_fcst() {
            return aqi_hourly_fcst;
        }

        public void setAqi_hourly_fcst(List<AqiHourlyFcstBean> aqi_hourly_fcst) {
            this.aqi_hourly_fcst = aqi_hourly_fcst;
        }

        public static class AqiHourlyFcstBean {
            /**
             * A double, so the value may be fractional and needs rounding before it is shown as a
             * whole number.
             */
            private double aqi;

            public double getAqi() {
                return aqi;
            }

            public void setAqi(double aqi) {
                this.aqi = aqi;
            }
        }
    }
}
