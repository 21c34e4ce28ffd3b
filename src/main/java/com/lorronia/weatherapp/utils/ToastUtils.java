/*
 * Shows short or long toasts, either through static calls with any context or through an instance
 * bound to one context.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class ToastUtils {

    private final Context context;

    private ToastUtils(Context context) {
        // Keeps the application context, so an instance that is held on to does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static ToastUtils getInstanc(Context context) {
        // Creates a new instance on every call; nothing is cached.
        return new ToastUtils(context);
    }

    public void showToast(String content) {
        showShortToast(context, content);
    }

    public static void showShortToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
