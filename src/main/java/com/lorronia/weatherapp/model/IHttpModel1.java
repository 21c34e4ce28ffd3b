package com.lorronia.weatherapp.model;

public interface IHttpModel1 {
    void onBefore();
    void onAfter();
    void onSuccess(String response);
    void onErrorToken();
    void onError();
}
