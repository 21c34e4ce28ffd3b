/*
 * Sends requests through the OkHttpUtils singleton and passes each response to a GenericsCallback,
 * which parses it into the caller's type. get builds its request from the URL alone, without the
 * paramas map, while post sends the map as form fields. The Context argument is not used by either
 * method.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;

import com.lorronia.weatherapp.model.IHttpModel;
import com.lorronia.weatherapp.model.IHttpStringModel;
import com.lorronia.weatherapp.model.IHttpSendModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import okhttp3.MediaType;

public class HttpUtils implements IHttpSendModel {

    private IHttpModel httpModel;
    private IHttpStringModel httpStringModel;
    private String mUrl;
    private Context context;
    public static final MediaType JSON = MediaType
            .parse("application/json; charset=utf-8");

    @Override
    public void get(Context context, String url, Map<String, String> paramas, GenericsCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    @Override
    public void post(Context context, String url, Map<String, String> paramas, GenericsCallback callback) {
        ((PostFormBuilder) OkHttpUtils
                .post()
                .url(url))
                .params(paramas)
                .build()
                .execute(callback);
    }
}
