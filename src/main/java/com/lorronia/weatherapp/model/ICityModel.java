/*
 * Callbacks for two lookups, a city search and the hot-city list, each with separate success and
 * failure methods carrying a message.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.HotCityEntity;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;

public interface ICityModel {
    void getCityListSuccess(SearchCityCallBcak citylist);
    void getCityListFail(String error_msg);
    void getHotCityListSuccess(HotCityEntity hotCityEntity);
    void getHotCityListFail(String msg);
}
