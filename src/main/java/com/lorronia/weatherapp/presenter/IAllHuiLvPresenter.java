/*
 * AllHuiLvPresenter calls getHuiLvSuccess only for error_code 0, and routes nonzero codes and
 * model failures to getHuiLvFail.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.AllHuiLvEntity;

import java.text.ParseException;

/**
 * 获取汇率结果回调通知
 */

public interface IAllHuiLvPresenter {
    void getHuiLvSuccess(AllHuiLvEntity allHuiLv) throws ParseException;
    void getHuiLvFail(String reison);
}
