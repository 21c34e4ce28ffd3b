/*
 * Adds a city to the user's list by handing cityId, address, status and isBig to MyCityModel, then
 * reports the outcome to the IAddMyCityPresenter passed in. It implements the whole IMyCityModel
 * listener, but only the add-city results are forwarded; list and delete results arriving here are
 * dropped.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.model.IMyCityModel;
import com.lorronia.weatherapp.model.MyCityModel;

/**
 * 添加城市
 */

public class AddMyCityPresenter extends BasePresenter implements IMyCityModel {
    private IAddMyCityPresenter iAddMyCityPresenter;
    private MyCityModel myCityModel;
    private Context context;
    public AddMyCityPresenter(Context context, IAddMyCityPresenter iAddMyCityPresenter) {
        super(context);
        this.iAddMyCityPresenter=iAddMyCityPresenter;
        this.context=context;
        // The model reports back through this object, so its callbacks land in the overrides
        // below.
        myCityModel=new MyCityModel(context,this);
    }
    public void addMyCity(String cityId,String address,int status,int isBig){
        myCityModel.addMyCity(cityId,address,status,isBig);
    }

    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {
        iAddMyCityPresenter.addCitySuccess(addCityCallback);
    }

    @Override
    public void addCityFail(String reison) {
        iAddMyCityPresenter.addCityFail(reison);
    }

    /**
     * Left empty because this presenter only relays add results, so a list result reaching it has
     * no effect.
     */
    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {

    }

    @Override
    public void getMyCityListFail(String reison) {

    }

    @Override
    public void delCitySuccess(DelCityCallback delCityCallback) {

    }

    @Override
    public void delCityFail(String reison) {

    }
}
