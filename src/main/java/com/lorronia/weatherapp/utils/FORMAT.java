/*
 * Formats a double with exactly two decimals using "#.00", so 0.5 becomes ".50".
 */
package com.lorronia.weatherapp.utils;

import java.text.DecimalFormat;

public class FORMAT {

    /**
     * 输入要转换的double类型的数，输出转换后保留两位小数的数
     *
     * @param number
     * @return
     */
    public static String format(double number) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(number);
    }
}
