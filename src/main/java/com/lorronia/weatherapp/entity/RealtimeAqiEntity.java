/*
 * Holds an air-quality reply: a status code and a result whose realtimeAqi part has a numeric
 * index and a level text. Readers null-check result and then realtimeAqi before reading either
 * value.
 */
package com.lorronia.weatherapp.entity;

/**
 * 实况空气质量 (air/v001/aqi): result.realtimeAqi
 */
public class RealtimeAqiEntity {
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
        private RealtimeAqiBean realtimeAqi;

        public RealtimeAqiBean getRealtimeAqi() {
            return realtimeAqi;
        }

        public void setRealtimeAqi(RealtimeAqiBean realtimeAqi) {
            this.realtimeAqi = realtimeAqi;
        }

        public static class RealtimeAqiBean {
            /**
             * A double, so showing it as a whole number needs a choice: (int) 57.6 gives 57, while
             * Math.round(57.6) gives 58.
             */
            private double aqi;
            private String aqi_level;

            public double getAqi() {
                return aqi;
            }

            public void setAqi(double aqi) {
                this.aqi = aqi;
            }

            public String getAqi_level() {
                return aqi_level;
            }

            public void setAqi_level(String aqi_level) {
                this.aqi_level = aqi_level;
            }
        }
    }
}
