/*
 * Reads the app's version name, version code and channel meta-data from the package manager,
 * returning "" or 0 instead of throwing.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version and the channel (manifest meta-data UMENG_CHANNEL).
 */
public class VersionUtils {

    /**
     * Looks up this app's own package and returns null if the package manager cannot find it;
     * every caller checks for that.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Never null; "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 stands for an unknown version.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The channel name; never null, "" when the manifest names none.
     */
    public static String getQuDao(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The bundle or the key may be missing; String.valueOf is used because the meta-data
            // value may be stored as a non-string, such as a number.
            if (appInfo.metaData != null && appInfo.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged, and the method falls through to "".
            LogUtils.e("VersionUtils", e.getMessage());
        }
        return "";
    }
}
