/*
 * Callback pair for a life-index request: success delivers a list of LifeServerEntity items, and
 * failure delivers a reason string.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.LifeServerEntity;

import java.util.List;

/**
 * FileName: IMoreLifeServerPresenter
 * Description: 获取生活指数结果回调通知
 */

public interface IMoreLifeServerPresenter {
    void getLifeServerListSuccess(List<LifeServerEntity> dataBeanList);
    void getLifeServerListFail(String reison);
}
