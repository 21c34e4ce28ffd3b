/*
 * Fetches the full exchange-rate set through AllHuiLvModel and sorts the model's reply into
 * success or failure for the IAllHuiLvPresenter caller. A reply that arrives but carries a nonzero
 * error code is turned into a failure using the entity's reason, so callers see success only for
 * error_code 0.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.AllHuiLvEntity;
import com.lorronia.weatherapp.entity.MyHuilvEntity;
import com.lorronia.weatherapp.model.AllHuiLvModel;
import com.lorronia.weatherapp.model.IAllHuiLvModel;

import java.text.ParseException;
import java.util.List;

public class AllHuiLvPresenter extends BasePresenter implements IAllHuiLvModel {
    private AllHuiLvModel huiLvModel;
    private IAllHuiLvPresenter iHuiLvPresenter;
    private Context context;
    private List<MyHuilvEntity> myHuilvEntityList;
    private List<Object> huilvList;


    public AllHuiLvPresenter(Context context, IAllHuiLvPresenter iHuiLvPresenter) {
        super(context);
        this.iHuiLvPresenter=iHuiLvPresenter;
        this.context=context;
        huiLvModel=new AllHuiLvModel(context,this);
    }
    public void getHuiLv(){
        huiLvModel.start();
    }


    @Override
    public void getHuiLvSuccess(AllHuiLvEntity allHuiLvEntity) throws ParseException {
        // Example: error_code 0 passes the entity on, while error_code 1 sends getReason() to
        // getHuiLvFail instead. A ParseException from the caller's handler propagates back to the
        // model.
        if (allHuiLvEntity.getError_code() ==0) {
            iHuiLvPresenter.getHuiLvSuccess(allHuiLvEntity);
        }else {
            iHuiLvPresenter.getHuiLvFail(allHuiLvEntity.getReason());
        }
    }

    @Override
    public void getHuiLvFail(String reison) {
        iHuiLvPresenter.getHuiLvFail(reison);
    }
}
