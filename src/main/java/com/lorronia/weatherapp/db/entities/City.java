/*
 * ORMLite entity for one row of the City table, filled from the city asset and keyed by a text id.
 */
package com.lorronia.weatherapp.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 城市表：id为天气区域编码，cityZh城市名，leaderZh上级城市，provinceZh省份，countryZh国家
 */
@DatabaseTable(tableName = "City")
public class City implements Serializable {

    /**
     * Primary key: creating a second row with the same id makes ORMLite's create throw.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "cityZh")
    private String cityZh;

    @DatabaseField(columnName = "leaderZh")
    private String leaderZh;

    @DatabaseField(columnName = "provinceZh")
    private String provinceZh;

    @DatabaseField(columnName = "countryZh")
    private String countryZh;

    /**
     * No-argument constructor that ORMLite uses to build the rows it reads back.
     */
    public City() {
    }

    /**
     * The argument order matches the first five fields of an asset line, as importCityDB passes
     * them.
     */
    public City(String id, String cityZh, String leaderZh, String provinceZh, String countryZh) {
        this.id = id;
        this.cityZh = cityZh;
        this.leaderZh = leaderZh;
        this.provinceZh = provinceZh;
        this.countryZh = countryZh;
    }

    public String getId() {
        return id;
    }

    public String getCityZh() {
        return cityZh;
    }

    public String getLeaderZh() {
        return leaderZh;
    }

    public String getProvinceZh() {
        return provinceZh;
    }

    public String getCountryZh() {
        return countryZh;
    }
}
