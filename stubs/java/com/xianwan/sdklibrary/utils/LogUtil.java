// Stand-in for the xianwan game-trial SDK log helper.
package com.xianwan.sdklibrary.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
