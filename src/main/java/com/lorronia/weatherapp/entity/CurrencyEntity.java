/*
 * Currency-list answer: reason and error_code for the call, and result.list with one name and code
 * per currency.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * 货币列表 返回实体
 */
public class CurrencyEntity {

    private String reason;
    /**
     * An int, so it reads 0 both when the answer sends 0 and when the field is never set.
     */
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
         * May be null. Entries keep the order the answer gives.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * name : 人民币
             * code : CNY
             */
            private String name;
            /**
             * Code and name are separate strings, and nothing here checks that they belong
             * together.
             */
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
