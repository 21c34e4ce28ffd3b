/*
 * Turns the text and codes that come with weather data into Android resource ids and style objects
 * for display. Weather descriptions and pinyin codes become mipmap icons, life-index keys and
 * names become string or icon resources, AQI numbers or level words become an AQiLevelEntity, and
 * alarm colour codes become an AlarmStyleEntity. Every method is static and keeps no state between
 * calls. Each one is a switch or if-chain lookup with its own fallback for input it does not
 * match. The two AQI methods index six-entry resource arrays through the given Context, so those
 * arrays set the level labels and colours.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AlarmStyleEntity;

/**
 * Holds no fields. Every result depends only on the argument and the app's compiled resources, so
 * these methods can be called from any thread that may read Resources.
 */
public class WeatherIconUtils {

    /**
     *
     *
     * name：icon_L
     * Function：根据天气返回对应图片
     * @param weatherName
     **/
    public static int icon_L(String weatherName){
        // The zero start value is never returned for a non-null argument, because the default
        // label below assigns qing. A null weatherName makes the String switch throw
        // NullPointerException.
        int iconRes=0;
        // Matching is exact String equality on the whole text, so each composite "X转Y" description
        // needs its own case label. Most composites take the icon of their first part. For
        // example, "多云转晴" yields dyun while "晴转多云" yields qing.
        switch (weatherName){
            case "晴":
            case "晴转多云":
            case "晴转阴":
            case "晴转中雪":
            case "晴转阵雨":
            case "晴转阵雪":
            case "晴转雨夹雪":
            case "晴转扬沙":
            case "晴转小雨":
            case "晴转小雪":
            case "晴转雾":
            case "晴转霾":
            case "晴转雷阵雨":
            case "晴转大雪":
            // The default label's position among the sunny cases does not affect matching. Any
            // text without an exact case, including one with extra spaces, gets the sunny icon.
            // For example, "霾转晴" from getAllWeathers has no case here and gets R.mipmap.qing.
            default:
                iconRes=R.mipmap.qing;
                break;
            case "多云":
            case "多云转晴":
            case "多云转中雨":
            case "多云转中雪":
            case "多云转阵雨":
            case "多云转阵雪":
            case "多云转雨夹雪":
            case "多云转阴":
            case "多云转扬沙":
            case "多云转小雨":
            case "多云转小雪":
            case "多云转小到中雨":
            case "多云转小到中雪":
            case "多云转雾":
            case "多云转霾":
            case "多云转大雨":
            case "多云转大雪":
                iconRes=R.mipmap.dyun;
                break;
            case "阴":
            case "阴转中雨":
            case "阴转中雪":
            case "阴转阵雨":
            case "阴转阵雪":
            case "阴转雨夹雪":
            case "阴转小雨":
            case "阴转小雪":
            case "阴转雾":
            case "阴转晴":
            case "阴转多云":
            case "阴转大雨":
            case "阴转大雪":
                iconRes=R.mipmap.yin;
                break;
            case "阵雨":
            case "阵雨转中雨":
            case "阵雨转中到大雨":
            case "阵雨转雨夹雪":
            case "阵雨转阴":
            case "阵雨转小雨":
            case "阵雨转小雪":
            case "阵雨转晴":
            case "阵雨转雷阵雨":
            case "阵雨转多云":
            case "阵雨转大雨":
                iconRes=R.mipmap.zy;
                break;
            case "雷阵雨":
            case "雷阵雨转阵雨":
            case "雷阵雨转多云":
            case "雷阵雨转中雪":
            case "雷阵雨转阴":
            case "雷阵雨转小雨":
            case "雷阵雨转中雨":
            case "雷阵雨转小雪":
            case "雷阵雨转大雨":
            case "雷阵雨转暴雨":
            case "雷阵雨转晴":
                iconRes=R.mipmap.lzy;
                break;
            // Matching is exact, so this longer text does not fall into the 雷阵雨 group above and
            // gets its own hail icon.
            case "雷阵雨伴有冰雹":
                iconRes=R.mipmap.lzybybb;
                break;
            case "雨夹雪":
            case "雨夹雪转中雪":
            case "雨夹雪转阴":
            case "雨夹雪转小雨":
            case "雨夹雪转小雪":
            case "雨夹雪转晴":
            case "雨夹雪转多云":
            case "雨夹雪转大雪":
                iconRes=R.mipmap.yjx;
                break;
            case "小雨":
            // The bare "雨" shares the light-rain icon, just as the bare "雪" further down shares
            // the light-snow icon.
            case "雨":
            case "小雨转中雨":
            case "小雨转中雪":
            case "小雨转阵雨":
            case "小雨转雨夹雪":
            case "小雨转阵雪":
            case "小雨转阴":
            case "小雨转小雪":
            case "小雨转小到中雨":
            case "小雨转晴":
            case "小雨转多云":
            case "小雨转大雨":
            case "小雨转大雪":
            case "小雨转暴雨":
                iconRes=R.mipmap.xy;
                break;
            case "中雨":
            case "中雨转中雪":
            case "中雨转阵雨":
            case "中雨转阴":
            case "中雨转小雨":
            case "中雨转小雪":
            case "中雨转多云":
            case "中雨转大雨":
                iconRes=R.mipmap.zyu;
                break;
            case "大雨":
            case "大雨转阴":
                iconRes=R.mipmap.dy;
                break;
            case "暴雨":
                iconRes=R.mipmap.by;
                break;
            case "大暴雨":
                iconRes=R.mipmap.dby;
                break;
            case "特大暴雨":
                iconRes=R.mipmap.tdby;
                break;
            case "阵雪":
            case "阵雪转阴":
            case "阵雪转小雪":
            case "阵雪转晴":
            case "阵雪转多云":
                iconRes=R.mipmap.zx;
                break;
            case "小雪":
            case "雪":
            // Grouped with light snow, so it shows the xx icon.
            case "弱高吹雪":
            case "小雪转中雪":
            case "小雪转阵雪":
            case "小雪转雨夹雪":
            case "小雪转阴":
            case "小雪转晴":
            case "小雪转多云":
                iconRes=R.mipmap.xx;
                break;
            case "中雪":
            case "中雪转小雪":
            case "中雪转多云":
                iconRes=R.mipmap.zxue;
                break;
            case "大雪":
            case "大雪转小雪":
            case "大雪转多云":
                iconRes=R.mipmap.dx;
                break;
            case "暴雪":
                iconRes=R.mipmap.bx;
                break;
            case "雾":
            // All listed fog intensities share a single icon, and only the one composite "雾转多云" is
            // listed. Other fog composites fall back to the sunny default.
            case "浓雾":
            case "强浓雾":
            case "轻雾":
            case "大雾":
            case "特强浓雾":
            case "雾转多云":
                iconRes=R.mipmap.wu;
                break;
            case "冻雨":
                iconRes=R.mipmap.dongy;
                break;
            case "沙尘暴":
            case "强沙尘暴":
                iconRes=R.mipmap.qscb;
                break;
            case "小到中雨":
            case "小到中雨转阵雨":
            case "小到中雨转阴":
            case "小到中雨转小雨":
                iconRes=R.mipmap.xdzy;
                break;
            case "中到大雨":
            case "中到大雨转大到暴雨":
                iconRes=R.mipmap.zddy;
                break;
            case "大到暴雨":
            // Ranges that start above 大到暴雨 still use the ddby icon, because neither 大暴雨 nor 特大暴雨
            // range text has its own case.
            case "暴雨到大暴雨":
            case "大暴雨到特大暴雨":
                iconRes=R.mipmap.ddby;
                break;
            case "小到中雪":
            case "小到中雪转多云":
                iconRes=R.mipmap.xdzx;
                break;
            case "中到大雪":
                iconRes=R.mipmap.zddx;
                break;
            case "大到暴雪":
                iconRes=R.mipmap.ddbx;
                break;
            case "浮尘":
            case "浮尘转晴":
            case "浮尘转霾":
            case "浮尘转多云":
                iconRes=R.mipmap.fc;
                break;
            case "扬沙":
            case "扬沙转阴":
            case "扬沙转晴":
            case "扬沙转多云":
                iconRes=R.mipmap.ys;
                break;
            case "霾":
            case "中度霾":
            case "霾转阴":
            case "重度霾":
            case "严重霾":
            case "霾转多云":
                iconRes=R.mipmap.mai;
                break;
            case "龙卷风":
                iconRes=R.mipmap.ljf;
                break;
        }
        return iconRes;
    }


