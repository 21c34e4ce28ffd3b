/*
 * Gson-backed IGenericsSerializator that parses a JSON body into the requested class with one
 * reused Gson.
 */
package com.lorronia.weatherapp.utils;

import com.google.gson.Gson;

/**
 * Parses a JSON body with Gson.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
