/*
 * Callbacks around a request whose body arrives as text, with token errors reported separately.
 */
package com.lorronia.weatherapp.model;

public interface IHttpStringModel {
    void onBefore();
    void onAfter();
    void onSuccess(String response);
    void onErrorToken();
    void onError();
}
