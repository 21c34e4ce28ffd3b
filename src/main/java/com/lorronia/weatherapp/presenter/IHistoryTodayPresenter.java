/*
 * HistoryTodayPresenter passes the entity or reason here unchanged; a ParseException thrown by the
 * success handler propagates back.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.HistoryTodayEntity;

import java.text.ParseException;

/**
 * 获取历史上的今天
 */

public interface IHistoryTodayPresenter {
    void getHistoryTodaySuccess(HistoryTodayEntity historyTodayEntity) throws ParseException;
    void getHistoryTodayFail(String reison);
}
