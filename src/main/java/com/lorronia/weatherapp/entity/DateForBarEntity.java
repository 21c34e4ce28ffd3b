/*
 * Holds the three text parts that one date cell shows. Nothing here formats or checks them, so
 * callers must set day, month and week already formatted.
 */
package com.lorronia.weatherapp.entity;

/**
 * 15日日期栏: month, day and week of one day.
 */
public class DateForBarEntity {
    private String day;
    private String month;
    private String week;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
