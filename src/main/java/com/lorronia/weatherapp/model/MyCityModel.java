/*
 * Keeps the user's saved-city list on a backend through three POST requests (fetch, add, delete)
 * and reports each outcome to the IMyCityModel listener. The constructor reads the device id,
 * token and token time once, and every request sends all three as form fields beside its own
 * fields. In each callback, result_code 0 goes to the matching success method. Any other code
 * passes the server message to the failure method, and a transport error passes the exception
 * message instead. paramsForLog removes the token before any parameter map is logged.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyCityModel extends BaseModel {

    /**
     * Replaced with a new instance at the start of each request method, so it only ever holds the
     * most recent request's helper.
     */
    private HttpUtils mHttpUtils;
    private IMyCityModel iMyCityModel;
    private String deviceId;
    /**
     * Filled in the constructor and not refreshed afterwards, so a token stored later is not seen
     * by an existing instance.
     */
    private String token = "";
    /**
     * Sent as its decimal text, e.g. 0 becomes "0".
     */
    private int tokentime = 0;

    public MyCityModel(Context mActivity, IMyCityModel iMyCityModel) {
        super(mActivity);
        this.iMyCityModel = iMyCityModel;
        // A null device id falls back to the empty string, so the "device" field is sent empty
        // rather than null.
        deviceId = DeviceIdUtil.getDeviceId(mActivity) != null ? DeviceIdUtil.getDeviceId(mActivity) : "";
        token = (String) SPUtil.get(mActivity, "token", "");
        // The cast to int needs the stored value to come back as an Integer; the default 0 covers
        // a missing entry.
        tokentime = (int) SPUtil.get(mActivity, "tokentime", 0);
    }

    // 日志用参数，不含token
    private static String paramsForLog(Map<String, String> map) {
        // Works on a copy because the same map is the request body; removing the token from it
        // directly would strip the token from the request when logging runs before the post.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy.toString();
    }

    /**
     * 获取城市列表
     */
    public void getMyCityList() {
        mHttpUtils = new HttpUtils();
        Map<String, String> map = new HashMap<>();
        map.put("device", deviceId);
        map.put("token", token);
        // Built by string concatenation, e.g. tokentime 42 gives "42".
        map.put("token_time", "" + tokentime);
        mHttpUtils.post(mActivity, "http://api.cityservice.example/admin.php/Api/Newapi/get_members_city_list", map, new GenericsCallback<MyCityListCallback>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The anonymous callback captures the request map, so the logged parameters are
                // exactly what was sent.
                LogUtils.e("======此参数=======", paramsForLog(map));
                LogUtils.e("======获取城市列表失败=======", e.getMessage());
                iMyCityModel.getMyCityListFail(e.getMessage());
            }

            @Override
            public void onResponse(MyCityListCallback response, int id) {
                LogUtils.e("======此参数=======", paramsForLog(map));
                LogUtils.e("======获取城市列表成功=======", response.toString());
                // Only code 0 counts as success; any other code passes the server's message to the
                // failure path.
                if (response.getResult_code() == 0) {
                    iMyCityModel.getMyCityListSuccess(response);
                } else {
                    iMyCityModel.getMyCityListFail(response.getMessage());
                }
            }
        });

    }

    /**
     * 添加城市
     *
     * @param cityid
     * @param address
     * @param is_big
     */
    public void addMyCity(String cityid, String address, int status, int is_big) {
        mHttpUtils = new HttpUtils();
        Map<String, String> map = new HashMap<>();
        map.put("device", deviceId);
        map.put("token", token);
        map.put("token_time", "" + tokentime);
        // Concatenation turns the id into text, so a null cityid is sent as the text "null" while
        // address goes in unchanged.
        map.put("cityid", "" + cityid);
        map.put("status", "" + status);
        map.put("address", address);
        map.put("is_big", "" + is_big);
        // Parameters are logged before the request starts, with the token removed by paramsForLog.
        LogUtils.e("-----添加城市参数------", paramsForLog(map));
        mHttpUtils.post(mActivity, "http://api.cityservice.example/admin.php/Api/Newapi/set_members_city", map, new GenericsCallback<AddCityCallback>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("======添加城市失败=======", e.getMessage());
                iMyCityModel.addCityFail(e.getMessage());
            }

            @Override
            public void onResponse(AddCityCallback response, int id) {
                LogUtils.e("======添加城市成功=======", response.toString());
                // Same result_code rule as the list request: 0 means added, anything else is a
                // failure carrying the server message.
                if (response.getResult_code() == 0) {
                    iMyCityModel.addCitySuccess(response);
                } else {
                    iMyCityModel.addCityFail(response.getMessage());
                }
            }
        });

    }

    /**
     * 删除城市
     *
     * @param cityId
     * @param status
     */
    public void delMyCity(String cityId, String status) {
        mHttpUtils = new HttpUtils();
        Map<String, String> map = new HashMap<>();
        map.put("device", deviceId);
        map.put("token", token);
        map.put("token_time", "" + tokentime);
        // Unlike addMyCity, cityId and status go in exactly as passed, with no text conversion.
        map.put("cityid", cityId);
        map.put("status", status);
        LogUtils.e("-----删除城市参数------", paramsForLog(map));
        mHttpUtils.post(mActivity, "http://api.cityservice.example/admin.php/Api/Newapi/del_members_city", map, new GenericsCallback<DelCityCallback>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // No logging on this path; only the exception message, which may be null, reaches
                // the listener.
                iMyCityModel.delCityFail(e.getMessage());
            }

            @Override
            public void onResponse(DelCityCallback response, int id) {
                LogUtils.e("=====删除城市成功=======", response.toString());
                // 0 confirms the delete; other codes report the server message through
                // delCityFail.
                if (response.getResult_code() == 0) {
                    iMyCityModel.delCitySuccess(response);
                } else {
                    iMyCityModel.delCityFail(response.getMessage());
                }
            }
        });

    }
}
