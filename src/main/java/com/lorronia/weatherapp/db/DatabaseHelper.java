/*
 * Opens the SQLite file c_history.db at schema version 1 through OrmLite and creates the
 * calculator history table when the file is first made. One process-wide instance is shared
 * through getInstance, and getHistoryDao hands out typed DAOs from it. close also drops OrmLite's
 * DAO cache, so later DAO requests build new ones.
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
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;

import java.sql.SQLException;

/**
 * 数据库配置辅助类（Android上使用的SQLite和OrmLite的辅助类）
 * 这个类负责创建和升级数据库，同时返回相应的DAO类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "CityDatabaseHelper";
    private static final String DATABASE_NAME = "c_history.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * 静态变量，保证多线程情况下的可见性
     */
    private volatile static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Runs only when the database file does not exist yet; a failure here is only printed.
        try {
            // 建表
            TableUtils.createTable(connectionSource, CalculatorHistoryEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * 单例模式：多线程模式
     */
    public static DatabaseHelper getInstance(Context context) {
        // Keeps the application context rather than the caller's, so the process-long singleton
        // does not hold on to an activity.
        Context ct = context.getApplicationContext();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two helpers; volatile
        // makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(ct);
                }
            }
        }
        return instance;
    }

    @Override
    public void close()
    {
        super.close();
        // Cleared after closing so DaoManager does not hand back DAOs bound to the closed
        // connection source.
        DaoManager.clearCache();
    }

    /**
     * 返回数据库访问对象，出错时返回null
     */
    public <D extends Dao<T, ?>, T> D getHistoryDao(Class<T> clazz) {
        // A raw Dao lets the getDao result be cast to whatever D the caller expects; the cast is
        // unchecked, and on SQLException the message is logged and null is returned.
        Dao dao=null;
        try {
            dao= getDao(clazz);
        } catch (SQLException e) {
            Log.e(TAG,e.getMessage());
        }
        return (D)dao;
    }
}
