/*
 * Marker interface bounding the model type a presenter may hold.
 */
package com.lorronia.weatherapp.base;

public interface BaseMvpModel {

}
