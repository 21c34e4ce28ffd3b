/*
 * Resolves a longitude/latitude pair to location data with one GET request and reports the parsed
 * result to ISearchLocationModel. All parameters, including the key, go in the query string, so
 * the parameter map stays empty. Status 0 is the only success. Any other status, or a transport
 * error, goes to the failure method with a message. One HttpUtils, created in the constructor,
 * serves every search.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.SearchLocationEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SearchLocationModel extends BaseModel {

    //创建请求
    private final HttpUtils mHttpUtils;
    private ISearchLocationModel iSearchLocationModel;
    private Context context;
    public SearchLocationModel(Context activity, ISearchLocationModel iSearchLocationModel) {
        super(activity);
        this.iSearchLocationModel = iSearchLocationModel;
        this.context = activity;
        mHttpUtils = new HttpUtils();
    }




    public void startSearch(String longitude, String latitude) {
        // The logged URL leaves out the key parameter; coordinates are joined longitude first,
        // e.g. "116.4,39.9".
        LogUtils.e("-----获取实况api-------", "http://gfapi.mlogcn.com/function/v001/poi?lonlat="+longitude+","+latitude);
        HashMap<String, String> map = new HashMap<>();
        String url = "http://gfapi.mlogcn.com/function/v001/poi?lonlat="+longitude+","+latitude+"&key=YOUR_API_KEY";
        mHttpUtils.get(mActivity, url, map, new GenericsCallback<SearchLocationEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                iSearchLocationModel.getSearchLocationFail(e.getMessage());
            }

            @Override
            public void onResponse(SearchLocationEntity response, int id) {
                // Only status 0 is treated as success; the response message is forwarded
                // otherwise.
                if (response.getStatus() == 0) {
                    iSearchLocationModel.getSearchLocationSuccess(response);
                } else {
                    iSearchLocationModel.getSearchLocationFail(response.getMessage());
                }

            }
        });
    }
}
