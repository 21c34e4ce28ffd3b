/*
 * Shows a web page inside the app. The title and URL come from the extras curLifeName and
 * curLifeUrl of the starting intent. initViews sets up and loads the WebView once, and nothing
 * reloads it afterwards. The back icon finishes the screen.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

/**
 * A life-service page: the title is extra curLifeName and the web view loads extra curLifeUrl;
 * links open inside it. The back icon closes the screen.
 */
public class ServerWebActivity extends BaseAppCompatActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_server_web;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("curLifeName"));
        WebView webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are both turned on, so pages that rely on scripts and
        // localStorage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null when the extra is missing; the value is used without a
        // check.
        webView.loadUrl(getIntent().getStringExtra("curLifeUrl"));
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        // The back icon only closes the screen; the WebView's own page history is not used.
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
