package com.lorronia.weatherapp.entity;

/**
 * 汇率条目; the presenters only declare lists of it and read no member.
 */
public class MyHuilvEntity {
}