    //数据后台的天气类型
    public static String[] getAllWeathers(){
        // The array initializer builds a new array on every call, so a caller may reorder or
        // overwrite the result without affecting later callers. The bare weather types come first,
        // followed by composite "X转Y" descriptions. Entries without a matching case in icon_L
        // display the sunny default icon.
        String[] weathers={"雨",
                "晴",
                "阴",
                "多云",
                "雨夹雪",
                "小雨",
                "中雨",
                "阵雨",
                "小雪",
                "中雪",
                "大雪",
                "大雨",
                "雾",
                "暴雨",
                "雷阵雨",
                "阵雪",
                "暴雪",
                "扬沙",
                "大暴雨",
                "霾",
                "浮尘",
                "晴转多云",
                "小雪转晴",
                "多云转晴",
                "多云转阴",
                "晴转阴",
                "阴转多云",
                "多云转小雪",
                "阵雪转晴",
                "晴转阵雪",
                "小雪转多云",
                "小雨转多云",
                "晴转小雪",
                "多云转雨夹雪",
                "多云转阵雪",
                "阵雨转多云",
                "多云转小雨",
                "多云转阵雨",
                "阵雪转小雪",
                "阴转小雪",
                "小雪转阴",
                "阵雪转多云",
                "阴转晴",
                "阴转阵雪",
                "阵雪转阴",
                "扬沙转多云",
                "扬沙转晴",
                "浮尘转晴",
                "晴转雨夹雪",
                "多云转中雪",
                "晴转中雪",
                "阴转小雨",
                "小雨转中雨",
                "小雨转阴",
                "中雨转多云",
                "中雨转小雨",
                "阴转中雨",
                "多云转中雨",
                "小雨转大雨",
                "阵雨转中雨",
                "阵雨转大雨",
                "阴转大雨",
                "雾转多云",
                "阵雨转小雨",
                "中雨转阴",
                "晴转小雨",
                "多云转大雨",
                "小雨转暴雨",
                "阵雨转晴",
                "小雨转晴",
                "阵雨转中到大雨",
                "小雨转阵雨",
                "阵雨转阴",
                "雨夹雪转晴",
                "雨夹雪转多云",
                "小雨转小雪",
                "小雪转雨夹雪",
                "阴转阵雨",
                "小雨转小到中雨",
                "小到中雨转小雨",
                "小到中雨转阴",
                "晴转阵雨",
                "中雨转阵雨",
                "阵雨转雷阵雨",
                "多云转大雪",
                "阴转中雪",
                "阴转大雪",
                "雨夹雪转阴",
                "雨夹雪转小雪",
                "小雨转大雪",
                "雨夹雪转大雪",
                "雨夹雪转中雪",
                "中雨转小雪",
                "中雨转中雪",
                "晴转大雪",
                "小雨转雨夹雪",
                "阴转雨夹雪",
                "多云转雾",
                "小雪转阵雪",
                "小雪转中雪",
                "多云转小到中雪",
                "中雪转多云",
                "中雪转小雪",
                "大雪转小雪",
                "中雨转大雨",
                "阵雨转雨夹雪",
                "多云转小到中雨",
                "小到中雨",
                "小到中雨转阵雨",
                "小雨转阵雪",
                "雷阵雨转多云",
                "雷阵雨转阵雨",
                "多云转扬沙",
                "晴转扬沙",
                "扬沙转阴",
                "浮尘转霾",
                "晴转霾",
                "霾转阴",
                "霾转多云",
                "霾转晴",
                "小到中雪转多云",
                "大雪转多云",
                "雨夹雪转小雨",
                "大雨转阴",
                "浮尘转多云",
                "多云转霾",
                "晴转雾",
                "小雨转中雪",
                "阵雨转小雪",
                "晴转雷阵雨",
                "阴转雾"
        };
        return weathers;
    }

