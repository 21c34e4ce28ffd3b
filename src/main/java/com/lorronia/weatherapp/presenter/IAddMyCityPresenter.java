/*
 * Caller-side callbacks through which AddMyCityPresenter reports an add-city result or failure
 * reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.AddCityCallback;

/**
 * 添加城市的结果回调通知
 */

public interface IAddMyCityPresenter {
    void addCitySuccess(AddCityCallback addCityCallback);
    void addCityFail(String reison);

}
