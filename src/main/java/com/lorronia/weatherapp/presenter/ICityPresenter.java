/*
 * Receives CityPresenter's results: separate success and fail methods for the name search and for
 * the hot-city list.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.HotCityEntity;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;

public interface ICityPresenter {
    void getCityListSuccess(SearchCityCallBcak searchCityCallBcak);
    void getCityListFail(String reison);
    void getHotCityListSuccess(HotCityEntity hotCitysList);
    void getHotCityListFail(String reison);

}
