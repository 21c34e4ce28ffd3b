/*
 * History-on-this-day answer: reason and error_code for the call, and a list of events. Each event
 * has a short day, a full date, a title and an event id, all as text.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 历史上的今天 返回实体
 */
public class HistoryTodayEntity {

    private String reason;
    private int error_code;
    /**
     * Unlike the other answers here, result is the list itself rather than an object that holds a
     * list.
     */
    private List<ResultBean> result;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * day : 3/15
         * date : 1949年03月15日
         * title : ...
         * e_id : 123
         */
        private String day;
        /**
         * The full date as text, as in the sample, and not parsed.
         */
        private String date;
        private String title;
        /**
         * A string id, kept as text even though the sample is numeric, so compare it with equals.
         */
        private String e_id;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getE_id() {
            return e_id;
        }

        public void setE_id(String e_id) {
            this.e_id = e_id;
        }
    }
}
