// Stand-in for the xianwan game-trial SDK page: the trial page is not rebuilt, so jumpToAD only tells
// the user so with a toast (through the running Application, as the call carries no Context).
package com.xianwan.sdklibrary.helper;

import android.content.Context;

import com.xianwan.sdklibrary.utils.ToastUtil;

public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        Context app = currentApplication();
        if (app != null && config != null) {
            String title = config.actionBarTitle == null || config.actionBarTitle.isEmpty() ? "" : config.actionBarTitle + "：";
            ToastUtil.showToast(app, title + "试玩页面暂不可用");
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
