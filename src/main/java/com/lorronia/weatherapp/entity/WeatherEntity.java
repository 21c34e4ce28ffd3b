package com.lorronia.weatherapp.entity;

/**
 * 天气实体; only its alert type is named (CityWeatherFragment).
 */
public class WeatherEntity {

    public static class ResultBean {

        public static class AlertBean {
        }
    }
}
