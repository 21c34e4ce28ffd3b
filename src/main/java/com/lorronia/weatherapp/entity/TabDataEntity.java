package com.lorronia.weatherapp.entity;

/**
 * 15日详情的标签数据; only the type is named (ForecastDetailActivity).
 */
public class TabDataEntity {
}
