/*
 * Groups the result beans of Forecast15Entity, IndexsEntity, SunrisesEntity and AqiDailyEntity
 * that one weather page shows, so they can be passed around as a single object filled through
 * setters.
 */
package com.lorronia.weatherapp.entity;

/**
 * 天气页面展示
 */
public class DaysWeatherEntity {
    /**
     * Each field stays null until its setter is called, so code reading this object must allow for
     * any of the four being absent.
     */
    private Forecast15Entity.ResultBean forecast15Entity;
    private IndexsEntity.ResultBean indexsEntity;
    private SunrisesEntity.ResultBean sunRisesEnity;
    private AqiDailyEntity.ResultBean aqiDailyEntity;

    public Forecast15Entity.ResultBean getForecast15Entity() {
        return forecast15Entity;
    }

    public void setForecast15Entity(Forecast15Entity.ResultBean forecast15Entity) {
        this.forecast15Entity = forecast15Entity;
    }

    public SunrisesEntity.ResultBean getSunRisesEnity() {
        return sunRisesEnity;
    }

    public void setSunRisesEnity(SunrisesEntity.ResultBean sunRisesEnity) {
        this.sunRisesEnity = sunRisesEnity;
    }

    public IndexsEntity.ResultBean getIndexsEntity() {
        return indexsEntity;
    }

    public void setIndexsEntity(IndexsEntity.ResultBean indexsEntity) {
        this.indexsEntity = indexsEntity;
    }

    public AqiDailyEntity.ResultBean getAqiDailyEntity() {
        return aqiDailyEntity;
    }

    public void setAqiDailyEntity(AqiDailyEntity.ResultBean aqiDailyEntity) {
        this.aqiDailyEntity = aqiDailyEntity;
    }
}
