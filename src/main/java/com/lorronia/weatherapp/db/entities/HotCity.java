/*
 * ORMLite entity for one hot-city row, which importCityDB creates for each asset line whose last
 * field is 1.
 */
package com.lorronia.weatherapp.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 热门城市表：isbig 0-国内 1-国际
 */
@DatabaseTable(tableName = "HotCity")
public class HotCity implements Serializable {

    /**
     * Holds the same value as the matching City id and is the primary key, so a duplicate makes
     * create throw.
     */
    @DatabaseField(columnName = "city_id", id = true)
    private String cityId;

    @DatabaseField(columnName = "name")
    private String name;

    /**
     * Stored as text, so compare it with "0" or "1" as strings.
     */
    @DatabaseField(columnName = "isbig")
    private String isbig;

    public HotCity() {
    }

    public HotCity(String cityId, String name, String isbig) {
        this.cityId = cityId;
        this.name = name;
        this.isbig = isbig;
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getIsbig() {
        return isbig;
    }
}
