/*
 * Keeps a weather notification up to date from a started service. Each start command builds a
 * city-list presenter and a weather presenter and schedules a refresh on a Handler. The refresh
 * loads the saved cities and asks for realtime weather for the first one, and initNationBar turns
 * the result into a custom notification. Each list or realtime-weather result, success or failure,
 * schedules the next refresh, so the loop keeps going while the service lives.
 */
package com.lorronia.weatherapp.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.presenter.IMyCityListPresenter;
import com.lorronia.weatherapp.presenter.ITodayWeatherPresenter;
import com.lorronia.weatherapp.presenter.MyCityPresenter;
import com.lorronia.weatherapp.presenter.TodayWeatherPresenter;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.Date;

public class NotificationServer extends Service implements ITodayWeatherPresenter, IMyCityListPresenter {
    private static final String TAG ="NotificationServer" ;
    private MyCityPresenter myCityPresenter ;
    private TodayWeatherPresenter todayWeatherPresenter ;
    /**
     * First city from the last successful list; it stays null until a list with at least one city
     * arrives.
     */
    private MyCityListCallback.DataBean naCity ;
    private  boolean isFirst = false;
    private final Handler handler = new Handler();
    @Override
    public IBinder onBind(Intent intent) {
        // Null means no binding, so the service is used only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(TAG,"onCreate executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command replaces both presenters and schedules the refresh chain anew.
        myCityPresenter = new MyCityPresenter(getApplicationContext(),this);
        // Both presenters take this service as their view callback, so model results land in the
        // methods below.
        todayWeatherPresenter = new TodayWeatherPresenter(getApplicationContext(),this);
        executeNetListen();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A stopped service must not refresh again; the next start command schedules anew.
        handler.removeCallbacksAndMessages(null);
        LogUtils.e(TAG,"onDestroy execute");
    }

    private void executeNetListen() {
        // The Handler, made with the service on the main thread, uses the main looper. Delay is
        // 5*60*1000 = 300000 ms, so the first notification appears five minutes after start. A
        // refresh still pending is replaced, so one chain runs however often the service is started.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    // The field is read when the Runnable fires, so a presenter set by a later
                    // start command is the one used.
                    myCityPresenter.getMyCityList();
            }
        }, 5*60*1000);
    }




    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
        // Only the first city is used; with no saved city there is nothing to show until the next
        // refresh. naCity is kept as the location fallback in initNationBar.
        if (myCityListCallback.getData().isEmpty()) {
            executeNetListen();
            return;
        }
        naCity= myCityListCallback.getData().get(0);
        // Starts the weather request; the answer arrives in getRealTimeWeatherSuccess or
        // getRealTimeWeatherError.
        todayWeatherPresenter.start( myCityListCallback.getData().get(0));
    }

    /**
     * A failure schedules the next refresh as a success does, so the loop goes on. A
     * realtime-weather error does the same.
     */
    @Override
    public void getMyCityListFail(String msg) {
        executeNetListen();
    }

    @Override
    public void getRealTimeWeatherSuccess(RealTimeEntity weather) {
        LogUtils.e(TAG,"获取实时天气成功");
        initNationBar(weather);
    }

    @Override
    public void getRealTimeWeatherError(String msg) {
        LogUtils.e(TAG,"获取实时天气失败");
        executeNetListen();

    }

    /**
     * This service never calls getDaysForecast, so these callbacks do nothing and schedule
     * nothing.
     */
    @Override
    public void getDaysWeatherSuccess(DaysWeatherEntity daysWeatherEntity) {

    }

    @Override
    public void getDaysWeatherError(String msg) {

    }

    private void initNationBar(RealTimeEntity weather) {
        LogUtils.e(TAG,"更新通知栏");
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        RemoteViews remoteViews = null ;
        // Creating channel 1 again on later refreshes adds no second channel; NotificationManager
        // treats it as an update of the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel("1",
                    "叮叮天气实况天气", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId("1");
        }
        // A stored curLocation takes priority. Only an empty or missing value falls back to the
        // first saved city's name, and naCity is set before the weather request that leads here
        // starts.
        String location = (String) SPUtil.get(this, "curLocation", "");
        if(TextUtils.isEmpty(location)) {
            location = naCity.getLevel3_chn() ;
        }
        remoteViews = new RemoteViews(
                getPackageName(),
                R.layout.activity_notification);
        remoteViews.setImageViewResource(R.id.img_weather,
                WeatherIconUtils.icon_L(weather.getRealTimeWeather().getRealtime().getText()));
        // The cast truncates toward zero: a temp of 23.7 shows as 23°, and -0.5 as 0°.
        remoteViews.setTextViewText(R.id.tv_temperature_now,(int)weather.getRealTimeWeather().getRealtime().getTemp()+"°");
        remoteViews.setTextViewText(R.id.tv_wea_type,weather.getRealTimeWeather().getRealtime().getText());
        remoteViews.setTextViewText(R.id.tv_location,location);
        // The air-quality text and background are set only when realtime AQI data is present;
        // otherwise the layout's own values remain.
        if(weather.getRealtimeAqi().getRealtimeAqi() != null){
            AQiLevelEntity aQiLevelEntity = WeatherIconUtils.getApiLevev(this,weather.getRealtimeAqi().getRealtimeAqi().getAqi());
            remoteViews.setTextViewText(R.id.tv_aqi,"空气"+(int)weather.getRealtimeAqi().getRealtimeAqi().getAqi()+" "+ aQiLevelEntity.getLev_s());
            remoteViews.setInt(R.id.tv_aqi,"setBackgroundResource",aQiLevelEntity.getBg_drawable());
        }
        if(weather.getNowCastingEntity() != null) {
           remoteViews.setTextViewText(R.id.tv_rain, weather.getNowCastingEntity().getMsg());
        }
        // The publish time is the moment the notification is built, not a time taken from the
        // weather data.
        remoteViews.setTextViewText(R.id.tv_time, DateUtils.timeStampToNow2(new Date().getTime())+"发布");

        builder.setContent(remoteViews);
        builder.setSmallIcon(R.mipmap.app_logo);
        // Ongoing keeps the notification from being swiped away, and auto-cancel removes it once
        // the user taps it to open WelcomeActivity.
        builder.setOngoing(true);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.app_logo));
        builder.setAutoCancel(true);
        Intent intent = new Intent(this,WelcomeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across refreshes.
        PendingIntent pendingIntent =PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
                // Fixed id 1, so each refresh replaces the earlier notification instead of adding
                // another.
                manager.notify(1, builder.build());
        // Schedules the next refresh; the failure paths schedule it too.
        executeNetListen();

    }


}
