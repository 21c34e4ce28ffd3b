package com.lorronia.weatherapp.widget;

import android.content.Context;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAlertPop;

/**
 * The new-version popup: BaseAlertPop's title, text, cancel and confirm on its own layout.
 */
public class UpdateAppPop extends BaseAlertPop {

    public UpdateAppPop(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_base_alert_pop_1;
    }
}
