/*
 * Marker interface bounding the view type a presenter may hold.
 */
package com.lorronia.weatherapp.base;

public interface BaseMvpView {

}
