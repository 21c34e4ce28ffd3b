/*
 * Stores and reads calculator history rows through one OrmLite DAO obtained from the shared
 * DatabaseHelper singleton. Reads return either every row newest-first or the latest three
 * oldest-first, and they return null when the query throws. Writes only print the error, so
 * callers cannot tell a failed insert or delete from a successful one.
 */
package com.lorronia.weatherapp.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 计算历史记录数据操作类
 */
public class CalculatorHistoryDao {
    /**
     * Set once in the constructor; it is null if getHistoryDao caught an error while creating it.
     */
    private Dao<CalculatorHistoryEntity, Integer> calculatorHistoryOperation;

    @Inject
    public CalculatorHistoryDao(Context context) {
        calculatorHistoryOperation = DatabaseHelper.getInstance(context).getHistoryDao(CalculatorHistoryEntity.class);
    }

    /**
     * 查询所有的历史记录（按id倒序），出错时返回null
     */
    public List<CalculatorHistoryEntity> queryHistoryList() {
        List<CalculatorHistoryEntity> list = new ArrayList<>();
        try {
            list = calculatorHistoryOperation.queryBuilder().orderBy("id", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * 查询最近三项记录，按时间先后排列，出错时返回null
     */
    public List<CalculatorHistoryEntity> query3HistoryList() {
        List<CalculatorHistoryEntity> list = new ArrayList<>();
        try {
            // Descending id picks the three newest rows, e.g. ids 1 to 5 give 5, 4, 3; the reverse
            // below turns that into 3, 4, 5 so the oldest of them comes first. Fewer than three
            // rows just gives fewer items.
            list = calculatorHistoryOperation.queryBuilder().orderBy("id", false).limit(3L).query();
            Collections.reverse(list);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * 添加历史记录项
     */
    public void insertHistory(CalculatorHistoryEntity history) {
        try {
            calculatorHistoryOperation.create(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除历史记录项
     */
    public void deleteHistory(CalculatorHistoryEntity historyBean) {
        try {
            calculatorHistoryOperation.delete(historyBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 当删除历史记录时，选择全部删除时
     */
    public void deleteAllHistory(List<CalculatorHistoryEntity> list) {
        try {
            // Deletes only the rows matching the entities in the passed list, not the whole table,
            // so pass the full query result to clear all history.
            calculatorHistoryOperation.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
