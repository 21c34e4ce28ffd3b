/*
 * Version-check answer: result_code and message for the call, and data holding a status, an info
 * text, the download address and the size.
 */
package com.lorronia.weatherapp.entity;

/**
 * Version check answer: status 1 means a newer version at download_url; size is a number in text.
 */
public class CheckVersionCallback {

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
         * The class comment gives a meaning only to 1, so test for == 1. An unset status reads 0.
         */
        private int status;
        /**
         * Free text, kept as it arrives.
         */
        private String info;
        private String download_url;
        /**
         * Kept as text, so it must be parsed before comparing or formatting. A value that is not a
         * number makes Integer.parseInt or Long.parseLong throw.
         */
        private String size;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
