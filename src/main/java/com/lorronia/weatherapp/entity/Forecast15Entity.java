/*
 * Fifteen-day forecast answer: status for the call, and result.daily_fcsts with one bean per day.
 * Each day carries its date and week as text, low and high as whole numbers, separate day and
 * night texts, day and night wd and wc values, the minrh and maxrh pair, pressure and pop.
 * ResultBean and each day are Serializable, so the forecast can pass through Java serialization;
 * the outer class is not Serializable.
 */
package com.lorronia.weatherapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 15日预报 (weather/v001/day): result.daily_fcsts, [0] is today; date is yyyy-MM-dd
 */
public class Forecast15Entity {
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

    public static class ResultBean implements Serializable {
        /**
         * May be null or empty, so check the size before reading element 0.
         */
        private List<DailyFcstsBean> daily_fcsts;

        public List<DailyFcstsBean> getDaily_fcsts() {
            return daily_fcsts;
        }

        public void setDaily_fcsts(List<DailyFcstsBean> daily_fcsts) {
            this.daily_fcsts = daily_fcsts;
        }

        public static class DailyFcstsBean implements Serializable {
            private String date;
            private String week;
            /**
             * Java leaves int fields at 0 until they are set, so a 0 here cannot be told apart
             * from a missing value. The same holds for every int field below.
             */
            private int low;
            private int high;
            /**
             * Day and night have separate texts, so a view that shows a single condition must
             * choose text_day or text_night.
             */
            private String text_day;
            private String text_night;
            /**
             * wd and wc come in day and night pairs, and all four are kept as raw text.
             */
            private String wd_day;
            private String wc_day;
            private String wd_night;
            private String wc_night;
            /**
             * minrh and maxrh are separate values, and nothing here checks that minrh <= maxrh.
             */
            private int minrh;
            private int maxrh;
            /**
             * A whole number as sent, with no unit conversion here.
             */
            private int pressure;
            /**
             * A whole number as sent.
             */
            private int pop;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public int getLow() {
                return low;
            }

            public void setLow(int low) {
                this.low = low;
            }

            public int getHigh() {
                return high;
            }

            public void setHigh(int high) {
                this.high = high;
            }

            public String getText_day() {
                return text_day;
            }

            public void setText_day(String text_day) {
                this.text_day = text_day;
            }

            public String getText_night() {
                return text_night;
            }

            public void setText_night(String text_night) {
                this.text_night = text_night;
            }

            public String getWd_day() {
                return wd_day;
            }

            public void setWd_day(String wd_day) {
                this.wd_day = wd_day;
            }

            public String getWc_day() {
                return wc_day;
            }

            public void setWc_day(String wc_day) {
                this.wc_day = wc_day;
            }

            public String getWd_night() {
                return wd_night;
            }

            public void setWd_night(String wd_night) {
                this.wd_night = wd_night;
            }

            public String getWc_night() {
                return wc_night;
            }

            public void setWc_night(String wc_night) {
                this.wc_night = wc_night;
            }

            public int getMinrh() {
                return minrh;
            }

            public void setMinrh(int minrh) {
                this.minrh = minrh;
            }

            public int getMaxrh() {
                return maxrh;
            }

            public void setMaxrh(int maxrh) {
                this.maxrh = maxrh;
            }

            public int getPressure() {
                return pressure;
            }

            public void setPressure(int pressure) {
                this.pressure = pressure;
            }

            public int getPop() {
                return pop;
            }

            public void setPop(int pop) {
                this.pop = pop;
            }
        }
    }
}
