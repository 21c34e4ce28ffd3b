package com.lorronia.weatherapp.utils;

/**
 * Turns a response body into an entity.
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
