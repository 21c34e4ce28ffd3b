/*
 * Holds one decoded hourly forecast reply: a status code and a result whose list has one entry per
 * forecast hour, each with time text, temperature, condition text and wind. Callers walk
 * getResult().getHourly_fcsts() and read each entry. Nothing here checks status or orders the
 * list.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 24小时预报 (weather/v001/hour): result.hourly_fcsts, data_time is yyyy-MM-dd HH:mm:ss
 */
public class HoursForecastEntity {
    /**
     * Stays 0 when the reply lacks this key, since an int can't be null, so an absent status looks
     * the same as a zero one.
     */
    private int status;
    /**
     * Null until set. getResult and getHourly_fcsts return the stored reference, so callers
     * null-check both, and changing the returned list changes this entity.
     */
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
        private List<HourlyFcstsBean> hourly_fcsts;

        public List<HourlyFcstsBean> getHourly_fcsts() {
            return hourly_fcsts;
        }

        public void setHourly_fcsts(List<HourlyFcstsBean> hourly_fcsts) {
            this.hourly_fcsts = hourly_fcsts;
        }

        public static class HourlyFcstsBean {
            /**
             * Kept as text in the pattern noted above. To get the hour, parse it with that exact
             * pattern, for example through SimpleDateFormat.
             */
            private String data_time;
            /**
             * No unit conversion happens here, and an absent value reads as 0.0, which looks like
             * a real temperature.
             */
            private double temp_fc;
            private String text;
            private String wind_dir;
            private String wind_class;

            public String getData_time() {
                return data_time;
            }

            public void setData_time(String data_time) {
                this.data_time = data_time;
            }

            public double getTemp_fc() {
                return temp_fc;
            }

            public void setTemp_fc(double temp_fc) {
                this.temp_fc = temp_fc;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getWind_dir() {
                return wind_dir;
            }

            public void setWind_dir(String wind_dir) {
                this.wind_dir = wind_dir;
            }

            public String getWind_class() {
                return wind_class;
            }

            public void setWind_class(String wind_class) {
                this.wind_class = wind_class;
            }
        }
    }
}
