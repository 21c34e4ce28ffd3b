/*
 * Loads the saved city list through MyCityModel and relays the outcome to a view callback. The
 * constructor builds the model with this presenter as its listener, so getMyCityList only starts
 * the request. The result comes back through getMyCityListSuccess or getMyCityListFail, and each
 * is forwarded unchanged.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.model.IMyCityModel;
import com.lorronia.weatherapp.model.MyCityModel;

public class MyCityPresenter extends BasePresenter implements IMyCityModel{
    private IMyCityListPresenter iMyCityListPresenter ;
    private MyCityModel myCityModel ;
    private Context context;

    public MyCityPresenter(Context context, IMyCityListPresenter iMyCityListPresenter) {
        super(context);
        this.iMyCityListPresenter = iMyCityListPresenter ;
        this.context = context ;
        // Created after the other fields are set, so the model gets a fully set-up listener; one
        // model per presenter serves every request.
        myCityModel = new MyCityModel(context,this);
    }

    public void getMyCityList(){
        myCityModel.getMyCityList();
    }



    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
          iMyCityListPresenter.getMyCityListSuccess(myCityListCallback);
    }

    @Override
    public void getMyCityListFail(String msg) {
        iMyCityListPresenter.getMyCityListFail(msg);
    }

    /**
     * Add and delete results are received but not forwarded, so the view hears only list results.
     */
    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {

    }

    @Override
    public void addCityFail(String msg) {

    }

    @Override
    public void delCitySuccess(DelCityCallback delCityCallback) {

    }

    @Override
    public void delCityFail(String msg) {

    }
}
