/*
 * Inflates the hours_weather_item layout into this LinearLayout, keeps references to its child
 * views and exposes setters that write one hour's time, weather text, icon, wind, air-quality
 * badge and temperatures into them. Every temperature value and the min/max bounds go to the
 * HoursTemperatureView child. getTempX and getTempY report where that child sits, so a caller can
 * read its position once layout has run. Each setter checks only that its target view was found,
 * and does nothing if it was not.
 */
package com.lorronia.weatherapp.widget.HoursWeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AQiLevelEntity;

public class HoursWeatherItemView  extends LinearLayout {

    private View rootView;
    private HoursTemperatureView ttvTemp;
    private TextView tvWindOri;
    private TextView tvWindLevel;
    private TextView tvDayWeather;
    private ImageView ivDayWeather;
    private TextView tvAirLevel;
    private TextView tvAirbg;
    private TextView tvTime;

    public HoursWeatherItemView(Context context) {
        this(context, null);
    }

    public HoursWeatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defStyleAttr is ignored; this constructor behaves like the two-argument one.
     */
    public HoursWeatherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.hours_weather_item, null);
        ttvTemp = rootView.findViewById(R.id.ttv_day);
        tvWindOri = rootView.findViewById(R.id.tv_wind_ori);
        tvWindLevel = rootView.findViewById(R.id.tv_wind_level);
        tvDayWeather = rootView.findViewById(R.id.tv_day_weather);
        ivDayWeather = rootView.findViewById(R.id.iv_day_weather);
        tvAirLevel = rootView.findViewById(R.id.tv_air_level);
        tvAirbg = rootView.findViewById(R.id.tv_air_bg);
        tvTime = rootView.findViewById(R.id.tv_time);

        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rootView);
    }

    /**
     * getX is relative to rootView and is truncated to int. It stays 0 until layout has positioned
     * the view, and the method returns 0 if the view is missing.
     */
    public int getTempX(){
        if(ttvTemp != null){
            return (int) ttvTemp.getX();
        }
        return 0;
    }


    public int getTempY(){
        if(ttvTemp != null){
            return (int) ttvTemp.getY();
        }
        return 0;
    }

    public void setDayWeather(String dayWeather){
        if(tvDayWeather != null){
            tvDayWeather.setText(dayWeather);
        }
    }

    public void setTime(String time) {
        if(tvTime != null){
            tvTime.setText(time);
        }
    }

    public void setWindOri(String windOri){
        if(tvWindOri != null){
            tvWindOri.setText(windOri);
        }
    }

    public void setWindLevel(String windLevel){
        if(tvWindLevel != null){
            tvWindLevel.setText(windLevel);
        }
    }

    /**
     * aqiEntity must be non-null. The label is forced VISIBLE on every call, and the entity's
     * drawable id becomes the background of the separate tvAirbg badge.
     */
    public void setAirLevel(AQiLevelEntity aqiEntity){
        if(tvAirLevel != null){
            tvAirLevel.setVisibility(VISIBLE);
            tvAirLevel.setText(aqiEntity.getLev_s());
            tvAirbg.setBackgroundResource(aqiEntity.getBg_drawable());
        }
    }

    /**
     * The cast truncates toward zero, so 23.7 becomes 23 and -1.5 becomes -1. setTempDay reaches
     * the same setter with an int.
     */
    public void setDayTemp(double dayTemp){
        if(ttvTemp != null){
            ttvTemp.setTemperatureDay((int) dayTemp);
        }
    }

    public void setNightTemp(int nightTemp){
        if(ttvTemp != null){
            ttvTemp.setTemperatureNight(nightTemp);
        }
    }

    public void setDayImg(int dayImg){
        if(ivDayWeather != null){
            ivDayWeather.setImageResource(dayImg);
        }
    }

    /**
     * The max and min bounds are passed straight through to the temperature view.
     */
    public void setMaxTemp(int maxTemp){
        if (ttvTemp != null){
            ttvTemp.setMaxTemp(maxTemp);
        }
    }

    public void setMinTemp(int minTemp) {
        if (ttvTemp != null){
            ttvTemp.setMinTemp(minTemp);
        }
    }

    public void setTempDay(int tempDay) {
        if (ttvTemp != null){
            ttvTemp.setTemperatureDay(tempDay);
        }
    }
}
