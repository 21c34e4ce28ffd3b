package com.lorronia.weatherapp.base;

import android.content.Context;

/**
 * Base for presenters; keeps the context they were created with.
 */
public class BasePresenter {

    protected Context mContext;

    public BasePresenter(Context context) {
        this.mContext = context;
    }
}
