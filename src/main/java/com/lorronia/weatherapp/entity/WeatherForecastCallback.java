/*
 * Plain mutable holder that carries one int sort value, one DaysWeatherEntity and a city name
 * together. The constructor sets all three, and each getter or setter reads or replaces one field
 * without checks, so a null entity or city name is kept exactly as given.
 */
package com.lorronia.weatherapp.entity;

/**
 * 天气预测回调模型
 */
public class WeatherForecastCallback {

    int sort;
    DaysWeatherEntity daysWeatherEntity;
    String cityName;

    public WeatherForecastCallback(int sort, DaysWeatherEntity daysWeatherEntity, String cityName) {
        this.sort = sort;
        this.daysWeatherEntity = daysWeatherEntity;
        this.cityName = cityName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public DaysWeatherEntity getDaysWeatherEntity() {
        return daysWeatherEntity;
    }

    public void setDaysWeatherEntity(DaysWeatherEntity daysWeatherEntity) {
        this.daysWeatherEntity = daysWeatherEntity;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
