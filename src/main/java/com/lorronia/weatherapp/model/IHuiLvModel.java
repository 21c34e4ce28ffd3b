/*
 * HuiLvModel turns a ParseException thrown by the success method into a fail call.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.HuiLvEntity;

import java.text.ParseException;

public interface IHuiLvModel {
    void getHuiLvSuccess(HuiLvEntity huiLvEntity) throws ParseException;
    void getHuiLvFail(String msg);
}
