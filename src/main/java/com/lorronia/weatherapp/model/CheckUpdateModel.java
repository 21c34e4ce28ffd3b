/*
 * Posts the given versionCode, with the device id and stored token fields, to the server's version
 * check and reports to the ICheckUpdateModel listener. A reply is a success only when it parsed,
 * has result_code 0 and has non-null data. A transport error or any other reply becomes
 * checkVersionFail with a message.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.CheckVersionCallback;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Asks whether a newer version than versionCode exists. Ends in exactly one success or failure
 * callback.
 */
public class CheckUpdateModel extends BaseModel {

    private ICheckUpdateModel iCheckUpdateModel;

    public CheckUpdateModel(Context context, ICheckUpdateModel iCheckUpdateModel) {
        super(context);
        this.iCheckUpdateModel = iCheckUpdateModel;
    }

    /**
     * versionCode comes from the caller, unlike AdstatusModel, which reads it through
     * VersionUtils.
     */
    public void checkAppVersion(int versionCode) {
        Map<String, String> map = new HashMap<>();
        map.put("device", DeviceIdUtil.getDeviceId(mActivity));
        map.put("token", (String) SPUtil.get(mActivity, "token", ""));
        // tokentime is read with an Integer default, so it must have been stored as int; the
        // number is sent as text.
        map.put("token_time", "" + SPUtil.get(mActivity, "tokentime", 0));
        map.put("version_code", "" + versionCode);
        // A new HttpUtils for each check; nothing is kept between calls.
        new HttpUtils().post(mActivity, "http://api.weather-app.example/admin.php/Api/Api/check_version", map, new GenericsCallback<CheckVersionCallback>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("----检查更新失败----", e.getMessage());
                iCheckUpdateModel.checkVersionFail(e.getMessage());
            }

            @Override
            public void onResponse(CheckVersionCallback response, int id) {
                if (response != null && response.getResult_code() == 0 && response.getData() != null) {
                    iCheckUpdateModel.checkVersionSuccess(response);
                } else {
                    iCheckUpdateModel.checkVersionFail(response == null ? "返回为空" : response.getMessage());
                }
            }
        });
    }
}
