/*
 * HistoryTodayModel turns a ParseException thrown by the success method into a call to the fail
 * method.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.HistoryTodayEntity;

import java.text.ParseException;

public interface IHistoryTodayModel {
    void getHistoryTodaySuccess(HistoryTodayEntity historyTodayEntity) throws ParseException;
    void getHistoryTodayFail(String msg);
}
