/*
 * Helper base for model classes that hold only a Context: it logs, checks runtime permissions, and
 * shows or hides one loading dialog, like the activity helpers but working from the stored
 * context.
 */
package com.lorronia.weatherapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.widget.LoadingDialog;

public class BaseModel {

    protected Context mActivity;
    private String TAG = "";
    private LoadingDialog mDialog;

    public BaseModel(Context context) {
        this.mActivity = context;
    }

    protected void showLog(String msg) {
        LogUtils.e(TAG, msg);
    }

    /**
     * Unlike the activity version, this has no API-level check.
     */
    protected boolean callPermission(int requestCode, String permission) {
        int permissionCheck = ActivityCompat.checkSelfPermission(mActivity,
                permission);

        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            // A request can only be started from an Activity; for any other context the method
            // returns false and no prompt appears.
            if (mActivity instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) mActivity,
                        new String[]{permission},
                        requestCode);
            }
            return false;
        } else {
            return true;
        }
    }

    protected void showLoadingDialog(String content) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(mActivity)
                .setMessage(content)
                .setCancelable(true)
                .setCancelOutside(true);
        // The earlier dialog is dismissed first, so replacing mDialog does not leave it showing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = builder.create();
        mDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
