/*
 * Renders one row per city, each holding a horizontal nested list of that city's daily forecasts.
 * Every bind builds a new LinearLayoutManager and a new ForecastAdapter over the city's daily
 * forecast list. Clicking a day opens ForecastDetailActivity with the clicked index, the city name
 * and the city's forecast, air quality, sunrise and index data as extras. getItem and getItemId
 * are answered directly from the constructor's list and the position.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.ForecastDetailActivity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 多天天气预报
 */
public class CityForecastAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;

    public CityForecastAdapter(Context mcontext, int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
        context = mcontext;

    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }


    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        final WeatherForecastCallback cityEntity = (WeatherForecastCallback) item;
        final DaysWeatherEntity daysWeatherEntity = cityEntity.getDaysWeatherEntity();
        final List<Forecast15Entity.ResultBean.DailyFcstsBean> mDailyForecast= daysWeatherEntity.getForecast15Entity().getDaily_fcsts();
        // A new layout manager is needed on each bind, because a RecyclerView cannot take a layout
        // manager already attached to another one; setting it replaces the one from the previous
        // bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横排布局
        ((RecyclerView) mHelper.getView(R.id.rv_item_forecast)).setNestedScrollingEnabled(false);
        ((RecyclerView) mHelper.getView(R.id.rv_item_forecast)).setLayoutManager(layoutManager);
        ForecastAdapter mForecastAdapter = new ForecastAdapter<Forecast15Entity.ResultBean.DailyFcstsBean>(context,R.layout.list_item_forecast,mDailyForecast);
        ((RecyclerView) mHelper.getView(R.id.rv_item_forecast)).setAdapter(mForecastAdapter);
        mForecastAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context.getApplicationContext(), ForecastDetailActivity.class);
                // Position is the index within the clicked city's forecast list, so tapping the
                // third day sends 2. The receiving activity reads these extras under these exact
                // keys.
                intent.putExtra("curposition", position);//被点击那天的postion
                intent.putExtra("myCity", cityEntity.getCityName());
                intent.putExtra("forecast15days",daysWeatherEntity.getForecast15Entity());
                intent.putExtra("aqi15days",daysWeatherEntity.getAqiDailyEntity());
                intent.putExtra("sun15days",daysWeatherEntity.getSunRisesEnity());
                intent.putExtra("indexs15days",daysWeatherEntity.getIndexsEntity());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items are inserted or moved.
        return position;
    }


}
