/*
 * Two independent result pairs, one for real-time conditions and one for multi-day weather, each
 * reporting an entity or an error string.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.RealTimeEntity;

public interface ITodayWeatherPresenter {
    void getRealTimeWeatherSuccess(RealTimeEntity realTimeEntity);
    void getRealTimeWeatherError(String error);
    void getDaysWeatherSuccess(DaysWeatherEntity daysTopWeatherEntity);
    void getDaysWeatherError(String error);
}
