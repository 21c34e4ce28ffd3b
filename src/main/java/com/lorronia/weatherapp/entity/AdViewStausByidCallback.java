/*
 * Response holder for one ad-space switch fetched by id. It carries result_code and message for
 * the call, and data with only is_enable and detail, the same two text values that each list entry
 * in AdViewStatusCallback carries.
 */
package com.lorronia.weatherapp.entity;

/**
 * One ad-space switch by id.
 */
public class AdViewStausByidCallback {

    private int result_code;
    private String message;
    private DataBean data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A text flag, as in the list answer, so compare it as a string.
         */
        private String is_enable;
        /**
         * Raw JSON text, left unparsed here.
         */
        private String detail;

        public String getIs_enable() {
            return is_enable;
        }

        public void setIs_enable(String is_enable) {
            this.is_enable = is_enable;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
