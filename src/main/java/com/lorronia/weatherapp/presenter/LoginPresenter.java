/*
 * Relays a login attempt from the caller to LoginModel. It hands the model's result, a
 * LoginCallback or a failure reason, unchanged to the ILoginPresenter supplied at construction.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.LoginCallback;
import com.lorronia.weatherapp.model.ILoginModel;
import com.lorronia.weatherapp.model.LoginModel;

public class LoginPresenter extends BasePresenter implements ILoginModel {
    private LoginModel loginModel;
    private ILoginPresenter iLoginPresenter;
    private Context context;
    public LoginPresenter(Context context, ILoginPresenter iLoginPresenter) {
           super(context);
           this.iLoginPresenter=iLoginPresenter;
           // The model is given this object as its listener, so its replies come back through
           // onLoginSuccess and onLoginFail below before reaching the caller.
           loginModel = new LoginModel(context,this);
    }
    /**
     * device and verfCode go to the model unchanged; the result returns through onLoginSuccess or
     * onLoginFail.
     */
    public void login(String device, String verfCode){
        loginModel.start(device, verfCode);
    }

    @Override
    public void onLoginSuccess(LoginCallback loginCallback) {
        iLoginPresenter.onLoginSuccess(loginCallback);
    }

    @Override
    public void onLoginFail(String reison) {
        iLoginPresenter.onLoginFail(reison);
    }
}
