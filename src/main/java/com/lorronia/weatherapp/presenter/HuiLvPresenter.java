/*
 * Fetches the exchange rate between two currencies through HuiLvModel and checks the reply before
 * passing it on. An entity with error_code 0 goes to getHuiLvSuccess; any other code becomes a
 * failure carrying the entity's reason. Failures reported by the model go straight to
 * getHuiLvFail, so the caller sees one failure path for both kinds.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.HuiLvEntity;
import com.lorronia.weatherapp.entity.MyHuilvEntity;
import com.lorronia.weatherapp.model.HuiLvModel;
import com.lorronia.weatherapp.model.IHuiLvModel;

import java.text.ParseException;
import java.util.List;

public class HuiLvPresenter extends BasePresenter implements IHuiLvModel {
    private HuiLvModel huiLvModel;
    private IHuiLvPresenter iHuiLvPresenter;
    private Context context;
    private List<MyHuilvEntity> myHuilvEntityList;
    private List<Object> huilvList;


    public HuiLvPresenter(Context context, IHuiLvPresenter iHuiLvPresenter) {
        super(context);
        this.iHuiLvPresenter=iHuiLvPresenter;
        this.context=context;
        huiLvModel=new HuiLvModel(context,this);
    }
    /**
     * from and to are forwarded to the model in that order, unchecked.
     */
    public void getHuiLv(String from,String to){
        huiLvModel.start(from,to);
    }


    @Override
    public void getHuiLvSuccess(HuiLvEntity huiLvEntity) throws ParseException {
        if (huiLvEntity.getError_code() ==0) {
            iHuiLvPresenter.getHuiLvSuccess(huiLvEntity);
        }else {
            iHuiLvPresenter.getHuiLvFail(huiLvEntity.getReason());
        }
    }

    @Override
    public void getHuiLvFail(String reison) {
        iHuiLvPresenter.getHuiLvFail(reison);
    }
}
