/*
 * Base activity that locks portrait orientation, sets up the status bar, inflates the subclass
 * layout, applies screen adaptation and ButterKnife binding, then calls the subclass hooks in a
 * fixed order. It also pins the font scale to the default through getResources, and offers shared
 * helpers for toasts, logging, runtime permission checks, a single loading dialog and hiding the
 * keyboard.
 */
package com.lorronia.weatherapp.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.StatusBarCompat;
import com.lorronia.weatherapp.widget.LoadingDialog;
import com.umeng.message.PushAgent;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected String TAG = "";
    public Context mContext;
    Unbinder bind;
    protected BaseTitle mBaseTitle;
    protected BasePopTitle mBasePopTitle;
    public LoadingDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Reports each activity creation to the push agent.
        PushAgent.getInstance(this).onAppStart();//统计应用启动情况
        mContext = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //状态栏设置为透明
        if (setTransparencyBar()) {
            StatusBarCompat.transparencyBar(this);
        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        }
        // Holds the class description, for example "class com.lorronia.weatherapp.MainActivity".
        TAG = getClass().toString();
        LogUtils.e(TAG, "onCreate");
        //获取根布局
        setContentView(setLayoutId());
        //屏幕适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        // ButterKnife needs the content view to be set first, and the hooks below can then use the
        // bound fields.
        bind = ButterKnife.bind(this);
        // Hook order is fixed: views, then data, then data with the saved state (null on a first
        // launch), then listeners, so listeners can rely on data already being loaded.
        initViews();
        initDatas();
        initDatas(savedInstanceState);
        initListeners();
    }

    /**
     * 初始化组件,配置监听事件
     */
    protected abstract void initListeners();

    /**
     * 初始化数据
     */
    protected abstract void initDatas();

    /**
     * 初始化数据
     */
    protected void initDatas(Bundle savedInstanceState) {
    }

    /**
     * 获取根布局id
     *
     * @return 根布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();


    protected abstract boolean setTransparencyBar();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate; after this they are null.
        bind.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void showLog(String msg) {
        LogUtils.e(TAG, msg);
    }


    public void showToast(String content) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否需要获取权限
     */
    protected boolean callPermission(int requestCode, String permission) {
        // Before API 23 permissions are granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ActivityCompat.checkSelfPermission(this,
                    permission);

            // When permission is denied, a request is started and false is returned; the user's
            // answer arrives later in onRequestPermissionsResult with the same requestCode, where
            // the caller must carry on.
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        requestCode);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            // A default configuration has fontScale 1, so each call undoes the system font-size
            // setting and text keeps its designed size. Exceptions are only printed, and the
            // resources are returned as they are.
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Example: a user font scale of 1.3 triggers getResources, which sets the scale back to 1
        // before the base class handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);

    }

    /**
     * 显示加载中dialog
     */
    protected void showLoadingDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage("加载中.....")
                .setCancelable(true)
                .setCancelOutside(true);
        // The previous dialog is dismissed before mDialog is replaced, so these helpers leave at
        // most one loading dialog on screen.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * 显示加载中dialog
     */
    protected void showLoadingDialog(String content) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage(content)
                .setCancelable(true)
                .setCancelOutside(true);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * 显示加载中dialog
     */
    protected void showLoadingDialog(String content, boolean isshow) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage(content)
                .setCancelable(true)
                .setCancelOutside(true);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = builder.create();
        // This is applied after create, so isshow decides touch-outside cancelling even though the
        // builder set it to true; false keeps the dialog open on outside taps.
        mDialog.setCanceledOnTouchOutside(isshow);
        mDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void dismissKeyboard(View mEditText) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown; the view only supplies the window
            // token.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
