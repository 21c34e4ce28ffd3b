/*
 * Keeps a context and a view callback and implements the weather-model callbacks. As shown, start
 * and all four callbacks have empty bodies, so calling them changes nothing and the view is never
 * notified.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.model.IWeatherForecastModel;
import com.lorronia.weatherapp.model.WeatherForecastModel;

import java.util.List;

public class MyCityWeatherPresenter extends BasePresenter implements IWeatherForecastModel {
    private Context context ;
    private IMyCityWeatherPresenter iMyCityWeatherPresenter ;
    /**
     * Public and not assigned anywhere in this class, so it stays null unless it is set from
     * outside.
     */
    public   WeatherForecastModel weatherForecastModel ;
    public MyCityWeatherPresenter(Context context, IMyCityWeatherPresenter iMyCityWeatherPresenter) {
        super(context);
        this.context = context ;
        this.iMyCityWeatherPresenter = iMyCityWeatherPresenter ;

    }


    public void start(List<MyCityListCallback.DataBean> data){

    }

    @Override
    public void getRealTimeWeatherSuccess(RealTimeEntity realTimeEntity) {

    }

    @Override
    public void getRealTimeWeatherError(String msg) {

    }

    @Override
    public void getDaysWeatherSuccess(DaysWeatherEntity daysWeatherEntity) {

    }

    @Override
    public void getDaysWeatherError(String msg) {

    }
}
