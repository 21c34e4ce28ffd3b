/*
 * Requests the exchange rate between two currencies and passes the parsed HuiLvEntity to the
 * IHuiLvModel listener. Network errors and ParseExceptions thrown by the listener both reach its
 * failure callback.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.HuiLvEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HuiLvModel extends BaseModel {

    private HttpUtils mHttpUtils;
    private IHuiLvModel iHuiLvModel;
    public HuiLvModel(Context mContext,IHuiLvModel iHuiLvModel) {
        super(mContext);
        this.iHuiLvModel = iHuiLvModel;
    }
    /**
     * Both codes are concatenated into the query without encoding, so they must already be
     * URL-safe. Every call builds a new HttpUtils.
     */
    public void start(String from, String to) {
        mHttpUtils = new HttpUtils();
        String url = "http://op.juhe.cn/onebox/exchange/currency?key=YOUR_JUHE_EXCHANGE_KEY&from=" + from + "&to=" + to;
        Map<String, String> map = new HashMap<>();
        mHttpUtils.get(mActivity, url, map, new GenericsCallback<HuiLvEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                iHuiLvModel.getHuiLvFail(e.getMessage());
            }

            @Override
            public void onResponse(HuiLvEntity response, int id) {
                // A ParseException thrown by the success handler is turned into a failure call to
                // the same listener.
                try {
                    iHuiLvModel.getHuiLvSuccess(response);
                } catch (ParseException e) {
                    e.printStackTrace();
                    iHuiLvModel.getHuiLvFail(e.getMessage());
                }
            }
        });
    }
}
