/*
 * Callback pair for two ad-status lookups, one for all entries and one for a single entry, each
 * with a success and a failure method.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;

public interface IAdstatusModel {
    void getALLAdstatusSuccess(AdViewStatusCallback adViewStatusCallback);
    void getALLAdstatusFail(String error_msg);
    void getAdstatusSuccess(AdViewStausByidCallback adViewStausByidCallback);
    void getAdstatusFail(String msg);
}
