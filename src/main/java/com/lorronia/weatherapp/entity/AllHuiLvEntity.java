/*
 * Exchange-rate list answer: reason and error_code for the call, and a result holding an update
 * text plus rows given as lists of strings.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 常用汇率列表 返回实体; 每行: [名称, 单位, 现汇买入, 现钞买入, 现钞卖出, 中行折算价]
 */
public class AllHuiLvEntity {

    private String reason;
    private int error_code;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Kept as text and not parsed here.
         */
        private String update;
        /**
         * Rows are positional, so read them by index: row.get(0) is the name and row.get(5) is the
         * 中行折算价. Rates are text and must be parsed before any arithmetic.
         */
        private List<List<String>> list;

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public List<List<String>> getList() {
            return list;
        }

        public void setList(List<List<String>> list) {
            this.list = list;
        }
    }
}
