/*
 * Holds a short-term precipitation reply as a status code and one message string under result.
 * Status is 0 when absent, and result or msg is null when missing, so callers check both before
 * showing the text.
 */
package com.lorronia.weatherapp.entity;

/**
 * 短时降水预报 (high_res/v001/nowcasting): result.msg
 */
public class NowCastingEntity {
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
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
