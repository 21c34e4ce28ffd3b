/*
 * Listener for CitysForecastModel. Success can fire several times, each time with the growing list
 * of finished cities.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.WeatherForecastCallback;

import java.util.List;

public interface ICitysForecastModel {
    void getMyCityListSuccess(List<WeatherForecastCallback> weatherForecastCallbackList);

    void getMyCityListFail(String error_msg);
}
