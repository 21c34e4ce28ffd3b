// Stand-in for okhttputils (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): the common request builder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder {
    protected String url;
    protected Map<String, String> params;

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Makes the okhttp3 request; throws IllegalArgumentException/NullPointerException for a bad URL. */
    public abstract Request buildRequest();
}
