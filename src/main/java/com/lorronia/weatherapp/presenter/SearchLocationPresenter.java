/*
 * Resolves a location from a longitude and latitude. startSearch hands the coordinates to
 * SearchLocationModel, which reports back to this presenter, and each result is forwarded
 * unchanged to the view callback. The model is built once in the constructor with this presenter
 * as listener and is reused for every search.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.SearchLocationEntity;
import com.lorronia.weatherapp.model.ISearchLocationModel;
import com.lorronia.weatherapp.model.SearchLocationModel;

public class SearchLocationPresenter extends BasePresenter implements ISearchLocationModel {
    private Context context ;
    /**
     * Public field; whichever object it holds when the model answers receives the result.
     */
    public ISearchLocationPresenter iSearchLocationPresenter ;
    public SearchLocationModel searchLocationModel ;
    public SearchLocationPresenter(Context context, ISearchLocationPresenter iSearchLocationPresenter) {
        super(context);
        this.context = context ;
        this.iSearchLocationPresenter = iSearchLocationPresenter ;
        searchLocationModel = new SearchLocationModel(context,this);
    }

    /**
     * longitude and latitude are passed through unchecked, so empty or null values reach the model
     * as they are.
     */
    public void startSearch(String longitude,String latitude){
        searchLocationModel.startSearch(longitude,latitude);
    }


    @Override
    public void getSearchLocationSuccess(SearchLocationEntity searchLocationEntity) {
        iSearchLocationPresenter.getSearchLocationSuccess(searchLocationEntity);
    }

    @Override
    public void getSearchLocationFail(String msg) {
        iSearchLocationPresenter.getSearchLocationFail(msg);
    }
}
