/*
 * Requests the full exchange-rate table once per start call, using a GET whose key is already in
 * the URL, and hands the parsed AllHuiLvEntity to the IAllHuiLvModel listener.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.AllHuiLvEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AllHuiLvModel extends BaseModel {

    private HttpUtils mHttpUtils;
    private IAllHuiLvModel iHuiLvModel;
    public AllHuiLvModel(Context mContext,IAllHuiLvModel iHuiLvModel) {
        super(mContext);
        this.iHuiLvModel = iHuiLvModel;
    }
    public void start() {
        // Created anew on each start call; the field is null before the first one.
        mHttpUtils = new HttpUtils();
        String url = "http://op.juhe.cn/onebox/exchange/query?key=YOUR_JUHE_EXCHANGE_KEY";
        Map<String, String> map = new HashMap<>();
        // Empty map, since the only parameter is the key in the URL query.
        mHttpUtils.get(mActivity, url, map, new GenericsCallback<AllHuiLvEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                iHuiLvModel.getHuiLvFail(e.getMessage());
            }

            @Override
            public void onResponse(AllHuiLvEntity response, int id) {
                // getHuiLvSuccess can throw ParseException; that exception is turned into a
                // failure call carrying its message.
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
