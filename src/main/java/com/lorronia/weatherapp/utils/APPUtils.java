/*
 * Reports whether an app with the given package name is installed, by walking every package the
 * PackageManager returns and matching names case-insensitively; a null or empty name returns false
 * without querying.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.List;

public class APPUtils {

    /**
     * 检测该包名的app是否存在
     */
    public static boolean isAppExist(Context context, String packageName) {
        boolean flag = false;
        if (!TextUtils.isEmpty(packageName)) {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo pi : pinfo) {
                if (packageName.equalsIgnoreCase(pi.packageName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
