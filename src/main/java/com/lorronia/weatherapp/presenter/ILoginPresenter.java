/*
 * Receives LoginPresenter's login result: the LoginCallback, or a failure reason.
 */
package com.lorronia.weatherapp.presenter;

import com.lorronia.weatherapp.entity.LoginCallback;

public interface ILoginPresenter {
    void onLoginSuccess(LoginCallback loginCallback);
    void onLoginFail(String reison);
}
