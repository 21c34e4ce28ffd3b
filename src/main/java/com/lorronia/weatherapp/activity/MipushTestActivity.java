/*
 * Shows a tapped push message: onCreate sets the layout and binds tvMsg. onMessage runs the
 * superclass handling first, then reads the intent's "body" extra, logs it and puts it into tvMsg.
 */
package com.lorronia.weatherapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorronia.weatherapp.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
        ButterKnife.bind(this);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
        tvMsg.setText(body);
    }
}
