/*
 * Fills each cell of a horizontal daily-forecast strip with a weather icon chosen from the day's
 * text description, plus the day's high and low temperatures. CityForecastAdapter creates one of
 * these for each city row and attaches the click listener.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多天预报子适配器
 * @param <T>
 */

public class ForecastAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;

    public ForecastAdapter(Context mcontext, int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
        context = mcontext;

    }



    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        // Items must be daily forecast beans. The icon is chosen from the daytime text alone, so
        // night conditions do not affect it.
        Forecast15Entity.ResultBean.DailyFcstsBean dayForecast = (Forecast15Entity.ResultBean.DailyFcstsBean) item;
        ImageView icon_weather = mHelper.getView(R.id.icon_weather);
        icon_weather.setImageResource(WeatherIconUtils.icon_L(dayForecast.getText_day()));
        TextView tv_max_tempture = mHelper.getView(R.id.tv_max_tempture);
        // Values are shown as returned, with "°C" appended: a high of 28 and a low of 19 display
        // as "28°C" and "19°C".
        tv_max_tempture.setText(dayForecast.getHigh() + "°C");
        TextView tv_min_tempture = mHelper.getView(R.id.tv_min_tempture);
        tv_min_tempture.setText(dayForecast.getLow() + "°C");


    }

}
