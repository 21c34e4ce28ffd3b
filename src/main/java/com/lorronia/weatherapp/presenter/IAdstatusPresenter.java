/*
 * Caller-side callbacks for AdStatusPresenter: one success/fail pair for the all-ads status
 * request and one for the status lookup by id.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;

public interface IAdstatusPresenter {
    void  getALLAdstatusSuccess(AdViewStatusCallback adViewStatus);
    void  getALLAdstatusFail(String reison);


    void getAdstatusSuccess(AdViewStausByidCallback adViewStausByid);
    void getAdstatusFail(String reison);

}
