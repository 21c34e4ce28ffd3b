/*
 * Shows the activity_arrtacitons layout and returns true from setTransparencyBar; its view, data
 * and listener hooks are all empty.
 */
package com.lorronia.weatherapp.activity;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

public class AttractionsActivity extends BaseAppCompatActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_arrtacitons;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }
}