    /**
     * 根据天气拼音获取对应天气图片
     */
    public static int icon_py(String pinyin){
        // The start value matches the default branch, so an unknown pinyin code and "qing" give
        // the same icon.
        int icon=R.mipmap.qing;
        // Exact lowercase match on the code. Broad codes map to one representative icon: "xue"
        // gives the medium-to-heavy snow icon zddx and "yu" gives the light-rain icon xy. A null
        // code throws NullPointerException.
        switch (pinyin){
            case "qing":
            default:
                icon=R.mipmap.qing;
                break;
            case "lei":
                icon=R.mipmap.lzy;
                break;
            case "wu":
                icon=R.mipmap.wu;
                break;
            case "xue":
                icon=R.mipmap.zddx;
                break;
            case "yu":
                icon=R.mipmap.xy;
                break;
            case "yun":
                icon=R.mipmap.dyun;
                break;
            case "bingbao":
                icon=R.mipmap.lzybybb;
                break;
            case "shachen":
                icon=R.mipmap.qscb;
                break;
            case "yin":
                icon=R.mipmap.yin;
                break;
        }
        return icon;
    }

    /**
     * Maps short index keys to their display-name string resource. It takes the key form, whereas
     * indexExplain and icon_Life take the Chinese display name.
     */
    public static int zs_Name_cn(String zsName_cn){
        // There is no default label, so this start value is what any unknown key gets.
        int idRes=R.string.xxyl_cn;
        switch (zsName_cn){
            case "ct"://穿衣指数
                idRes=R.string.cy_cn;
                break;
            case "xxyl"://休闲娱乐
                idRes=R.string.xxyl_cn;
                break;
            case "yd"://运动指数
                idRes=R.string.xxyl_cn;
                break;
            case "daisan"://带伞指数
                idRes=R.string.ds_cn;
                break;
            case "gm"://感冒指数
                idRes=R.string.gm_cn;
                break;
            case "cl"://晨练指数
                idRes=R.string.cl_cn;
                break;
            case "ziwaixian"://紫外线强度指数
                idRes=R.string.zwx_cn;
                break;
            case "liangshai"://晾晒指数
                idRes=R.string.ls_cn;
                break;
            case "kaiche"://开车指数
                idRes=R.string.kc_cn;
                break;
            case "lvyou"://旅游指数
                idRes=R.string.ly_cn;
                break;
            case "xc"://洗车指数
                idRes=R.string.xc_cn;
                break;
            case "diaoyu"://钓鱼指数
                idRes=R.string.dy_cn;
                break;
        }

        return idRes;
    }

