/*
 * Loads the currency list through CurrencyModel and forwards the model's reply to the
 * ICurrencyPresenter given at construction. Unlike the exchange-rate presenters, it does not
 * inspect an error code: every CurrencyEntity the model delivers goes to getCurrencysSuccess, and
 * only the model's own failure path reaches getCurrencysFail.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.CurrencyEntity;
import com.lorronia.weatherapp.entity.MyHuilvEntity;
import com.lorronia.weatherapp.model.CurrencyModel;
import com.lorronia.weatherapp.model.ICurrencyModel;

import java.text.ParseException;
import java.util.List;

public class CurrencyPresenter extends BasePresenter implements ICurrencyModel {
    private CurrencyModel currencyModel;
    private ICurrencyPresenter iCurrencyPresenter;
    private Context context;
    private List<MyHuilvEntity> myHuilvEntityList;
    private List<Object> huilvList;


    public CurrencyPresenter(Context context, ICurrencyPresenter iCurrencyPresenter) {
        super(context);
        this.iCurrencyPresenter=iCurrencyPresenter;
        this.context=context;
        currencyModel=new CurrencyModel(context,this);
    }
    public void getCurrencyList(){
        currencyModel.start();
    }

    @Override
    public void getCurrencysSuccess(CurrencyEntity currencyEntity) throws ParseException {
                // A ParseException thrown by the caller's handler is declared here and so passes
                // back to the model.
                iCurrencyPresenter.getCurrencysSuccess(currencyEntity);

    }

    @Override
    public void getCurrencysFail(String reison) {
        iCurrencyPresenter.getCurrencysFail(reison);

    }
}
