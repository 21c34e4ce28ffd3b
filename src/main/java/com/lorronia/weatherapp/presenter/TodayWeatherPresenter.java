/*
 * Forwards weather results for one city to a view callback. start and getDaysForecast each hand a
 * city record to a new WeatherForecastModel built with this presenter as listener. The model
 * answers through the four callbacks here, and each is passed on unchanged. NotificationServer
 * uses the start path.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.model.IWeatherForecastModel;
import com.lorronia.weatherapp.model.WeatherForecastModel;

public class TodayWeatherPresenter extends BasePresenter implements IWeatherForecastModel {
    private Context context ;
    public ITodayWeatherPresenter iTodayWeatherPresenter ;
    public WeatherForecastModel weatherForecastModel ;
    public TodayWeatherPresenter(Context context, ITodayWeatherPresenter iTodayWeatherPresenter) {
        super(context);
        this.context = context ;
        this.iTodayWeatherPresenter = iTodayWeatherPresenter ;
    }

    /**
     * A new model replaces the field on every call, so the field refers only to the latest one. It
     * is assigned before use, so the call never sees a null field.
     */
    public void start(MyCityListCallback.DataBean dataBean){
        weatherForecastModel = new WeatherForecastModel(context,this);
        weatherForecastModel.start(dataBean);
    }

    /**
     * Same pattern as start. Calling both in turn leaves the field pointing at the model from the
     * second call.
     */
    public void getDaysForecast(MyCityListCallback.DataBean dataBean) {
        weatherForecastModel = new WeatherForecastModel(context,this);
        weatherForecastModel.getDaysForecast(dataBean);
    }

    @Override
    public void getRealTimeWeatherSuccess(RealTimeEntity realTimeEntity) {
        iTodayWeatherPresenter.getRealTimeWeatherSuccess(realTimeEntity);
    }

    @Override
    public void getRealTimeWeatherError(String msg) {
        iTodayWeatherPresenter.getRealTimeWeatherError(msg);
    }

    @Override
    public void getDaysWeatherSuccess(DaysWeatherEntity daysWeatherEntity) {
        iTodayWeatherPresenter.getDaysWeatherSuccess(daysWeatherEntity);
    }

    @Override
    public void getDaysWeatherError(String msg) {
        iTodayWeatherPresenter.getDaysWeatherError(msg);
    }
}
