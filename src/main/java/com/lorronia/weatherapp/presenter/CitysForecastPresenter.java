/*
 * Requests forecasts for several saved cities at once. The caller passes the city entries from a
 * MyCityListCallback and CitysForecastModel fetches them. The resulting list of
 * WeatherForecastCallback objects, or a failure reason, is handed to the ICitysForecastPresenter.
 * The model's getMyCityList callbacks are renamed here to the caller's getCitysForecast methods.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.lorronia.weatherapp.model.CitysForecastModel;
import com.lorronia.weatherapp.model.ICitysForecastModel;

import java.util.List;

public class CitysForecastPresenter extends BasePresenter implements ICitysForecastModel {
    private ICitysForecastPresenter iCitysForecastPresenter;
    private Context context;
    private CitysForecastModel citysForecastModel;

    public CitysForecastPresenter(Context context, ICitysForecastPresenter iCitysForecastPresenter) {
        super(context);
        this.context = context;
        this.iCitysForecastPresenter = iCitysForecastPresenter;
        citysForecastModel = new CitysForecastModel(context, this);
    }
    /**
     * The list goes to the model as is, with no null or empty check in this method.
     */
    public void  startCitysForecast(List<MyCityListCallback.DataBean> data){
        citysForecastModel.startMyciyts(data);
    }

    @Override
    public void getMyCityListSuccess(List<WeatherForecastCallback> myForecastList) {
        iCitysForecastPresenter.getCitysForecastSuccess(myForecastList);
    }



    @Override
    public void getMyCityListFail(String reison) {
        iCitysForecastPresenter.getCitysForecastFail(reison);
    }
}
