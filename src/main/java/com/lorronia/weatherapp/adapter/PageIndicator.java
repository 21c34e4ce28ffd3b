package com.lorronia.weatherapp.adapter;

/**
 * 页面指示器; TodayFragment only declares a field of this type (its dots are CirclesAdapter).
 */
public class PageIndicator {
}
