/*
 * Each of the three constructors passes straight to the matching ScrollView constructor, so the
 * view inflates from XML with or without a default style attribute and scrolls exactly as a
 * ScrollView does.
 */
package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of a city page (fragment_city_weather).
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
