/*
 * DelMyCityPresenter forwards only the model's delete results here, either the success entity or a
 * failure reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.DelCityCallback;

/**
 * 删除城市的结果回调通知
 */

public interface IDelMyCityPresenter {
    void delCitySuccess(DelCityCallback delCityCallback);
    void delCityFail(String reison);

}
