/*
 * Drives city deletion through MyCityModel and reports the result to the IDelMyCityPresenter
 * supplied at construction. It also exposes getMyCityList on the same model, but its list
 * callbacks are empty, so list results are not forwarded by this class; only delCitySuccess and
 * delCityFail reach the caller.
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
 * 删除城市
 */

public class DelMyCityPresenter extends BasePresenter implements IMyCityModel {
    private IDelMyCityPresenter iDelMyCityPresenter;
    private MyCityModel myCityModel;
    private Context context;

    public DelMyCityPresenter(Context context, IDelMyCityPresenter iDelMyCityPresenter) {
        super(context);
        this.iDelMyCityPresenter = iDelMyCityPresenter;
        this.context = context;
        // The model reports every outcome to this object, which is why it implements all six
        // IMyCityModel methods.
        myCityModel = new MyCityModel(context, this);
    }
    public void getMyCityList(){
        myCityModel.getMyCityList();
    }
    /**
     * cityId comes before status, as the model takes them. Both are Strings,
     * so swapping them still compiles.
     */
    public void delMyCity(String cityId, String status){
        myCityModel.delMyCity(cityId,status);
    }

    /**
     * Add results have no bearing on deletion and are dropped here.
     */
    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {

    }

    @Override
    public void addCityFail(String reison) {

    }

    /**
     * Empty, so a result from getMyCityList stops here.
     */
    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {

    }

    @Override
    public void getMyCityListFail(String reison) {

    }

    @Override
    public void delCitySuccess(DelCityCallback  delCityCallback) {
        iDelMyCityPresenter.delCitySuccess(delCityCallback);
    }

    @Override
    public void delCityFail(String reison) {
        iDelMyCityPresenter.delCityFail(reison);
    }
}
