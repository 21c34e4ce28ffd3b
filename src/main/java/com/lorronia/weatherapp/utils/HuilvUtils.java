/*
 * Maps a currency's Chinese name to its code and flag drawable, using the name's position in
 * parallel arrays.
 */
package com.lorronia.weatherapp.utils;

import com.lorronia.weatherapp.R;

import java.util.Arrays;

/**
 * 汇率: 货币中文名称对应的英文代码和国旗图标
 */
public class HuilvUtils {
    /**
     * NAMES, CODES and ICONS are parallel, so index i is the same currency in all three (index 1
     * is 美元, USD, flag_usd). A new currency needs an entry at the same position in each array.
     */
    private static final String[] NAMES = {"人民币", "美元", "欧元", "日元", "港币", "英镑", "澳大利亚元", "加拿大元",
            "瑞士法郎", "新加坡元", "韩元", "泰国铢", "新西兰元", "澳门元", "新台币", "卢布", "瑞典克朗", "丹麦克朗",
            "挪威克朗", "林吉特", "菲律宾比索"};
    private static final String[] CODES = {"CNY", "USD", "EUR", "JPY", "HKD", "GBP", "AUD", "CAD",
            "CHF", "SGD", "KRW", "THB", "NZD", "MOP", "TWD", "RUB", "SEK", "DKK",
            "NOK", "MYR", "PHP"};
    private static final int[] ICONS = {R.mipmap.flag_cny, R.mipmap.flag_usd, R.mipmap.flag_eur,
            R.mipmap.flag_jpy, R.mipmap.flag_hkd, R.mipmap.flag_gbp, R.mipmap.flag_aud, R.mipmap.flag_cad,
            R.mipmap.flag_chf, R.mipmap.flag_sgd, R.mipmap.flag_krw, R.mipmap.flag_thb, R.mipmap.flag_nzd,
            R.mipmap.flag_mop, R.mipmap.flag_twd, R.mipmap.flag_rub, R.mipmap.flag_sek, R.mipmap.flag_dkk,
            R.mipmap.flag_nok, R.mipmap.flag_myr, R.mipmap.flag_php};

    /**
     * 中文名称转英文代码, e.g. 美元 gives USD; an unknown name gives "".
     */
    public static String type_En(String name) {
        // Linear search; a null or unlisted name gives -1, and so "".
        int i = Arrays.asList(NAMES).indexOf(name);
        return i < 0 ? "" : CODES[i];
    }

    /**
     * 中文名称对应的国旗; an unknown name gives flag_default.
     */
    public static int icon_L(String name) {
        int i = Arrays.asList(NAMES).indexOf(name);
        return i < 0 ? R.mipmap.flag_default : ICONS[i];
    }
}
