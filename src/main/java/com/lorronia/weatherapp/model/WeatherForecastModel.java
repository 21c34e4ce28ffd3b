/*
 * Builds two aggregate objects for a saved city by chaining GET requests strictly one after
 * another. start fills a RealTimeEntity with current weather, air quality, alarms, nowcasting,
 * 24-hour weather and 24-hour air. getDaysForecast fills a DaysWeatherEntity with the 15-day
 * forecast, sunrise and sunset, life indexes and a 7-day air forecast. Each step starts the next
 * from its onResponse, and only the last step hands the object to the IWeatherForecastModel
 * listener. A non-zero status leaves that part null and the chain continues, while a transport
 * error reports through the error method and ends the chain.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.AirHoursEntity;
import com.lorronia.weatherapp.entity.AlarmsEntity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.HoursForecastEntity;
import com.lorronia.weatherapp.entity.IndexsEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.NowCastingEntity;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.entity.RealTimeWeatherEntity;
import com.lorronia.weatherapp.entity.RealtimeAqiEntity;
import com.lorronia.weatherapp.entity.SunrisesEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;
import com.lorronia.weatherapp.utils.LogUtils;

import java.util.HashMap;

import okhttp3.Call;

public class WeatherForecastModel extends BaseModel {

    //初始化View层接口
    private IWeatherForecastModel model;
    /**
     * One instance, created in the constructor, is shared by every request of both chains.
     */
    private HttpUtils mHttpUtils;

    public WeatherForecastModel(Context activity, IWeatherForecastModel model) {
        super(activity);
        this.model = model;
        mHttpUtils = new HttpUtils();
    }

    /**
     * A null city does nothing and triggers no callback.
     */
    public void start(final MyCityListCallback.DataBean city) {
        if (city != null) {
            // Created fresh on each call and captured by every callback in the chain, so
            // overlapping calls each fill their own object.
            final RealTimeEntity realTimeEntity = new RealTimeEntity();
            HashMap<String, String> map = new HashMap<>();
            // The area code comes from the city id; the map stays empty because all parameters are
            // in the URL.
            String url = "http://gfapi.mlogcn.com/weather/v001/now?areacode=" + city.getCityid() + "&key=YOUR_API_KEY";
            if (city != null) {
                mHttpUtils.get(mActivity, url, map, new GenericsCallback<RealTimeWeatherEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getAQI is called only from onResponse, so a transport error here ends
                        // the real-time chain and getRealTimeWeatherSuccess is not reached.
                        model.getRealTimeWeatherError(e.getMessage());
                        realTimeEntity.setRealTimeWeather(null);
                    }

                    @Override
                    public void onResponse(RealTimeWeatherEntity response, int id) {
                        // A non-zero status stores null for this part but still moves on, so the
                        // later parts load anyway.
                        if (response.getStatus() == 0) {
                            realTimeEntity.setRealTimeWeather(response.getResult());
                        } else {
                            realTimeEntity.setRealTimeWeather(null);
                        }
                        getAQI(city, realTimeEntity);
                    }
                });
            }
        }
    }

    /**
     * Public, so it can also be called with an existing entity; it then runs the rest of the chain
     * from air quality onward.
     */
    public void getAQI(final MyCityListCallback.DataBean city, final RealTimeEntity realTimeEntity) {
        HashMap<String, String> map = new HashMap<>();
        String url = "http://gfapi.mlogcn.com/air/v001/aqi?areacode=" + city.getCityid() + "&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<RealtimeAqiEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Shares the error method with the other real-time steps, so the listener gets
                    // the message but not which step failed.
                    model.getRealTimeWeatherError(e.getMessage());
                    realTimeEntity.setRealtimeAqi(null);
                }

                @Override
                public void onResponse(RealtimeAqiEntity response, int id) {
                    if (response.getStatus() == 0) {
                        realTimeEntity.setRealtimeAqi(response.getResult());
                    } else {
                        realTimeEntity.setRealtimeAqi(null);
                    }
                    // Next step in the fixed order: weather, AQI, alarms, nowcasting, hourly
                    // weather, hourly air.
                    getAlarm(city, realTimeEntity);
                }
            });
        }
    }

    public void getAlarm(final MyCityListCallback.DataBean city, final RealTimeEntity realTimeEntity) {
        HashMap<String, String> map = new HashMap<>();
        String url = "http://gfapi.mlogcn.com/weather/v001/alarm?areacode=" + city.getCityid() + "&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<AlarmsEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getRealTimeWeatherError(e.getMessage());
                    realTimeEntity.setAlarmsEntity(null);
                    // The only real-time step that also logs its error.
                    LogUtils.e("-----获取预警错误-------", e.getMessage());
                }

                @Override
                public void onResponse(AlarmsEntity response, int id) {
                    if (response.getStatus() == 0) {
                        realTimeEntity.setAlarmsEntity(response.getResult());
                    } else {
                        realTimeEntity.setAlarmsEntity(null);
                    }
                    getNowCasting(city, realTimeEntity);
                }
            });
        }
    }

    public void getNowCasting(final MyCityListCallback.DataBean city, final RealTimeEntity realTimeEntity) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other steps, nowcasting is queried by coordinates, longitude first, rather
        // than by area code.
        String url = "http://gfapi.mlogcn.com/high_res/v001/nowcasting?lonlat=" + city.getLon() + "," + city.getLat() + "&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<NowCastingEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getRealTimeWeatherError(e.getMessage());
                    realTimeEntity.setNowCastingEntity(null);

                }

                @Override
                public void onResponse(NowCastingEntity response, int id) {
                    if (response.getStatus() == 0) {
                        realTimeEntity.setNowCastingEntity(response.getResult());
                    } else {
                        realTimeEntity.setNowCastingEntity(null);
                    }
                    getWeatherHours(city, realTimeEntity);
                }
            });
        }
    }

    public void getWeatherHours(final MyCityListCallback.DataBean city, final RealTimeEntity realTimeEntity) {
        HashMap<String, String> map = new HashMap<>();
        // Asks for 24 hourly entries.
        String url = "http://gfapi.mlogcn.com/weather/v001/hour?areacode=" + city.getCityid() + "&hours=24&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<HoursForecastEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getRealTimeWeatherError(e.getMessage());
                    realTimeEntity.setHoursForecastEntity(null);

                }

                @Override
                public void onResponse(HoursForecastEntity response, int id) {
                    if (response.getStatus() == 0) {
                        realTimeEntity.setHoursForecastEntity(response.getResult());
                    } else {
                        realTimeEntity.setHoursForecastEntity(null);
                    }
                    // Passes the same entity on so the hourly air data lands in the same object.
                    getAirHours(city, realTimeEntity);

                }
            });
        }
    }

    /**
     * 获取小时空气质量信息
     *
     * @param realTimeEntity
     */
    public void getAirHours(final MyCityListCallback.DataBean city, final RealTimeEntity realTimeEntity) {
        HashMap<String, String> map = new HashMap<>();
        // Hourly air quality is also limited to 24 entries, matching the hourly weather step.
        String url = "http://gfapi.mlogcn.com/air/v001/airhourly?areacode=" + city.getCityid() + "&hours=24&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<AirHoursEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getRealTimeWeatherError(e.getMessage());
                    realTimeEntity.setAirHoursEntity(null);

                }

                @Override
                public void onResponse(AirHoursEntity response, int id) {
                    if (response.getStatus() == 0) {
                        realTimeEntity.setAirHoursEntity(response.getResult());
                    } else {
                        realTimeEntity.setAirHoursEntity(null);
                    }
                    // The only place real-time success is reported; it is reached only after all
                    // six requests answered, and parts with a non-zero status are null here.
                    model.getRealTimeWeatherSuccess(realTimeEntity);

                }
            });
        }

    }

    /**
     * 获取当前城市15日预报信息
     *
     * @param city
     */
    public void getDaysForecast(final MyCityListCallback.DataBean city) {
        // A null city does nothing, as in start.
        if (city != null) {
            // A new aggregate for each call, shared by the four daily-step callbacks.
            final DaysWeatherEntity daysWeatherEntity = new DaysWeatherEntity();
            HashMap<String, String> map = new HashMap<>();
            // Requests 15 days, the same span the sunrise step uses.
            String url = "http://gfapi.mlogcn.com/weather/v001/day?areacode=" + city.getCityid() + "&days=15&key=YOUR_API_KEY";
            if (city != null) {
                mHttpUtils.get(mActivity, url, map, new GenericsCallback<Forecast15Entity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getSun is called only from onResponse, so a transport error here ends
                        // the daily chain without getDaysWeatherSuccess.
                        model.getDaysWeatherError(e.getMessage());
                        daysWeatherEntity.setForecast15Entity(null);
                    }

                    @Override
                    public void onResponse(Forecast15Entity response, int id) {
                        if (response.getStatus() == 0) {
                            daysWeatherEntity.setForecast15Entity(response.getResult());
                        } else {
                            daysWeatherEntity.setForecast15Entity(null);
                        }
                        // Next step in the fixed order: forecast, sun times, indexes, air
                        // forecast.
                        getSun(city, daysWeatherEntity);
                    }
                });
            }
        }
    }

    /**
     * 获取15日日出日落预测数据
     *
     * @param city
     * @param daysWeatherEntity
     */
    private void getSun(final MyCityListCallback.DataBean city, final DaysWeatherEntity daysWeatherEntity) {
        HashMap<String, String> map = new HashMap<>();
        // Requests 15 days, matching the forecast length.
        String url = "http://gfapi.mlogcn.com/lives_geo/v001/sun?areacode=" + city.getCityid() + "&days=15&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<SunrisesEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getDaysWeatherError(e.getMessage());
                    daysWeatherEntity.setSunRisesEnity(null);

                }

                @Override
                public void onResponse(SunrisesEntity response, int id) {
                    if (response.getStatus() == 0) {
                        daysWeatherEntity.setSunRisesEnity(response.getResult());
                    } else {
                        daysWeatherEntity.setSunRisesEnity(null);
                    }
                    // Continues even if the sun data was set to null.
                    getSuggertion(city, daysWeatherEntity);

                }
            });
        }
    }

    /**
     * 获取生活指数信息
     *
     * @param city
     * @param daysWeatherEntity
     */
    private void getSuggertion(final MyCityListCallback.DataBean city, final DaysWeatherEntity daysWeatherEntity) {
        HashMap<String, String> map = new HashMap<>();
        // Life indexes are requested for one day only.
        String url = "http://gfapi.mlogcn.com/lives_geo/v001/suggestion?areacode=" + city.getCityid() + "&days=1&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<IndexsEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getDaysWeatherError(e.getMessage());
                    daysWeatherEntity.setIndexsEntity(null);

                }

                @Override
                public void onResponse(IndexsEntity response, int id) {
                    if (response.getStatus() == 0) {
                        daysWeatherEntity.setIndexsEntity(response.getResult());
                    } else {
                        daysWeatherEntity.setIndexsEntity(null);
                    }
                    // Hands the same aggregate to the last daily step.
                    getAirForecast(city, daysWeatherEntity);

                }
            });

        }
    }

    /**
     * 获取当前城市七日空气预报信息
     *
     * @param daysWeatherEntity
     */
    private void getAirForecast(MyCityListCallback.DataBean city, final DaysWeatherEntity daysWeatherEntity) {
        HashMap<String, String> map = new HashMap<>();
        // The air forecast covers 7 days, fewer than the 15 of the forecast and sun steps.
        String url = "http://gfapi.mlogcn.com/air/v001/airforecast?areacode=" + city.getCityid() + "&days=7&key=YOUR_API_KEY";
        if (city != null) {
            mHttpUtils.get(mActivity, url, map, new GenericsCallback<AqiDailyEntity>(new JsonGenericsSerializator()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    model.getDaysWeatherError(e.getMessage());
                    daysWeatherEntity.setAqiDailyEntity(null);

                }

                @Override
                public void onResponse(AqiDailyEntity response, int id) {
                    if (response.getStatus() == 0) {
                        daysWeatherEntity.setAqiDailyEntity(response.getResult());
                    } else {
                        daysWeatherEntity.setAqiDailyEntity(null);
                    }
                    // The only place daily success is reported; any part whose status was non-zero
                    // arrives here as null.
                    model.getDaysWeatherSuccess(daysWeatherEntity);
                }
            });

        }
    }
}
