/*
 * Connects a city-search screen to CityModel: getCityList searches by name and getHotCityList
 * fetches the hot-city list. The model's four result callbacks are forwarded one-to-one to the
 * ICityPresenter given at construction. The two requests report through separate success and fail
 * methods, so a caller can run both and tell the answers apart.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.HotCityEntity;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;
import com.lorronia.weatherapp.model.CityModel;
import com.lorronia.weatherapp.model.ICityModel;

public class CityPresenter extends BasePresenter implements ICityModel {
    private Context context;
    private ICityPresenter iCityPresenter;
    private CityModel cityModel;

    public CityPresenter(Context context, ICityPresenter iCityPresenter) {
        super(context);
        this.iCityPresenter = iCityPresenter;
        this.context = context;
        cityModel = new CityModel(context, this);
    }

    /**
     * cityName goes straight to the model; results return through getCityListSuccess or
     * getCityListFail.
     */
    public void getCityList(String cityName) {
        cityModel.getCityList(cityName);
    }
    public void getHotCityList(){
        cityModel.getHotCityList();
    }

    @Override
    public void getCityListSuccess(SearchCityCallBcak searchCityCallBcak) {
        iCityPresenter.getCityListSuccess(searchCityCallBcak);
    }

    @Override
    public void getCityListFail(String reison) {
        iCityPresenter.getCityListFail(reison);
    }

    @Override
    public void getHotCityListSuccess(HotCityEntity  hotCitysList) {
        iCityPresenter.getHotCityListSuccess(hotCitysList);
    }

    @Override
    public void getHotCityListFail(String reison) {
        iCityPresenter.getHotCityListFail(reison);
    }
}
