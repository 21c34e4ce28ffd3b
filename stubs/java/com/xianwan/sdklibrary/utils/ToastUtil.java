// Stand-in for the xianwan game-trial SDK toast helper; safe to call from a worker thread.
package com.xianwan.sdklibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, final String msg) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppUtils.runInUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
