/*
 * Holds a login reply: a result code, a message, and a data part with a token, a token time and an
 * API host text. The data part is null when the reply carried none, so check it before calling
 * getToken.
 */
package com.lorronia.weatherapp.entity;

/**
 * Login answer: result_code 0 is success, else message says why.
 */
public class LoginCallback {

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

    @Override
    public String toString() {
        // Prints only the code and message and leaves out data, so logging this object doesn't
        // write out the token.
        return "LoginCallback{" +
                "result_code=" + result_code +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {
        /**
         * token : t
         * token_time : 1600000000
         * tianqi_api : host
         */

        private String token;
        /**
         * Stored as received in an int. It is 0 when absent, and a value beyond int range can't be
         * held.
         */
        private int token_time;
        private String tianqi_api;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getToken_time() {
            return token_time;
        }

        public void setToken_time(int token_time) {
            this.token_time = token_time;
        }

        public String getTianqi_api() {
            return tianqi_api;
        }

        public void setTianqi_api(String tianqi_api) {
            this.tianqi_api = tianqi_api;
        }
    }
}
