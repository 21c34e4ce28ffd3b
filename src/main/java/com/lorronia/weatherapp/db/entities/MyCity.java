/*
 * OrmLite-mapped row of the MyCity table describing one saved city: a generated key, a city id, a
 * name and an int type. The public constants are the column names the table uses, and CityDao
 * queries the type column through ID_FIELD_TYPE, so renaming a constant changes the schema and
 * those queries together.
 */
package com.lorronia.weatherapp.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "MyCity")
public class MyCity implements Serializable {

    public static final String ID_FIELD_NAME = "_id";
    public static final String CITY_NAME_FIELD_NAME = "name";
    public static final String CITY_ID_FIELD_NAME = "posID";
    public static final String ID_FIELD_TYPE = "type";

    /**
     * Filled in by OrmLite on create; it has no getter or setter, and it is the key OrmLite uses
     * to find the row on delete.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int id;     //城市数据库中MyCity表，主键，自增

    @DatabaseField(columnName = CITY_ID_FIELD_NAME)
    private String cityId;   //城市ID

    /**
     * uniqueCombo puts this column into the table's unique combination; as the only such field, it
     * keeps two rows from sharing a name.
     */
    @DatabaseField(columnName = CITY_NAME_FIELD_NAME, uniqueCombo = true)
    private String cityName;   //城市名称

    @DatabaseField(columnName = ID_FIELD_TYPE)
    private int type;

    /**
     * OrmLite needs a no-argument constructor to build objects from rows.
     */
    public MyCity() {
    }

    public MyCity(String cityId, String cityName, int type) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.type = type;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MyCity{" +
                "id=" + id +
                ", cityId=" + cityId +
                ", type=" + type +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
