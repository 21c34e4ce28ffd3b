/*
 * Lifecycle hooks for an HTTP exchange: before and after the request, success with the parsed
 * object, a token error, and a general error.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.BaseHttpEntity;

public interface IHttpModel {
    void onBefore();
    void onAfter();
    void onSuccess(Object object, BaseHttpEntity answerEntity);
    void onErrorToken();
    void onError();
}
