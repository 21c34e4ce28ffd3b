package com.lorronia.weatherapp;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.lorronia.weatherapp.config.TTAdManagerHolder;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Sets up screen adaptation, the downloader, Umeng push (its token is kept in SP "deviceToken"
 * for the login) and the ad SDK, and keeps the application context for code that has none.
 */
public class WeatherApplication extends Application {

    private static Context sContext;

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        ScreenAdapterTools.init(this);
        FileDownloader.setup(this);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", VersionUtils.getQuDao(this), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SPUtil.put(WeatherApplication.this, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.e("----推送注册失败----", errCode + " " + errDesc);
            }
        });
        TTAdManagerHolder.init(this);
    }
}
