package com.lorronia.weatherapp.base;

/**
 * Title holder type of BaseAppCompatActivity.
 */
public class BaseTitle {
}
