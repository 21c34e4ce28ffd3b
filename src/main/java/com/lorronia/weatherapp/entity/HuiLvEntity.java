/*
 * Carries a currency-exchange reply: a reason text, an error code and a list of rate rows. Each
 * row names a from-currency and a to-currency with their display names, plus the rate, the result
 * and an update time. Callers check error_code and then read rows from getResult(). Every numeric
 * value arrives as a String and must be parsed before any arithmetic.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 两种货币之间的汇率 返回实体; result 含正反两个方向
 */
public class HuiLvEntity {

    private String reason;
    /**
     * 0 when absent, so a missing code can't be told apart from a zero one.
     */
    private int error_code;
    /**
     * Returned as stored and null when the reply had no result. Each row also has its own String
     * field named result, which is a different thing from this list.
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
         * currencyF : CNY
         * currencyF_Name : 人民币
         * currencyT : USD
         * currencyT_Name : 美元
         * currencyFD : 1
         * exchange : 0.1400
         * result : 0.1400
         * updateTime : 2024-01-01 10:00:00
         */
        private String currencyF;
        private String currencyF_Name;
        private String currencyT;
        private String currencyT_Name;
        private String currencyFD;
        /**
         * Text such as "0.1400" from the sample above. Double.parseDouble turns that into 0.14 but
         * throws NumberFormatException on empty or non-numeric text, so handle that case before
         * doing any arithmetic.
         */
        private String exchange;
        /**
         * Also text, so it needs the same parsing and failure handling as exchange before it can
         * be computed with.
         */
        private String result;
        private String updateTime;

        public String getCurrencyF() {
            return currencyF;
        }

        public void setCurrencyF(String currencyF) {
            this.currencyF = currencyF;
        }

        public String getCurrencyF_Name() {
            return currencyF_Name;
        }

        public void setCurrencyF_Name(String currencyF_Name) {
            this.currencyF_Name = currencyF_Name;
        }

        public String getCurrencyT() {
            return currencyT;
        }

        public void setCurrencyT(String currencyT) {
            this.currencyT = currencyT;
        }

        public String getCurrencyT_Name() {
            return currencyT_Name;
        }

        public void setCurrencyT_Name(String currencyT_Name) {
            this.currencyT_Name = currencyT_Name;
        }

        public String getCurrencyFD() {
            return currencyFD;
        }

        public void setCurrencyFD(String currencyFD) {
            this.currencyFD = currencyFD;
        }

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
