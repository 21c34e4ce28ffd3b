/*
 * Binds one saved city per list row: each item is read as a WeatherForecastCallback, and its city
 * name, first-day air quality and first-day forecast fill the row's label, air badge, weather icon
 * and temperature. The air part and the forecast part are each optional, and each is shown or
 * cleared on its own.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCitysAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;

    private ArrayList<T> data;

    /**
     * The list goes to the base adapter and is also kept in the local data field, which getItem
     * reads.
     */
    public MyCitysAdapter(Context context, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.data = (ArrayList<T>) data;
        this.context = context;

    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // Every item must be a WeatherForecastCallback, whatever T is declared as; any other type
        // fails this cast.
        WeatherForecastCallback cityForecast= (WeatherForecastCallback) item;


        DaysWeatherEntity daysWeatherEntity = cityForecast.getDaysWeatherEntity();


        ((TextView) helper.getView(R.id.tv_city)).setText(cityForecast.getCityName());

        if (cityForecast.getDaysWeatherEntity().getAqiDailyEntity() != null) {

            ((TextView) helper.getView(R.id.tv_air)).setVisibility(View.VISIBLE);
            // Only the first daily AQI entry is shown. The int cast truncates it, so an AQI of
            // 57.8 shows as "57", two spaces, then the level text from getApiLevev; that level's
            // drawable also becomes the badge background.
            AqiDailyEntity.ResultBean.AqiDailyFcstsBean day = daysWeatherEntity.getAqiDailyEntity().getAqi_daily_fcsts().get(0);
            AQiLevelEntity aqiLevel = WeatherIconUtils.getApiLevev(context, day.getAqi());

            ((TextView) helper.getView(R.id.tv_air)).setText((int) day.getAqi() + "  " + aqiLevel.getLev_s());
            ((TextView) helper.getView(R.id.tv_air)).setBackground(context.getResources().getDrawable(aqiLevel.getBg_drawable()));
        } else {

            ((TextView) helper.getView(R.id.tv_air)).setVisibility(View.GONE);
        }


        // Rows are recycled, so the else branch must clear the icon and temperature, or a city
        // without forecast data would show the previous city's values; hiding the air badge above
        // serves the same purpose.
        if (daysWeatherEntity.getForecast15Entity() != null) {
            Forecast15Entity.ResultBean.DailyFcstsBean weatherDataBean = daysWeatherEntity.getForecast15Entity().getDaily_fcsts().get(0);

            ((ImageView) helper.getView(R.id.icon_weather)).setImageResource(WeatherIconUtils.icon_L(weatherDataBean.getText_day()));
            ((TextView) helper.getView(R.id.tv_temperature)).setText(weatherDataBean.getHigh() + "°");
        } else {
            ((ImageView) helper.getView(R.id.icon_weather)).setImageDrawable(null);
            ((TextView) helper.getView(R.id.tv_temperature)).setText("");
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows move.
        return position;
    }
}
