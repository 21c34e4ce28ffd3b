/*
 * Receives the result of a version check, either the parsed reply or an error message.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.CheckVersionCallback;

public interface ICheckUpdateModel {
    void checkVersionSuccess(CheckVersionCallback checkVersionCallback);
    void checkVersionFail(String msg);
}
