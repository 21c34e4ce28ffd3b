/*
 * Success and failure callbacks for three operations on the user's saved cities: listing, deleting
 * and adding.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.MyCityListCallback;

public interface IMyCityModel {
    void getMyCityListSuccess(MyCityListCallback myCityListCallback);
    void getMyCityListFail(String error_msg);
    void delCitySuccess(DelCityCallback delCityCallback);
    void delCityFail(String msg);
    void addCitySuccess(AddCityCallback addCityCallback);
    void addCityFail(String msg);
}
