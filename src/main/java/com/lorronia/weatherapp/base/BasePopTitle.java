package com.lorronia.weatherapp.base;

/**
 * Popup title holder type of BaseAppCompatActivity.
 */
public class BasePopTitle {
}
