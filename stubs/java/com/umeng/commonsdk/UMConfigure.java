// Stand-in for Umeng common configuration (the served build lacks setProcessEvent): records what it is told.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Settings received: appkey, channel, deviceType, pushSecret, logEnabled, processEvent. */
    public static final Map<String, Object> SETTINGS = new HashMap<>();

    public static synchronized void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        SETTINGS.put("appkey", appkey);
        SETTINGS.put("channel", channel);
        SETTINGS.put("deviceType", deviceType);
        SETTINGS.put("pushSecret", pushSecret);
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        SETTINGS.put("logEnabled", enabled);
    }

    public static synchronized void setProcessEvent(boolean enabled) {
        SETTINGS.put("processEvent", enabled);
    }
}