    /**
     * Returns an explanation string resource for a full Chinese index name. Unknown names leave
     * resid at 0, which is not a valid resource id, so callers must check for 0 before passing the
     * result to getString.
     */
    public static int indexExplain(String zsname){
        int resid=0;
        switch (zsname){
            case "穿衣指数":
                resid=R.string.cyzs;
                break;
            case "带伞指数":
                resid=R.string.dszs;
                break;
            case "感冒指数":
                resid=R.string.gmzs;
                break;
            case "晨练指数":
                resid=R.string.clzs;
                break;
            // The expected name here is "紫外线指数", which differs from the "紫外线强度指数" wording in
            // zs_Name_cn's comment.
            case "紫外线指数":
                resid=R.string.zwxzs;
                break;
            case "晾晒指数":
                resid=R.string.lszs;
                break;
            case "开车指数":
                resid=R.string.kczs;
                break;
            case "旅游指数":
                resid=R.string.lyzs;
                break;
            case "洗车指数":
                resid=R.string.xczs;
                break;
            case "钓鱼指数":
                resid=R.string.dyzs;
                break;
            case "舒适度指数":
                resid=R.string.ssdzs;
                break;
            case "过敏指数":
                resid=R.string.gmizs;
                break;
            case "运动指数":
                resid=R.string.ydzs;
                break;
            case "啤酒指数":
                resid=R.string.pjzs;
                break;
            default:
                break;
        }
        return resid;
    }
    /**
     *
     *
     * name：icon_Life
     * Function：获取生活指数对应图标图片
     * @param zsName
     **/
    public static int icon_Life(String zsName){
        // Fallback icon for names without their own case. The default label and "过敏指数" both break
        // at once, so they keep this value.
        int iconRes=R.mipmap.icon_xx;
        switch (zsName){
            default:
            case "过敏指数":
                break;
            case "穿衣指数":
                iconRes=R.mipmap.icon_cyzs;
                break;
            case "带伞指数":
                iconRes=R.mipmap.icon_dszs;
                break;
            case "感冒指数":
                iconRes=R.mipmap.icon_gmzs;
                break;
            case "晨练指数":
                iconRes=R.mipmap.icon_cl;
                break;
            case "紫外线指数":
                iconRes=R.mipmap.icon_zwxqd;
                break;
            case "晾晒指数":
                iconRes=R.mipmap.icon_lszs;
                break;
            case "开车指数":
                iconRes=R.mipmap.icon_esc;
                break;
            case "旅游指数":
                iconRes=R.mipmap.icon_hwzs;
                break;
            case "洗车指数":
                iconRes=R.mipmap.icon_xczs;
                break;
            case "钓鱼指数":
                iconRes=R.mipmap.icon_fish;
                break;
            case "舒适度指数":
                // 舒适度指数 is drawn with the icon_rain image.
                iconRes=R.mipmap.icon_rain;
                break;
            case "啤酒指数":
                iconRes=R.mipmap.pjzs;
                break;
            case "运动指数":
                iconRes=R.mipmap.icon_clzs;
                break;
        }
        return iconRes;
    }

