/*
 * Receives the result of a saved-city list request, as a MyCityListCallback or as a failure
 * reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.MyCityListCallback;

/**
 * 获取我的城市列表的结果回调通知
 */

public interface IMyCityListPresenter {
    void getMyCityListSuccess(MyCityListCallback myCityListCallback);
    void getMyCityListFail(String reison);

}
