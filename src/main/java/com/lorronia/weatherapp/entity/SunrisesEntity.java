/*
 * Holds a sunrise/sunset reply: a status code and a result with a list of entries, each holding a
 * sunrise string and a sunset string. Readers go getResult().getSunrises() and pick entries by
 * index. The list is returned as stored and may be null.
 */
package com.lorronia.weatherapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 日出日落 (lives_geo/v001/sun): result.sunrises, HH:mm
 */
public class SunrisesEntity {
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

    /**
     * Serializable, unlike the outer class, so the result and its entries can be passed as an
     * Intent or Bundle extra.
     */
    public static class ResultBean implements Serializable {
        private List<SunrisesBean> sunrises;

        public List<SunrisesBean> getSunrises() {
            return sunrises;
        }

        public void setSunrises(List<SunrisesBean> sunrises) {
            this.sunrises = sunrises;
        }

        public static class SunrisesBean implements Serializable {
            /**
             * Times stay as text. To compare them or get day length, parse both first; for
             * example, 06:10 and 18:40 give 12 h 30 min.
             */
            private String sunrise;
            private String sunset;

            public String getSunrise() {
                return sunrise;
            }

            public void setSunrise(String sunrise) {
                this.sunrise = sunrise;
            }

            public String getSunset() {
                return sunset;
            }

            public void setSunset(String sunset) {
                this.sunset = sunset;
            }
        }
    }
}
