/*
 * CurrencyModel catches a ParseException thrown from the success method and reports it through the
 * fail method.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.CurrencyEntity;

import java.text.ParseException;

public interface ICurrencyModel {
    void getCurrencysSuccess(CurrencyEntity currencyEntity) throws ParseException;
    void getCurrencysFail(String msg);
}
