/*
 * Settings screen: it shows the app version and two rows that open the service-agreement and
 * privacy screens. The activity itself is the click listener for the back icon and both rows.
 * onClick picks the action by view id.
 */
package com.lorronia.weatherapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.utils.VersionUtils;

/**
 * 设置: the installed version and the service agreement and privacy policy entries.
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    /**
     * The version name from VersionUtils is shown with a V prefix; for example, "1.2.0" is shown
     * as "V1.2.0".
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_version)).setText("V" + VersionUtils.getVersionName(this));
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(this);
        findViewById(R.id.rel_agreement).setOnClickListener(this);
        findViewById(R.id.rel_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only three views use this listener, so the default branch handles the back icon. Any
        // other view given this listener would also close the screen.
        switch (view.getId()) {
            case R.id.rel_agreement:
                // The new screen opens on top of this one, which stays open, so back returns here.
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            case R.id.rel_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            default:
                finish();
                break;
        }
    }
}
