/*
 * Success callback may throw ParseException for the caller to handle; failure receives a message.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.AllHuiLvEntity;

import java.text.ParseException;

public interface IAllHuiLvModel {
    void getHuiLvSuccess(AllHuiLvEntity allHuiLvEntity) throws ParseException;
    void getHuiLvFail(String msg);
}
