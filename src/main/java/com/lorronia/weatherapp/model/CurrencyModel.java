/*
 * Fetches the currency list once per start() call and passes the parsed CurrencyEntity to the
 * ICurrencyModel listener. Both network errors and ParseExceptions thrown by the listener end in
 * its failure callback.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.CurrencyEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CurrencyModel extends BaseModel {

    private HttpUtils mHttpUtils;
    private ICurrencyModel iCurrencyModel;
    public CurrencyModel(Context mContext,ICurrencyModel iCurrencyModel) {
        super(mContext);
        this.iCurrencyModel = iCurrencyModel;
    }
    /**
     * The HttpUtils is created here rather than in the constructor. Each call replaces it and
     * sends one GET with an empty parameter map.
     */
    public void start() {
        mHttpUtils = new HttpUtils();
        String url = "http://op.juhe.cn/onebox/exchange/list?key=YOUR_JUHE_EXCHANGE_KEY";
        Map<String, String> map = new HashMap<>();
        mHttpUtils.get(mActivity, url, map, new GenericsCallback<CurrencyEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("====获取货币列表失败=====", e.getMessage());
                iCurrencyModel.getCurrencysFail(e.getMessage());
            }

            @Override
            public void onResponse(CurrencyEntity response, int id) {
                LogUtils.e("====获取货币列表成功=====", response.toString());
                // The listener's success method may throw ParseException. That exception is caught
                // here and turned into a failure call with its message, so the listener can get
                // both a success call and then a fail call for one response.
                try {
                    iCurrencyModel.getCurrencysSuccess(response);
                } catch (ParseException e) {
                    e.printStackTrace();
                    iCurrencyModel.getCurrencysFail(e.getMessage());
                }
            }
        });
    }
}
