/*
 * Carries an int position together with the same four result beans that DaysWeatherEntity holds,
 * all fixed by the constructor and still changeable through setters, so one object can hand over
 * both the position and its data.
 */
package com.lorronia.weatherapp.entity;

public class FdetailParams {
    private int position;
    private Forecast15Entity.ResultBean forecast15Entity;
    private SunrisesEntity.ResultBean sunRisesEnity;
    private IndexsEntity.ResultBean indexsEntity;
    private AqiDailyEntity.ResultBean aqiDailyEntity;


    /**
     * The parameter order, forecast, then sunrise, then indexs, then aqi, differs from the field
     * declaration order; because each parameter has a distinct type, a swapped argument fails to
     * compile instead of storing data in the wrong field.
     */
    public FdetailParams(int position, Forecast15Entity.ResultBean forecast15Entity, SunrisesEntity.ResultBean sunRisesEnity, IndexsEntity.ResultBean indexsEntity, AqiDailyEntity.ResultBean aqiDailyEntity) {
        this.position = position;
        this.forecast15Entity = forecast15Entity;
        this.sunRisesEnity = sunRisesEnity;
        this.indexsEntity = indexsEntity;
        this.aqiDailyEntity = aqiDailyEntity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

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
