/*
 * Keeps one SQLite database, city.db, through ORMLite, with tables for cities, hot cities and the
 * user's cities. getInstance hands out one shared helper bound to the application context.
 * importCityDB uses that helper to fill the city and hot-city tables from a bundled text asset,
 * but only while the city table is empty. getCityDao returns typed data access objects for the
 * entity classes, and close also drops ORMLite's cached DAOs.
 */
package com.lorronia.weatherapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorronia.weatherapp.WeatherApplication;
import com.lorronia.weatherapp.db.entities.City;
import com.lorronia.weatherapp.db.entities.HotCity;
import com.lorronia.weatherapp.db.entities.MyCity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * 城市数据库辅助类：城市表、热门城市表和我的城市表
 */
public class CityDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "CityDatabaseHelper";
    private static final String DATABASE_NAME = "city.db";
    /**
     * Raising this makes SQLite call onUpgrade, which is empty, so the existing tables stay as
     * they are.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * 城市资源文件，每行：区域编码,城市,上级城市,省份,国家,是否热门(1-热门)
     */
    private static final String CITY_ASSET = "citys.txt";

    /**
     * volatile makes a helper that one thread builds in getInstance visible, fully constructed, to
     * threads that read it outside the lock.
     */
    private volatile static CityDatabaseHelper instance;

    /**
     * The null cursor factory gives SQLite's default cursors.
     */
    public CityDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, City.class);
            TableUtils.createTable(connectionSource, HotCity.class);
            TableUtils.createTable(connectionSource, MyCity.class);
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The first call fixes the instance, and later calls ignore their context. Taking the
     * application context keeps the shared helper from holding on to an Activity.
     */
    public static CityDatabaseHelper getInstance(Context context) {
        Context ct = context.getApplicationContext();
        if (instance == null) {
            synchronized (CityDatabaseHelper.class) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one helper.
                if (instance == null) {
                    instance = new CityDatabaseHelper(ct);
                }
            }
        }
        return instance;
    }

    /**
     * 导入城市数据，城市表已有数据时不再导入
     */
    public static void importCityDB() {
        // The context comes from the application, so callers pass none.
        Context context = WeatherApplication.getContext();
        CityDatabaseHelper helper = getInstance(context);
        // Either DAO is null if getCityDao failed. countOf on a null DAO then throws inside the
        // try, and the import ends with only a log line.
        final Dao<City, String> cityDao = helper.getCityDao(City.class);
        final Dao<HotCity, String> hotCityDao = helper.getCityDao(HotCity.class);
        try {
            // Only the City table is checked. If it holds any row, the whole import is skipped,
            // hot cities included, so each database is filled once.
            if (cityDao.countOf() > 0) {
                return;
            }
            // The asset is read as UTF-8 so the Chinese names come through intact.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CITY_ASSET), "UTF-8"));
            try {
                // Runs the whole read loop as one ORMLite batch task on the City DAO.
                cityDao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Skips blank lines and lines whose very first character is #.
                            if (line.trim().isEmpty() || line.startsWith("#")) {
                                continue;
                            }
                            // Example: the line "A,B,C,D,中国,1" gives City(A,B,C,D,中国), and because
                            // the last field is 1 it also gives HotCity(A,B,"0"). split drops
                            // trailing empty fields, so all six values must be present. A shorter
                            // line throws, and the catch below ends the import.
                            String[] fields = line.trim().split(",");
                            cityDao.create(new City(fields[0], fields[1], fields[2], fields[3], fields[4]));
                            if ("1".equals(fields[5])) {
                                // Country 中国 maps to isbig "0" and any other country maps to "1",
                                // matching HotCity's 0-国内 1-国际.
                                hotCityDao.create(new HotCity(fields[0], fields[1], "中国".equals(fields[4]) ? "0" : "1"));
                            }
                        }
                        return null;
                    }
                });
            } finally {
                // The finally closes the asset reader whether the batch finished or threw.
                reader.close();
            }
        } catch (Exception e) {
            // Any failure is only logged. The "" + turns a null message into text before it
            // reaches Log.e.
            Log.e(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void close() {
        super.close();
        // DaoManager caches DAOs per connection source. Clearing the cache after closing keeps a
        // later getDao from returning DAOs tied to the closed connection.
        DaoManager.clearCache();
    }

    /**
     * 返回数据库访问对象，出错时返回null
     */
    public <D extends Dao<T, ?>, T> D getCityDao(Class<T> clazz) {
        // The caller chooses D, and the unchecked cast below holds only when D fits the entity
        // class, e.g. Dao<City, String> for City.class.
        Dao dao = null;
        try {
            dao = getDao(clazz);
        } catch (SQLException e) {
            // The error is logged and null is returned, so callers must check for null.
            Log.e(TAG, e.getMessage());
        }
        return (D) dao;
    }
}
