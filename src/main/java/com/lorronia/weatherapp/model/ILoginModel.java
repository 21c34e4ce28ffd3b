/*
 * Login outcome callbacks: the parsed reply on success, or a message on failure.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.LoginCallback;

public interface ILoginModel {
    void onLoginSuccess(LoginCallback loginCallback);
    void onLoginFail(String msg);
}
