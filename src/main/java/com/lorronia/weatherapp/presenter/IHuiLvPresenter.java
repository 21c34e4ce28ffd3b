/*
 * HuiLvPresenter calls getHuiLvSuccess only for error_code 0; nonzero codes arrive at getHuiLvFail
 * with the entity's reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.HuiLvEntity;

import java.text.ParseException;

/**
 * 获取汇率结果回调通知
 */

public interface IHuiLvPresenter {
    void getHuiLvSuccess(HuiLvEntity huiLvEntity) throws ParseException;
    void getHuiLvFail(String reison);
}
