/*
 * Builds the tool-list entries from the formulaset_titles string array: one entity per title, in
 * resource order, each paired with an icon chosen by getFormulaItemIcon and marked as shown. The
 * icon lookup matches titles as exact strings, so a resource title must be spelled identically to
 * its case label, including the trailing space in "计算器 ", to get its own icon.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.FormulaItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算列表通用工具类
 */
public class FormulaUtils {
    /**
     * 获取工具列表集合
     * @param context
     * @return
     */
    public static List<FormulaItemEntity> getFormulaList(Context context) {
        List<FormulaItemEntity> list = new ArrayList<>();
        String[] titles = context.getResources().getStringArray(R.array.formulaset_titles);
        for (int i = 0; i < titles.length; i++) {
            FormulaItemEntity entity = new FormulaItemEntity();
            entity.setTitle(titles[i]);
            entity.setIcon(getFormulaItemIcon(titles[i]));
            // Every entry is created with isShow set to 1; no stored visibility is read here.
            entity.setIsShow(1);
            list.add(entity);
        }
        return list;
    }

    /**
     * 获取工具列表对应item显示的图标资源
     *
     * @param title
     * @return
     */
    public static int getFormulaItemIcon(String title) {
        // Titles that match no case, including "计算器" without its trailing space, keep this
        // default, icon_1, which is the same icon as the first case.
        int resId = R.mipmap.icon_1;
        switch (title) {
            case "计算器 ":
                resId = R.mipmap.icon_1;
                break;
            case "汇率换算":
                resId = R.mipmap.icon_2;
                break;
            case "亲戚称呼":
                resId = R.mipmap.icon_3;
                break;
            case "房贷计算器":
                resId = R.mipmap.icon_4;
                break;
            case "个税计算":
                resId = R.mipmap.icon_5;
                break;
            case "BMI转换":
                resId = R.mipmap.icon_bmi;
                break;
            case "日期计算":
                resId = R.mipmap.icon_6;
                break;
            case "进制转换":
                resId = R.mipmap.icon_7;
                break;
            case "大写金额":
                resId = R.mipmap.icon_8;
                break;
            case "压强转换":
                resId = R.mipmap.icon_9;
                break;
            case "容量转换":
                resId = R.mipmap.icon_10;
                break;
            case "长度转换":
                resId = R.mipmap.icon_11;
                break;
            case "面积转换":
                resId = R.mipmap.icon_12;
                break;
            case "体积转换":
                resId = R.mipmap.icon_13;
                break;
            case "温度转换":
                resId = R.mipmap.icon_14;
                break;
            case "速度转换":
                resId = R.mipmap.icon_15;
                break;
            case "时间转换":
                resId = R.mipmap.icon_16;
                break;
            case "重量转换":
                resId = R.mipmap.icon_17;
                break;
            case "功率转换":
                resId = R.mipmap.icon_18;
                break;
            case "热量转换":
                resId = R.mipmap.icon_19;
                break;
            case "力转换":
                resId = R.mipmap.icon_n;
                break;
            default:
                break;
        }
        return resId;
    }


}