    /**
     * Picks one of six AQI bands by numeric value, filling the level text, colour int, background
     * drawable and a fixed Chinese label from matching index positions. The band tests overlap
     * only at their open ends: below 51, then between 50 and 101, and so on, with above 300 as the
     * last band. Trace for aqi = 120: it is not below 51 and not between 50 and 101, but it is
     * between 100 and 151, so the method uses index 2, bg_aqi_3 and "轻度". Fractional values follow
     * the first true test, for example 100.5 goes to index 1.
     */
    public static AQiLevelEntity getApiLevev(Context mContext, double aqi) {
        // Both arrays are read on every call and must hold at least six entries, or
        // ArrayIndexOutOfBoundsException is thrown. Position i in indicator_strings pairs with
        // position i in indicator_colors.
        String [] indicatorStrings = mContext.getResources().getStringArray(R.array.indicator_strings);
        int[] indicatorColors = mContext.getResources().getIntArray(R.array.indicator_colors);
        AQiLevelEntity levelEntity=new AQiLevelEntity();
        // Negative values also land here, in the lowest band.
        if (aqi<51) {//优
            levelEntity.setLev(indicatorStrings[0]);
            levelEntity.setColor(indicatorColors[0]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_1);
            levelEntity.setLev_s("优");
        } else if(50<aqi&&aqi<101){//良
            levelEntity.setLev(indicatorStrings[1]);
            levelEntity.setColor(indicatorColors[1]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_2);
            levelEntity.setLev_s("良");
        } else if (100<aqi&&aqi<151){//轻度
            levelEntity.setLev(indicatorStrings[2]);
            levelEntity.setColor(indicatorColors[2]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_3);
            levelEntity.setLev_s("轻度");
        } else if (150<aqi&&aqi<201) {//中度
            levelEntity.setLev(indicatorStrings[3]);
            levelEntity.setColor(indicatorColors[3]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_4);
            levelEntity.setLev_s("中度");
        } else if (200<aqi&&aqi<301){ //重度
            levelEntity.setLev(indicatorStrings[4]);
            levelEntity.setColor(indicatorColors[4]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_5);
            levelEntity.setLev_s("重度");
        } else if (300<aqi){//严重
            levelEntity.setLev(indicatorStrings[5]);
            levelEntity.setColor(indicatorColors[5]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_6);
            levelEntity.setLev_s("严重");
        } else{//默认
            levelEntity.setLev(indicatorStrings[0]);
            levelEntity.setColor(indicatorColors[0]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_1);
            levelEntity.setLev_s("优");
        }
        return levelEntity;
    }
    public static AQiLevelEntity getApiLevevByStr(Context mContext, String levelText) {
        // Same six-entry requirement as in getApiLevev. Only the fixed label written below is
        // chosen by literal text; the other three fields come from resources.
        String [] indicatorStrings = mContext.getResources().getStringArray(R.array.indicator_strings);
        int[] indicatorColors = mContext.getResources().getIntArray(R.array.indicator_colors);
        AQiLevelEntity levelEntity=new AQiLevelEntity();
        // Checks run in order and match anywhere in the string, so the first level word found
        // wins. The label stored in lev_s is always the canonical one, whatever else the input
        // contains. A null levelText throws NullPointerException.
        if (levelText.contains("优")) {
            levelEntity.setLev(indicatorStrings[0]);
            levelEntity.setColor(indicatorColors[0]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_1);
            levelEntity.setLev_s("优");
        } else if(levelText.contains("良")){//良
            levelEntity.setLev(indicatorStrings[1]);
            levelEntity.setColor(indicatorColors[1]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_2);
            levelEntity.setLev_s("良");
        } else if (levelText.contains("轻度")){//轻度
            levelEntity.setLev(indicatorStrings[2]);
            levelEntity.setColor(indicatorColors[2]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_3);
            levelEntity.setLev_s("轻度");
        } else if (levelText.contains("中度")) {//中度
            levelEntity.setLev(indicatorStrings[3]);
            levelEntity.setColor(indicatorColors[3]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_4);
            levelEntity.setLev_s("中度");
        } else if (levelText.contains("重度")){ //重度
            levelEntity.setLev(indicatorStrings[4]);
            levelEntity.setColor(indicatorColors[4]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_5);
            levelEntity.setLev_s("重度");
        } else if (levelText.contains("严重")){//严重
            levelEntity.setLev(indicatorStrings[5]);
            levelEntity.setColor(indicatorColors[5]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_6);
            levelEntity.setLev_s("严重");
        } else{//默认
            levelEntity.setLev(indicatorStrings[0]);
            levelEntity.setColor(indicatorColors[0]);
            levelEntity.setBg_drawable(com.lorronia.weatherapp.R.drawable.bg_aqi_1);
            levelEntity.setLev_s("优");
        }
        return levelEntity;
    }
    /**
     * The bgColor field receives a drawable resource id and textColor receives a color resource
     * id, not ARGB values. Callers must resolve both through resources before applying them.
     */
    public static AlarmStyleEntity getAlarmLevevByStr(Context mContext, String levelCode) {
        AlarmStyleEntity levelEntity=new AlarmStyleEntity();
        // Matching is exact and case-sensitive, so "blue" or " Blue" falls through to the white
        // default. A null levelCode throws NullPointerException.
        if (levelCode.equals("Blue")) {
            // Blue, Yellow, Orange, Red and Black share white text, and only their background
            // drawable differs.
            levelEntity.setBgColor(R.drawable.bg_alarm_blue);
            levelEntity.setTextColor(R.color.white);
        } else if(levelCode.equals("Yellow")){
            levelEntity.setBgColor(R.drawable.bg_alarm_yellow);
            levelEntity.setTextColor(R.color.white);
        } else if (levelCode.equals("Orange")){
            levelEntity.setBgColor(R.drawable.bg_alarm_oranage);
            levelEntity.setTextColor(R.color.white);
        } else if (levelCode.equals("Red")) {
            levelEntity.setBgColor(R.drawable.bg_alarm_red);
            levelEntity.setTextColor(R.color.white);
        } else if (levelCode.equals("Black")){
            levelEntity.setBgColor(R.drawable.bg_alarm_black);
            levelEntity.setTextColor(R.color.white);
        } else if (levelCode.equals("White")){
            // The White branch sets the same values as the fallback below: the white background
            // with the dark color_332A24 text.
            levelEntity.setBgColor(R.drawable.bg_alarm_white);
            levelEntity.setTextColor(R.color.color_332A24);
        } else{//默认
            levelEntity.setBgColor(R.drawable.bg_alarm_white);
            levelEntity.setTextColor(R.color.color_332A24);
        }
        return levelEntity;
    }
}
