// Stand-in for the xianwan game-trial SDK download service: downloads the url of each intent with
// FileDownloader into AppUtils.getAppPath, the package name as the task tag, and reports progress
// (percent), failure and completion to the static listener.
package com.xianwan.sdklibrary.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.xianwan.sdklibrary.utils.AppUtils;
import com.xianwan.sdklibrary.utils.ToastUtil;

import java.io.File;

public class DownFileService extends IntentService {
    private static final String ACTION_DOWNLOAD = "com.xianwan.sdklibrary.action.DOWNLOAD";
    private static final String PACKAGE_NAME = "package_name";
    private static final String DOWNLOAD_URL = "download_url";

    public static onDownloadListener listener;

    public interface onDownloadListener {
        void progress(String name, int progress);

        void onFailed(String name, Throwable e);

        void completed(BaseDownloadTask task);
    }

    public DownFileService() {
        super("XWDownFileService");
    }

    public static void startActionFoo(Context context, String packageName, String url) {
        Intent intent = new Intent(context, DownFileService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(PACKAGE_NAME, packageName);
        intent.putExtra(DOWNLOAD_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_DOWNLOAD.equals(intent.getAction())) {
            return;
        }
        String packageName = intent.getStringExtra(PACKAGE_NAME);
        String url = intent.getStringExtra(DOWNLOAD_URL);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(getApplicationContext(), "下载地址出错");
            return;
        }
        String dir = AppUtils.getAppPath(getApplicationContext());
        new File(dir).mkdirs();
        FileDownloader.getImpl().create(url)
                .setPath(dir, true)
                .setTag(packageName == null ? "" : packageName)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setAutoRetryTimes(2)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (listener != null && totalBytes > 0) {
                            listener.progress(task.getTag().toString(), (int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (listener != null) {
                            listener.completed(task);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (listener != null) {
                            listener.onFailed(task.getTag().toString(), e);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }
}
