/*
 * Receives CheckUpdatePresenter's version-check result, either the CheckVersionCallback or a
 * failure reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.CheckVersionCallback;

public interface ICheckUpdatePresenter {
    void checkVersionSuccess(CheckVersionCallback checkVersionCallback);
    void checkVersionFail(String reison);
}
