/*
 * Sends login and ad-space requests as form POSTs, each with a fresh HttpUtils. Login replies go
 * to the ILoginModel listener, where result_code 0 means success and any other code sends the
 * server's message to the failure callback. The second request's replies are only logged and never
 * reach the listener.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.LoginCallback;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginModel extends BaseModel {

    private ILoginModel iLoginModel;
    private HttpUtils mHttpUtils;
    public LoginModel(Context mContext, ILoginModel iLoginModel) {
        super(mContext);
        this.iLoginModel = iLoginModel;
    }
    /**
     * verfCode must be non-null, because equals is called on it directly. For example, device
     * "abc" with an empty code sends "abc" for both fields.
     */
    public void start(String device,String verfCode) {
        mHttpUtils = new HttpUtils();
        String url = "http://api.weather-app.example/admin.php/Api/Login/index_login";
        Map<String, String> param = new HashMap<>();
        param.put("device", device);
        // Without a verification code the device id is sent in its place
        param.put("verfcode", verfCode.equals("")?device:verfCode);
        LogUtils.e("----LOGIN_API----",url);
        // Only the parameter names are logged, not their values, so the device id and code stay
        // out of the log.
        LogUtils.e("----LOGIN_API参数----",param.keySet().toString());
        mHttpUtils.post(mActivity, url, param, new GenericsCallback<LoginCallback>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("----登录失败----",e.getMessage());
                iLoginModel.onLoginFail(e.getMessage());
            }

            @Override
            public void onResponse(LoginCallback response, int id) {
                LogUtils.e("----登录成功----",response.toString());
                // A reply can arrive over HTTP and still be a failure. In that case the server's
                // own message, not an exception text, is passed on.
                if (response.getResult_code() == 0) {
                    iLoginModel.onLoginSuccess(response);
                }else {
                    iLoginModel.onLoginFail(response.getMessage());
                }
            }
        });
    }
    /**
     * Posts the device, token, token time (as a decimal string) and a fixed version code of "2" to
     * the ad-space list endpoint. Neither outcome calls iLoginModel; the reply and any error are
     * only logged.
     */
    public void checkAppVersion(String device,String token,int tokenTime) {
        mHttpUtils = new HttpUtils();
        String url = "http://api.weather-app.example/admin.php/Api/Api/get_adspace_list";
        Map<String, String> param = new HashMap<>();
        param.put("device", device);
        param.put("token", token);
        param.put("token_time", tokenTime+"");
        param.put("version_code", "2");
        LogUtils.e("---检查更新_API----",url);
        LogUtils.e("----检查更新_参数----",param.keySet().toString());
        mHttpUtils.post(mActivity, url, param, new GenericsCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("----登录失败----",e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("----广告位状态返回----",response.toString());
            }
        });
    }
}
