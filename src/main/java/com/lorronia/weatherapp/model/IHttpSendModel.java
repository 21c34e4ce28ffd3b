/*
 * Request-sending abstraction taking a context, URL, string parameter map and a GenericsCallback
 * that receives the result.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.utils.GenericsCallback;

import java.util.Map;

public interface IHttpSendModel {
    void get(Context mActivity, String get_url, Map<String, String> get_params, GenericsCallback callback);
    void post(Context mActivity, String post_url, Map<String, String> post_params, GenericsCallback callback);
}
