/*
 * Holds the result code and message from an add-city call, exposed only through getters.
 */
package com.lorronia.weatherapp.entity;

/**
 * 添加城市返回实体
 */
public class AddCityCallback {

    private int result_code;
    private String message;

    public int getResult_code() {
        return result_code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AddCityCallback{result_code=" + result_code + ", message='" + message + "'}";
    }
}
