/*
 * Asks CheckUpdateModel whether a newer app version exists for the given versionCode. The model's
 * success or failure reply is passed unchanged to the ICheckUpdatePresenter supplied at
 * construction.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.CheckVersionCallback;
import com.lorronia.weatherapp.model.CheckUpdateModel;
import com.lorronia.weatherapp.model.ICheckUpdateModel;

public class CheckUpdatePresenter extends BasePresenter implements ICheckUpdateModel {
    private CheckUpdateModel checkUpdateModel;
    private ICheckUpdatePresenter iCheckUpdatePresenter;

    private Context context;

    public CheckUpdatePresenter(Context context, ICheckUpdatePresenter iCheckUpdatePresenter) {
        super(context);
        this.context = context;
        this.iCheckUpdatePresenter = iCheckUpdatePresenter;
        checkUpdateModel=new CheckUpdateModel(context,this);
    }
    /**
     * versionCode is handed to the model as is; the answer arrives later through
     * checkVersionSuccess or checkVersionFail, not as a return value.
     */
    public void checkAppVersion(int versionCode){
        checkUpdateModel.checkAppVersion(versionCode);
    }
    @Override
    public void checkVersionSuccess(CheckVersionCallback checkVersionCallback) {
        iCheckUpdatePresenter.checkVersionSuccess(checkVersionCallback);
    }

    @Override
    public void checkVersionFail(String reison) {
        iCheckUpdatePresenter.checkVersionFail(reison);

    }
}
