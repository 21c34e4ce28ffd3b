/*
 * Reads the city catalogue and hot-city list and manages the user's saved cities, each table
 * through its own OrmLite DAO taken from the CityDatabaseHelper singleton. List queries catch
 * SQLException and return null, while the single-city lookups declare it and leave handling to the
 * caller. insertMyCity removes the first existing type-1 row before adding a new type-1 city, and
 * the saved list comes back reordered by type.
 */
package com.lorronia.weatherapp.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.lorronia.weatherapp.db.CityDatabaseHelper;
import com.lorronia.weatherapp.db.entities.City;
import com.lorronia.weatherapp.db.entities.HotCity;
import com.lorronia.weatherapp.db.entities.MyCity;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SortUtils;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * 城市数据操作实现类
 */
public class CityDao {
    private Dao<City, Integer> cityDaoOperation;
    private Dao<HotCity, Integer> hotCityDaoOperation;
    private Dao<MyCity, Integer> myCityDaoOperation;

    @Inject
    public CityDao(Context context) {
        cityDaoOperation = CityDatabaseHelper.getInstance(context).getCityDao(City.class);
        hotCityDaoOperation = CityDatabaseHelper.getInstance(context).getCityDao(HotCity.class);
        myCityDaoOperation = CityDatabaseHelper.getInstance(context).getCityDao(MyCity.class);
    }

    public List<City> queryCityList() {
        try {
            return cityDaoOperation.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    //根据输入的keyword来进行模糊匹配搜索
    public List<City> queryCityListByKeyword(String keyword) {
        try {
            // The keyword is wrapped in SelectArg, so it is bound as a query parameter instead of
            // pasted into the SQL text; the surrounding percent signs make a contains-match, so a
            // row matches when its cityZh, leaderZh or provinceZh contains the keyword, the three
            // LIKE tests joined by OR. A percent or underscore inside the keyword still acts as a
            // LIKE wildcard, and a null keyword becomes the text null in the pattern.
            return cityDaoOperation.queryBuilder().where()
                    .like("cityZh", new SelectArg("%" + keyword + "%"))
                    .or().like("leaderZh", new SelectArg("%" + keyword + "%"))
                    .or().like("provinceZh", new SelectArg("%" + keyword + "%")).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.e("------------",e.toString());
        }
        return null;
    }

    public City queryCityById(String cityId) throws SQLException {
        QueryBuilder<City, Integer> queryBuilder = cityDaoOperation.queryBuilder();
        queryBuilder.where().eq("id", new SelectArg(cityId));
        // Returns null when no row has that id; a query error propagates as SQLException.
        return queryBuilder.queryForFirst();
    }

    public City queryCityByName(String cityName) throws SQLException {
        QueryBuilder<City, Integer> queryBuilder = cityDaoOperation.queryBuilder();
        queryBuilder.where().eq("cityZh", new SelectArg(cityName));
        // Returns the first match only, so when several rows share a cityZh value, which one comes
        // back depends on the database's row order.
        return queryBuilder.queryForFirst();
    }

    public City queryCityByLocation(String provinceName, String cityName) throws SQLException {
        QueryBuilder<City, Integer> queryBuilder = cityDaoOperation.queryBuilder();
        // Both conditions must hold, and the provinceName argument is compared with the leaderZh
        // column, not provinceZh.
        queryBuilder.where().eq("cityZh", new SelectArg(cityName)).and().eq("leaderZh", new SelectArg(provinceName));
        return queryBuilder.queryForFirst();
    }

    /**
     * 热门城市查询
     */
    public List<HotCity> queryAllHotCity() {
        try {
            return hotCityDaoOperation.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加一个城市，type为1的城市只保留一个
     */
    public void insertMyCity(MyCity city) {
        try {
            // For type 1 the first existing type-1 row is deleted before the new one is created,
            // so repeated type-1 inserts replace rather than accumulate.
            if (city.getType() == 1) {
                QueryBuilder<MyCity, Integer> queryBuilder = myCityDaoOperation.queryBuilder();
                queryBuilder.where().eq(MyCity.ID_FIELD_TYPE, 1);
                myCityDaoOperation.delete(queryBuilder.queryForFirst());
                myCityDaoOperation.create(city);
            } else {
                myCityDaoOperation.create(city);
            }
        } catch (SQLException e) {
            // Any failure in the delete or the create is only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 删除一个城市
     */
    public void deleteMyCity(MyCity city) {
        try {
            myCityDaoOperation.delete(city);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询我的城市列表
     */
    public List<MyCity> queryAllMyCity() {
        try {
            List<MyCity> list = myCityDaoOperation.queryForAll();
            // SortUtils reorders the list in place by its type field, since its result is not
            // reassigned, so callers get saved cities grouped by type rather than in insert order.
            new SortUtils<MyCity>().sort(list, "type", false);
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
