package com.lorronia.weatherapp.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id for this install: ANDROID_ID, or a random UUID when there is none. The first id
 * found is kept in SP "device_uuid" and returned from then on.
 */
public class DeviceIdUtil {

    private static final String KEY = "device_uuid";

    public static String getDeviceId(Context context) {
        String id = (String) SPUtil.get(context, KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SPUtil.put(context, KEY, id);
        }
        return id;
    }
}
