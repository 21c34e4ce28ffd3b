/*
 * Two callbacks with no arguments for the outcome of a token query.
 */
package com.lorronia.weatherapp.model;

public interface IQueryTokenModel {
    void onQueryTokenSuccess();
    void onQueryTokenAgain();
}
