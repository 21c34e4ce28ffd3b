/*
 * Downloads a file in the background for a given package name and link. startActionFoo packs both
 * into an intent for this IntentService. onHandleIntent checks them on the service's worker
 * thread, and handleDown starts a FileDownloader task into the app's download directory. Progress,
 * completion and failure go to the static listener, tagged with the package name, and a paused
 * task is restarted.
 */
package com.lorronia.weatherapp.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.xianwan.sdklibrary.utils.AppUtils;
import com.xianwan.sdklibrary.utils.LogUtil;
import com.xianwan.sdklibrary.utils.ToastUtil;
import com.xianwan.sdklibrary.utils.Utils;

import java.io.File;

public class DownFileService extends IntentService {

    private static final String ACTION_DOWN_THIRD = "com.ddweather.action.DOWNLOAD";

    /**
     * DOWNLOAD_LINK carries the URL that handleDown passes to FileDownloader.create.
     */
    private static final String PACKAGE_NAME = "package_name";
    private static final String DOWNLOAD_LINK = "download_name";

    private String downPath;
    /**
     * Static, so the Utils.delete call in onHandleIntent runs once per process, not once per
     * intent or service instance.
     */
    private static boolean isChecked;
    private BaseDownloadTask task;

    /**
     * Static and public, set by outside code. One receiver serves every task, and callbacks that
     * find it null drop the event.
     */
    public static onDownloadListener listener;

    public interface onDownloadListener {
        void progress(String name, int progress);

        void onFailed(String name, Throwable e);

        void completed(BaseDownloadTask task);
    }

    private static final String TAG = "DownFileService";

    public DownFileService() {
        super("DownLoadService");
    }


    /**
     * Runs on the caller's thread and only queues the work. IntentService handles queued intents
     * one at a time on its own worker thread.
     */
    public static void startActionFoo(Context context, String packageName, String download_name) {
        Intent intent = new Intent(context, DownFileService.class);
        intent.setAction(ACTION_DOWN_THIRD);
        intent.putExtra(PACKAGE_NAME, packageName);
        intent.putExtra(DOWNLOAD_LINK, download_name);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWN_THIRD.equals(action)) {
                final String packageName = intent.getStringExtra(PACKAGE_NAME);
                final String downloadName = intent.getStringExtra(DOWNLOAD_LINK);
                // An empty or missing package name or link shows an error toast and starts
                // nothing.
                if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(downloadName)) {
                    ToastUtil.showToast(getApplicationContext(), "下载地址出错");
                } else {
                    handleDown(packageName, downloadName);
                }

                // Runs whether or not the extras were valid, but only on the first matching
                // intent.
                if (!isChecked) {
                    isChecked = true;
                    Utils.delete(getApplicationContext());
                }
            }
        }
    }

    private void handleDown(final String packageName, final String downName) {
        downPath = AppUtils.getAppPath(getApplicationContext());
        File file = new File(downPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // With true, setPath treats downPath as a directory. The tag carries the package name back
        // to the callbacks. Progress callbacks are capped at 300 per task, and a failed attempt is
        // retried up to twice before error is called.
        task = FileDownloader.getImpl().create(downName)
                .setPath(downPath, true)
                .setTag(packageName)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setAutoRetryTimes(2)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d(TAG, "paused: " + task.getUrl() + "\n soFarBytes->" + soFarBytes + "\n totalBytes" + totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (listener != null && task != null) {
                            LogUtil.d(TAG, "progress: ->soFarBytes->" + soFarBytes + " totalBytes->" + totalBytes);
                            // Percent done from bytes: 512 of 2048 gives 512*100.0/2048 = 25.0,
                            // cast to 25. Working in double keeps soFarBytes*100 from overflowing
                            // an int on large files. With totalBytes 0, the result is infinity or
                            // NaN, which the cast turns into Integer.MAX_VALUE or 0.
                            listener.progress(task.getTag().toString(), (int) (soFarBytes * 100.0 / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        Log.d(TAG, "completed: ");
                        if (listener != null) {
                            listener.completed(task);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A pause is answered by starting the same task again, so the download
                        // resumes instead of staying paused.
                        if (task != null) {
                            Log.d(TAG, "paused: " + task.getUrl() + "\n soFarBytes->" + soFarBytes + "\n totalBytes" + totalBytes);
                            task.start();
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Errors are reported and logged only while a listener is set.
                        if (listener != null && task != null) {
                            Log.d(TAG, "paused: " + task.getUrl() + "\n Throwable->" + e);
                            listener.onFailed(task.getTag().toString(), e);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.d(TAG, "warn: " + task.getUrl());
                    }
                });
        // Returns at once while FileDownloader runs the transfer and calls the listener above, so
        // onHandleIntent finishes before the download does.
        task.start();
    }
}
