/*
 * Builds a forecast summary for each saved city by chaining three HTTP requests per city: the
 * 15-day forecast, then sunrise and sunset, then 7-day air quality. Each stage fills in one
 * DaysWeatherEntity for that city. All cities start at once, so their chains finish in any order.
 * Each finished city is appended to one shared list, and the whole list goes to the
 * ICitysForecastModel listener. A network error at any stage reports failure and ends that city's
 * chain, so that city never joins the list.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.SunrisesEntity;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CitysForecastModel extends BaseModel {

    /**
     * Listener passed in by the caller. It is called from inside the HTTP callbacks with either
     * the growing city list or an error message.
     */
    private ICitysForecastModel model;
    private HttpUtils mHttpUtils;

    public CitysForecastModel(Context mContext, ICitysForecastModel model) {
        super(mContext);
        this.model = model;
        mHttpUtils = new HttpUtils();

    }

    /**
     * The list must be non-null. Each element's city id keys all three requests, and its address
     * labels the result. If three cities all succeed, the listener is called three times, with
     * lists of size 1, 2 and 3.
     */
    public void startMyciyts(final List<MyCityListCallback.DataBean> list) {
        // Stays empty because every query value is built into the URLs; the same map object is
        // passed to all requests.
        Map<String, String> map = new HashMap<>();
        final List<WeatherForecastCallback> weatherForecastCallbackList = new ArrayList<>();
        // With no cities the listener still gets one call with an empty list, and the loop below
        // does nothing.
        if (list.isEmpty()) {
            model.getMyCityListSuccess(weatherForecastCallbackList);
        }
        for (int i = 0; i < list.size(); i++) {
            final DaysWeatherEntity daysWeatherEntity = new DaysWeatherEntity();

            final String cityid = list.get(i).getCityid();
            final String forecast15url = "http://gfapi.mlogcn.com/weather/v001/day?areacode=" + cityid + "&days=15&key=YOUR_MLOG_API_KEY";
            // Captured so each result records the city's position in the input list, since
            // completion order can differ from it.
            final int index = i;

            // Requests are chained: 15-day forecast, then sunrise/sunset, then 7-day air quality
            mHttpUtils.get(mActivity, forecast15url, map, new GenericsCallback<Forecast15Entity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // After this, no further request is made for the city, so it is missing from
                    // every later success call.
                    model.getMyCityListFail(e.getMessage());
                    daysWeatherEntity.setForecast15Entity(null);
                }

                @Override
                public void onResponse(Forecast15Entity response, int id) {
                    LogUtils.e("-----获取15日天气成功-------", response.toString());
                    // Status 0 means the service returned data. Any other status stores null for
                    // this part, but the chain still goes on.
                    if (response.getStatus() == 0) {
                        daysWeatherEntity.setForecast15Entity(response.getResult());
                    } else {
                        daysWeatherEntity.setForecast15Entity(null);
                    }

                    String sunrisesurl = "http://gfapi.mlogcn.com/lives_geo/v001/sun?areacode=" + cityid + "&days=15&key=YOUR_MLOG_API_KEY";
                    mHttpUtils.get(mActivity, sunrisesurl, map, new GenericsCallback<SunrisesEntity>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            model.getMyCityListFail(e.getMessage());
                            daysWeatherEntity.setSunRisesEnity(null);
                        }

                        @Override
                        public void onResponse(SunrisesEntity response, int id) {
                            if (response.getStatus() == 0) {
                                daysWeatherEntity.setSunRisesEnity(response.getResult());
                            } else {
                                daysWeatherEntity.setSunRisesEnity(null);
                            }

                            String aqiurl = "http://gfapi.mlogcn.com/air/v001/airforecast?areacode=" + cityid + "&days=7&key=YOUR_MLOG_API_KEY";
                            mHttpUtils.get(mActivity, aqiurl, map, new GenericsCallback<AqiDailyEntity>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    model.getMyCityListFail(e.getMessage());
                                    daysWeatherEntity.setAqiDailyEntity(null);
                                }

                                @Override
                                public void onResponse(AqiDailyEntity response, int id) {
                                    LogUtils.e("-----获取7日空气质量成功-------", response.toString());
                                    if (response.getStatus() == 0) {
                                        daysWeatherEntity.setAqiDailyEntity(response.getResult());
                                    } else {
                                        daysWeatherEntity.setAqiDailyEntity(null);
                                    }

                                    // Reached only after all three stages have answered, so every
                                    // part of the entity has been set, either to data or to null.
                                    weatherForecastCallbackList.add(new WeatherForecastCallback(index, daysWeatherEntity
                                            , list.get(index).getAddress()));

                                    // The same list object is passed each time, so a listener that
                                    // keeps it will see later cities appear in it.
                                    model.getMyCityListSuccess(weatherForecastCallbackList);
                                }
                            });
                        }
                    });
                }
            });

        }

    }
}
