/*
 * Fetches ad-space status from the app server, either the whole list or one space by id, and
 * reports through the IAdstatusModel listener given at construction. Both requests post the same
 * device and token fields built by params. A reply counts as success only when it parsed, has
 * result_code 0 and carries data. Anything else, including a transport error, goes to the matching
 * failure method with a message.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Ad-space switches. Every request ends in exactly one success or failure callback.
 */
public class AdstatusModel extends BaseModel {

    /**
     * Receives results; the all-spaces request and the by-id request report through separate
     * success/failure method pairs.
     */
    private IAdstatusModel iAdstatusModel;
    /**
     * Shared by both requests of this instance.
     */
    private HttpUtils mHttpUtils = new HttpUtils();

    public AdstatusModel(Context context, IAdstatusModel iAdstatusModel) {
        super(context);
        this.iAdstatusModel = iAdstatusModel;
    }

    /**
     * Returns a new map on each call, so getADStatusByid can add its id without affecting later
     * requests.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("device", DeviceIdUtil.getDeviceId(mActivity));
        // token is read with a String default and tokentime with an Integer default. SPUtil.get
        // reads by the default's type, so these keys must have been stored as String and int.
        map.put("token", (String) SPUtil.get(mActivity, "token", ""));
        // Concatenating with "" turns the stored number into its text form for the form field.
        map.put("token_time", "" + SPUtil.get(mActivity, "tokentime", 0));
        map.put("version_code", "" + VersionUtils.getVersionCode(mActivity));
        return map;
    }

    /**
     * 获取所有广告位状态
     */
    public void getADStatus() {
        mHttpUtils.post(mActivity, "http://api.weather-app.example/admin.php/Api/Api/get_adspace_list", params(), new GenericsCallback<AdViewStatusCallback>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // e.getMessage() may be null; LogUtils logs it as "null", and the listener
                // receives null.
                LogUtils.e("----广告位状态失败----", e.getMessage());
                iAdstatusModel.getALLAdstatusFail(e.getMessage());
            }

            @Override
            public void onResponse(AdViewStatusCallback response, int id) {
                // All three conditions are needed for success. A null response reports "返回为空";
                // otherwise the server's own message is passed on.
                if (response != null && response.getResult_code() == 0 && response.getData() != null) {
                    iAdstatusModel.getALLAdstatusSuccess(response);
                } else {
                    iAdstatusModel.getALLAdstatusFail(response == null ? "返回为空" : response.getMessage());
                }
            }
        });
    }

    /**
     * 获取单个广告位状态
     */
    public void getADStatusByid(String adId) {
        Map<String, String> map = params();
        // Added after params(), so the by-id request carries the same four fields plus the space
        // id.
        map.put("id", adId);
        mHttpUtils.post(mActivity, "http://api.weather-app.example/admin.php/Api/Api/get_adspace_byid", map, new GenericsCallback<AdViewStausByidCallback>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("----广告位状态失败----", e.getMessage());
                iAdstatusModel.getAdstatusFail(e.getMessage());
            }

            @Override
            public void onResponse(AdViewStausByidCallback response, int id) {
                if (response != null && response.getResult_code() == 0 && response.getData() != null) {
                    iAdstatusModel.getAdstatusSuccess(response);
                } else {
                    iAdstatusModel.getAdstatusFail(response == null ? "返回为空" : response.getMessage());
                }
            }
        });
    }
}
