package com.lorronia.weatherapp.utils;

import android.util.Log;

/**
 * Log helper; a null message is logged as "null".
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
