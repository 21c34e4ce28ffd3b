// Stand-in for the xianwan game-trial SDK file helper: delete removes the apk files left by earlier
// downloads in AppUtils.getAppPath (unfinished downloads are kept).
package com.xianwan.sdklibrary.utils;

import android.content.Context;

import java.io.File;

public class Utils {
    public static void delete(Context context) {
        File[] files = new File(AppUtils.getAppPath(context)).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".apk")) {
                f.delete();
            }
        }
    }
}
