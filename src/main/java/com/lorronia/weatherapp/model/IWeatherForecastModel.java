/*
 * Callbacks for two separate requests, real-time weather and multi-day weather, each reported as
 * success or error.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.RealTimeEntity;

public interface IWeatherForecastModel {
    void getRealTimeWeatherSuccess(RealTimeEntity realTimeEntity);
    void getRealTimeWeatherError(String error_msg);
    void getDaysWeatherSuccess(DaysWeatherEntity daysWeatherEntity);
    void getDaysWeatherError(String error_msg);
}
