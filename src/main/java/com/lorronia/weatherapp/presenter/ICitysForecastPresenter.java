/*
 * CitysForecastPresenter fills these from the model's getMyCityList callbacks, passing the
 * forecast list or reason unchanged.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.WeatherForecastCallback;

import java.util.List;

/**
 * 获取多城市天气得的结果回调通知
 */

public interface ICitysForecastPresenter {
    void getCitysForecastSuccess(List<WeatherForecastCallback> forecastList);
    void getCitysForecastFail(String reison);
}
