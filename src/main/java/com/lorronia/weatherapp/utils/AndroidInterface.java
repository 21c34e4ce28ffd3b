/*
 * Bridges a WebView page to native actions: JavaScript can open an installed app, open a link in
 * the browser, or download and install an APK through DownFileService. Each constructor makes this
 * instance the static DownFileService.listener, so the most recently built bridge receives all
 * download callbacks until onDestroy clears it. The packageName field, set by a constructor or by
 * CheckInstall, tags new downloads and filters progress and failure callbacks, while a finished
 * download is installed whatever its package.
 */
package com.lorronia.weatherapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.xianwan.sdklibrary.constants.Constants;
import com.xianwan.sdklibrary.service.DownFileService;
import com.xianwan.sdklibrary.utils.AppUtils;
import com.xianwan.sdklibrary.utils.LogUtil;
import com.xianwan.sdklibrary.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AndroidInterface implements DownFileService.onDownloadListener {
    private static final String TAG = "AndroidInterface";
    /**
     * Held weakly so the bridge does not keep an Activity alive; every entry point returns early
     * once the referent is collected.
     */
    private WeakReference<Context> mContext;
    private String packageName;

    public AndroidInterface(Context context) {
        this.mContext = new WeakReference<>(context);
        DownFileService.listener = this;
    }
    public AndroidInterface(Context context,String packageName) {
        this.mContext = new WeakReference<>(context);
        this.packageName = packageName;
        DownFileService.listener = this;
    }

    /**
     * Call last: it nulls mContext, which every other method dereferences, and detaches this
     * instance from DownFileService.
     */
    public void onDestroy() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        DownFileService.listener = null;
    }
    //    启动检测APP安装状况的回调，实现app检查回调的通知
    public void CheckInstall(final String packName) {
        // Stored before the UI-thread work so that downloads started afterwards are tagged with,
        // and matched against, this package.
        this.packageName = packName;
        AppUtils.runInUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContext.get() == null) {
                    return;
                }
                AppUtils.isApkInstalled(mContext.get(), packName);
            }
        });
    }

    /**
     * 允许JS使用打开APP的方法
     */
    @JavascriptInterface
    public void OpenAPP(String packageName) {
        if (mContext.get() == null) {
            return;
        }
        AppUtils.startAppByPackageName(mContext.get(), packageName);
    }

    /**
     * 下载并且安装APP
     *
     * @param url 下载的地址
     */
    @JavascriptInterface
    public void InstallAPP(String url) {
        if (mContext.get() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mContext.get(), "下载地址出错");
            return;
        }
        //缺少存储权限时，引导用户跳转到应用权限管理，开启权限
        if (AppUtils.verCodeInMQ() &&
                AppUtils.lacksPermissions(mContext.get(), Constants.STORAGE_PERMISSIONS)) {
            openAppDetails();
            return;
        }
        // Passes the stored packageName, not one from the page, so progress and failure callbacks
        // compare against the package last set on this bridge.
        DownFileService.startActionFoo(mContext.get(), packageName, url);
    }
    public void dd_InstallAPP(String url) {
        if (mContext.get() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mContext.get(), "下载地址出错");
            return;
        }
        DownFileService.startActionFoo(mContext.get(), packageName, url);
    }

    /**
     * 用浏览器打开JS传来的链接
     *
     * @param url
     */
    @JavascriptInterface
    public void Browser(String url) {
        if (mContext.get() == null) {
            return;
        }
        AppUtils.jumpToBrowser(mContext.get(), url);
    }


    /**
     * 引导用户去授予权限
     */
    private void openAppDetails() {
        if (mContext.get() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext.get());
        builder.setMessage("你还未获取存储权限哦，现在去获取？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.jumpPermissionSetting(mContext.get());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    @Override
    public void progress(String packName, int progress) {
        LogUtil.d(TAG, "progress: ->" + progress + "packName->" + packName);
        if (TextUtils.equals(this.packageName, packName)) {
        }
    }

    @Override
    public void onFailed(String packName, Throwable ex) {
        LogUtil.d(TAG, "onFailed: ->" + ex.getMessage());
        // Only the tracked package gets a toast; failures of other downloads are just logged.
        if (TextUtils.equals(this.packageName, packName)) {
            if (mContext.get() == null) {
                return;
            }
            ToastUtil.showToast(mContext.get(), "下载失败");
        }

    }

    @Override
    public void completed(BaseDownloadTask task) {
        if (task != null) {
            String filename = task.getFilename();
            String path = task.getPath();
            if (mContext.get() == null) {
                return;
            }
            // The APK is the file named by the task's filename inside its path directory, and it
            // is installed with no package-name check.
            AppUtils.installAPK(mContext.get(), new File(path, filename));
        }
    }

}
