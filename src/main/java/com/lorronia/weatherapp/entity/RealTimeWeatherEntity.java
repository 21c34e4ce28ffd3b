/*
 * Holds a current-conditions reply: a status code and a result whose realtime part carries
 * condition text, temperature, an rh integer and wind direction and class. Readers go
 * getResult().getRealtime() and must null-check both steps, since either is null when the reply
 * lacks it.
 */
package com.lorronia.weatherapp.entity;

/**
 * 实况天气 (weather/v001/now): result.realtime
 */
public class RealTimeWeatherEntity {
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
        private RealtimeBean realtime;

        public RealtimeBean getRealtime() {
            return realtime;
        }

        public void setRealtime(RealtimeBean realtime) {
            this.realtime = realtime;
        }

        public static class RealtimeBean {
            private String text;
            /**
             * A double, so a reply value like 23.6 keeps its fraction. Display code must round or
             * format it, and an absent value reads as 0.0.
             */
            private double temp;
            /**
             * 0 when the reply lacks it, which can't be told apart from a real zero.
             */
            private int rh;
            private String wind_dir;
            /**
             * Wind class is kept as text rather than a number, so it can only be shown as received
             * unless parsed first.
             */
            private String wind_class;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public double getTemp() {
                return temp;
            }

            public void setTemp(double temp) {
                this.temp = temp;
            }

            public int getRh() {
                return rh;
            }

            public void setRh(int rh) {
                this.rh = rh;
            }

            public String getWind_dir() {
                return wind_dir;
            }

            public void setWind_dir(String wind_dir) {
                this.wind_dir = wind_dir;
            }

            public String getWind_class() {
                return wind_class;
            }

            public void setWind_class(String wind_class) {
                this.wind_class = wind_class;
            }
        }
    }
}
