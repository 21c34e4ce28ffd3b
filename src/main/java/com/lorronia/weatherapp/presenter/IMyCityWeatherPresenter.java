/*
 * Receives forecasts for the user's saved cities as a single list of WeatherForecastCallback
 * objects, or a failure reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.WeatherForecastCallback;

import java.util.List;

/**
 * FileName: IMyCityWeatherPresenter
 * Description: 获取我的城市天气结果回调
 */

public interface IMyCityWeatherPresenter {
    void getForecastSuccsee(List<WeatherForecastCallback> dataBeanList);
    void getForecastFail(String reison);

}
