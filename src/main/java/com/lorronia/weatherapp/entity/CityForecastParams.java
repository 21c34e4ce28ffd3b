/*
 * Bundles the inputs for one city's forecast request: an Android Context, a MyCityListCallback
 * city record and a list of AdViewStatusCallback entries, set together in the constructor and
 * changeable later through setters.
 */
package com.lorronia.weatherapp.entity;

import android.content.Context;

import java.util.List;

public class CityForecastParams {
    /**
     * 获取城市天气接口参数
     */
    private Context context;
    private MyCityListCallback.DataBean dataBean;
    private List<AdViewStatusCallback.DataBean.ListBean> adStatusLis;

    /**
     * Stores the arguments as given; the list is kept by reference, so later changes the caller
     * makes to it show here, and the Context stays reachable as long as this object does.
     */
    public CityForecastParams(Context context, MyCityListCallback.DataBean dataBean, List<AdViewStatusCallback.DataBean.ListBean> adStatusLis) {
        this.context = context;
        this.dataBean = dataBean;
        this.adStatusLis = adStatusLis;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MyCityListCallback.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MyCityListCallback.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public List<AdViewStatusCallback.DataBean.ListBean> getAdStatusLis() {
        return adStatusLis;
    }

    public void setAdStatusLis(List<AdViewStatusCallback.DataBean.ListBean> adStatusLis) {
        this.adStatusLis = adStatusLis;
    }
}
