/*
 * CurrencyPresenter sends every CurrencyEntity from the model to getCurrencysSuccess without
 * checking an error code.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.CurrencyEntity;

import java.text.ParseException;

/**
 * 获取汇率结果回调通知
 */

public interface ICurrencyPresenter {
    void getCurrencysSuccess(CurrencyEntity currencyEntity) throws ParseException;
    void getCurrencysFail(String reison);
}
