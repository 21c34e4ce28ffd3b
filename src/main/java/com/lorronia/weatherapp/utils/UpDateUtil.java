package com.lorronia.weatherapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lorronia.weatherapp.server.DownFileService;
import com.xianwan.sdklibrary.utils.AppUtils;

import java.io.File;

/**
 * Downloads the new version through DownFileService with a progress dialog, then offers the
 * install screen for the downloaded file.
 */
public class UpDateUtil {

    /**
     * size is the file's length and the dialog's maximum; the service reports percent, which is
     * scaled to it. The service's listener is taken over until the download ends.
     */
    public static void loadNewVersionProgress(String url, final Activity activity, final int size) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(size);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DownFileService.listener = new DownFileService.onDownloadListener() {
            @Override
            public void progress(String name, int progress) {
                dialog.setProgress((int) ((long) size * progress / 100));
            }

            @Override
            public void onFailed(String name, Throwable e) {
                end();
                ToastUtils.showShortToast(activity.getApplicationContext(), "下载失败：" + e.getMessage());
            }

            @Override
            public void completed(BaseDownloadTask task) {
                end();
                AppUtils.installAPK(activity.getApplicationContext(), new File(task.getTargetFilePath()));
            }

            private void end() {
                DownFileService.listener = null;
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        };
        DownFileService.startActionFoo(activity, activity.getPackageName(), url);
    }
}
