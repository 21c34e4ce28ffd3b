/*
 * Collects six result beans, from RealTimeWeatherEntity, RealtimeAqiEntity, AlarmsEntity,
 * NowCastingEntity, HoursForecastEntity and AirHoursEntity, into one object that callers fill
 * through setters and read through getters. Fields left unset stay null.
 */
package com.lorronia.weatherapp.entity;

/**
 * 实况天气数据实体
 */
public class RealTimeEntity {
    private RealTimeWeatherEntity.ResultBean realTimeWeather;
    private RealtimeAqiEntity.ResultBean realtimeAqi;
    private AlarmsEntity.ResultBean alarmsEntity;
    private NowCastingEntity.ResultBean nowCastingEntity;
    private HoursForecastEntity.ResultBean hoursForecastEntity;
    /**
     * No field depends on another, so any subset may be set in any order.
     */
    private AirHoursEntity.ResultBean airHoursEntity;

    public RealTimeWeatherEntity.ResultBean getRealTimeWeather() {
        return realTimeWeather;
    }

    public void setRealTimeWeather(RealTimeWeatherEntity.ResultBean realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public RealtimeAqiEntity.ResultBean getRealtimeAqi() {
        return realtimeAqi;
    }

    public void setRealtimeAqi(RealtimeAqiEntity.ResultBean realtimeAqi) {
        this.realtimeAqi = realtimeAqi;
    }

    public AlarmsEntity.ResultBean getAlarmsEntity() {
        return alarmsEntity;
    }

    public void setAlarmsEntity(AlarmsEntity.ResultBean alarmsEntity) {
        this.alarmsEntity = alarmsEntity;
    }

    public NowCastingEntity.ResultBean getNowCastingEntity() {
        return nowCastingEntity;
    }

    public void setNowCastingEntity(NowCastingEntity.ResultBean nowCastingEntity) {
        this.nowCastingEntity = nowCastingEntity;
    }

    public HoursForecastEntity.ResultBean getHoursForecastEntity() {
        return hoursForecastEntity;
    }

    public void setHoursForecastEntity(HoursForecastEntity.ResultBean hoursForecastEntity) {
        this.hoursForecastEntity = hoursForecastEntity;
    }

    public AirHoursEntity.ResultBean getAirHoursEntity() {
        return airHoursEntity;
    }

    public void setAirHoursEntity(AirHoursEntity.ResultBean airHoursEntity) {
        this.airHoursEntity = airHoursEntity;
    }

    @Override
    public String toString() {
        // Each bean is printed through its own toString, and an unset field prints as null, so the
        // output shows which parts have been filled.
        return "RealTimeEntity{" +
                "realTimeWeather=" + realTimeWeather +
                ", realtimeAqi=" + realtimeAqi +
                ", alarmsEntity=" + alarmsEntity +
                ", nowCastingEntity=" + nowCastingEntity +
                ", hoursForecastEntity=" + hoursForecastEntity +
                ", airHoursEntity=" + airHoursEntity +
                '}';
    }
}
