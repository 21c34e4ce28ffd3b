/*
 * Receives the result of resolving a location: a SearchLocationEntity on success, otherwise a
 * failure reason string.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.SearchLocationEntity;

/**
 * FileName: ISearchLocationPresenter
 * Description: 获取定位地址得结果回调
 */

public interface ISearchLocationPresenter {
    void getSearchLocationSuccess(SearchLocationEntity searchLocationEntity);
    void getSearchLocationFail(String reison);
}
