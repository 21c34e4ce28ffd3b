/*
 * Relays ad-status lookups between a caller and AdstatusModel. The caller asks for all statuses or
 * for one status by id. The model answers through this object's IAdstatusModel methods, and each
 * answer is passed unchanged to the IAdstatusPresenter given at construction. The model is built
 * in the constructor with this presenter as its listener, so requests can be made right after
 * construction.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.model.AdstatusModel;
import com.lorronia.weatherapp.model.IAdstatusModel;

public class AdStatusPresenter extends BasePresenter implements IAdstatusModel {
    private AdstatusModel adstatusModel;
    private IAdstatusPresenter iAdstatusPresenter;
    private Context context;

    public AdStatusPresenter(Context context, IAdstatusPresenter iAdstatusPresenter) {
        super(context);
        this.iAdstatusPresenter = iAdstatusPresenter;
        this.context = context;
        // Passing this lets the model report back through the four overrides below.
        adstatusModel = new AdstatusModel(context, this);
    }
    public  void getAllAdstauts(){
        adstatusModel.getADStatus();
    }
    public void getAdstautByID(String id){
        adstatusModel.getADStatusByid(id);
    }

    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback adViewStatus) {
        iAdstatusPresenter.getALLAdstatusSuccess(adViewStatus);
    }

    @Override
    public void getALLAdstatusFail(String reison) {
        iAdstatusPresenter.getALLAdstatusFail(reison);
    }

    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback adViewStausByid) {
        iAdstatusPresenter.getAdstatusSuccess(adViewStausByid);
    }

    @Override
    public void getAdstatusFail(String reison) {
        iAdstatusPresenter.getAdstatusFail(reison);
    }
}
