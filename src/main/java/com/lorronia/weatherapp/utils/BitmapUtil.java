/*
 * Renders weather and history-of-today share cards into Bitmaps without showing them. Each method
 * inflates a layout, runs ScreenAdapterTools over it, fills its text and image views from the
 * given data, then measures and lays out the rl_share container off-screen and copies its drawing
 * cache into a new Bitmap. getBitmap uses live conditions and the current time, getBitmap2 uses
 * the first daily forecast entry, and getHistoryBitmap uses the last five history entries. Every
 * object along their data chains is expected to be present.
 */
package com.lorronia.weatherapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.HistoryTodayEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class BitmapUtil {

    /**
     * Builds the card from real-time weather: date lines come from the current time, temperature
     * is the live value with a °C suffix, and the air line and its background color come from the
     * live AQI.
     */
    public static Bitmap getBitmap(Context context, RealTimeEntity bean,
                                   MyCityListCallback.DataBean city) {

        // Inflated with a null parent, so the root's own layout_ attributes are not applied; the
        // rl_share container is sized later by measuring it with no constraints.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_view, null);
        ScreenAdapterTools.getInstance().loadView(((ViewGroup) view));
        View layout = view.findViewById(R.id.rl_share);
        TextView tv_date = view.findViewById(R.id.tv_date);
        // Both date lines use a fresh current time, so the card shows when it was rendered rather
        // than when the weather data was fetched.
        tv_date.setText("当前·" + DateUtils.timeStampToNow2(new Date().getTime()));
        TextView tv_date2 = view.findViewById(R.id.tv_date2);
        tv_date2.setText(city.getLevel3_chn() + " · " + DateUtils.timeStampToStart(new Date().getTime()));
        TextView tv_share_city = view.findViewById(R.id.tv_share_city);
        LogUtils.e("------分享城市-------",city.getAddress());
        tv_share_city.setText(city.getAddress());
        TextView tv_temperature = view.findViewById(R.id.tv_temperature);
        tv_temperature.setText(bean.getRealTimeWeather().getRealtime().getTemp() + "°C");

        TextView tv_weather_type = view.findViewById(R.id.tv_weather_type);
        tv_weather_type.setText(bean.getRealTimeWeather().getRealtime().getText());


        TextView tv_air = view.findViewById(R.id.tv_air);
        // The numeric AQI picks the level entity whose color backs the air line; the label text
        // itself comes from aqi_level.
        AQiLevelEntity apiLevev = WeatherIconUtils.getApiLevev(context, bean.getRealtimeAqi().getRealtimeAqi().getAqi());
        // The (int) cast truncates, so an AQI of 57.8 is printed as 57 while the unrounded value
        // still selects the color.
        tv_air.setText((int) bean.getRealtimeAqi().getRealtimeAqi().getAqi() +"   空气质量:"+ bean.getRealtimeAqi().getRealtimeAqi().getAqi_level());
        tv_air.setBackgroundColor(apiLevev.getColor());
        ImageView img_icon = view.findViewById(R.id.img_icon);
        // The icon is chosen from the same weather text shown above, so label and icon always
        // agree.
        img_icon.setImageResource(WeatherIconUtils.icon_L(bean.getRealTimeWeather().getRealtime().getText()));
        // 启用DrawingCache并创建位图
        layout.setDrawingCacheEnabled(true);
        // 测量并布局，使未加入窗口的View得到尺寸
        layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置这些View组件的大小尺寸
        layout.layout(0, 0, layout.getMeasuredWidth(), layout
                .getMeasuredHeight());
        // 获得绘图缓存中的截图
        Bitmap loadBitmap = Bitmap.createBitmap(layout.getDrawingCache());
        // 记得释放DrawingCahce，否则会影响性能
        layout.setDrawingCacheEnabled(false);
        return loadBitmap;
    }


    /**
     * Builds the same card from forecast data: every field reads index 0 of daily_fcsts or
     * aqi_daily_fcsts, so both lists need at least one entry, and temperature is shown as
     * low~high°C, e.g. 18~26°C.
     */
    public static Bitmap getBitmap2(Context context, WeatherForecastCallback forecast, MyCityListCallback.DataBean city) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_share_view, null);
        ScreenAdapterTools.getInstance().loadView(((ViewGroup) view));
        View layout = view.findViewById(R.id.rl_share);
        TextView tv_date = view.findViewById(R.id.tv_date);
        // Unlike getBitmap, both date lines use the forecast entry's week and date strings, not
        // the device clock.
        tv_date.setText("今日·" + forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getWeek());
        TextView tv_date2 = view.findViewById(R.id.tv_date2);
        tv_date2.setText(city.getLevel3_chn() + " · " + forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getDate());
        TextView tv_share_city = view.findViewById(R.id.tv_share_city);
        LogUtils.e("------分享城市-------",city.toString());
        tv_share_city.setText(city.getAddress());
        TextView tv_temperature = view.findViewById(R.id.tv_temperature);
        tv_temperature.setText(forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getLow()+"~"
                +forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getHigh()+ "°C");
        TextView tv_weather_type = view.findViewById(R.id.tv_weather_type);
        tv_weather_type.setText(forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getText_day());

        TextView tv_air = view.findViewById(R.id.tv_air);
        // Index 0 of the AQI list is read independently of the weather list, so the two lists are
        // expected to start on the same day.
        AQiLevelEntity apiLevev = WeatherIconUtils.getApiLevev(context, forecast.getDaysWeatherEntity().getAqiDailyEntity().getAqi_daily_fcsts().get(0).getAqi());
        tv_air.setText((int) forecast.getDaysWeatherEntity().getAqiDailyEntity().getAqi_daily_fcsts().get(0).getAqi() +"   空气质量:"+ forecast.getDaysWeatherEntity().getAqiDailyEntity().getAqi_daily_fcsts().get(0).getAqi_level());
        tv_air.setBackgroundColor(apiLevev.getColor());
        ImageView img_icon = view.findViewById(R.id.img_icon);
        // Daytime text drives both the weather label and the icon.
        img_icon.setImageResource(WeatherIconUtils.icon_L(forecast.getDaysWeatherEntity().getForecast15Entity().getDaily_fcsts().get(0).getText_day()));
        // 启用DrawingCache并创建位图
        layout.setDrawingCacheEnabled(true);
        // 测量并布局，使未加入窗口的View得到尺寸
        layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置这些View组件的大小尺寸
        layout.layout(0, 0, layout.getMeasuredWidth(), layout
                .getMeasuredHeight());
        // 获得绘图缓存中的截图
        Bitmap loadBitmap = Bitmap.createBitmap(layout.getDrawingCache());
        // 记得释放DrawingCahce，否则会影响性能
        layout.setDrawingCacheEnabled(false);
        return loadBitmap;
    }


    /**
     * Builds the history card: eight single-character date views from the formatted current date,
     * then the last five entries of bean in reverse order, so the final list item fills slot 1 and
     * the fifth-from-last fills slot 5; bean needs at least five entries.
     */
    public static Bitmap getHistoryBitmap(Context context, List<HistoryTodayEntity.ResultBean> bean) {

        // Uses its own layout but the same rl_share container id, so the off-screen capture below
        // works as in the weather cards.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_history_view, null);
        ScreenAdapterTools.getInstance().loadView(((ViewGroup) view));
        View layout = view.findViewById(R.id.rl_share);

        TextView tv_date1 = view.findViewById(R.id.tv_date1);
        TextView tv_date2 = view.findViewById(R.id.tv_date2);
        TextView tv_date3 = view.findViewById(R.id.tv_date3);
        TextView tv_date4 = view.findViewById(R.id.tv_date4);
        TextView tv_date5 = view.findViewById(R.id.tv_date5);
        TextView tv_date6 = view.findViewById(R.id.tv_date6);
        TextView tv_date7 = view.findViewById(R.id.tv_date7);
        TextView tv_date8 = view.findViewById(R.id.tv_date8);
        try {
            SimpleCalendar.getCalendarDetail(new Date());
            // The formatted date is split into characters and its first eight fill the eight views
            // one by one, so the string must be at least eight characters long.
            char[] charArray = DateUtils.timeStampToStr(new Date().getTime()).toCharArray();
            tv_date1.setText(charArray[0] + "");
            tv_date2.setText(charArray[1] + "");
            tv_date3.setText(charArray[2] + "");
            tv_date4.setText(charArray[3] + "");
            tv_date5.setText(charArray[4] + "");
            tv_date6.setText(charArray[5] + "");
            tv_date7.setText(charArray[6] + "");
            tv_date8.setText(charArray[7] + "");
        } catch (ParseException e) {
            // A ParseException from either call in the try leaves the date views with their layout
            // text; the event rows are still filled and the bitmap is still made.
            e.printStackTrace();
        }

        BaseTextView tv_event_time1 = view.findViewById(R.id.tv_event_time1);
        BaseTextView tv_event_time2 = view.findViewById(R.id.tv_event_time2);
        BaseTextView tv_event_time3 = view.findViewById(R.id.tv_event_time3);
        BaseTextView tv_event_time4 = view.findViewById(R.id.tv_event_time4);
        BaseTextView tv_event_time5 = view.findViewById(R.id.tv_event_time5);
        // split("年")[0] keeps what precedes the first 年, so 1949年10月1日 becomes 1949; a date
        // without 年 is shown whole.
        tv_event_time1.setText(bean.get(bean.size() - 1).getDate().split("年")[0]);
        tv_event_time2.setText(bean.get(bean.size() - 2).getDate().split("年")[0]);
        tv_event_time3.setText(bean.get(bean.size() - 3).getDate().split("年")[0]);
        tv_event_time4.setText(bean.get(bean.size() - 4).getDate().split("年")[0]);
        tv_event_time5.setText(bean.get(bean.size() - 5).getDate().split("年")[0]);

        BaseTextView tv_event_content1 = view.findViewById(R.id.tv_event_content1);
        BaseTextView tv_event_content2 = view.findViewById(R.id.tv_event_content2);
        BaseTextView tv_event_content3 = view.findViewById(R.id.tv_event_content3);
        BaseTextView tv_event_content4 = view.findViewById(R.id.tv_event_content4);
        BaseTextView tv_event_content5 = view.findViewById(R.id.tv_event_content5);
        // Titles use the same reverse indexing as the years above, keeping each title paired with
        // its own year.
        tv_event_content1.setText(bean.get(bean.size() - 1).getTitle());
        tv_event_content2.setText(bean.get(bean.size() - 2).getTitle());
        tv_event_content3.setText(bean.get(bean.size() - 3).getTitle());
        tv_event_content4.setText(bean.get(bean.size() - 4).getTitle());
        tv_event_content5.setText(bean.get(bean.size() - 5).getTitle());

        // 启用DrawingCache并创建位图
        layout.setDrawingCacheEnabled(true);
        // 测量并布局，使未加入窗口的View得到尺寸
        layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置这些View组件的大小尺寸
        layout.layout(0, 0, layout.getMeasuredWidth(), layout
                .getMeasuredHeight());
        // 获得绘图缓存中的截图
        Bitmap loadBitmap = Bitmap.createBitmap(layout.getDrawingCache());
        // 记得释放DrawingCahce，否则会影响性能
        layout.setDrawingCacheEnabled(false);
        // The returned Bitmap is a copy taken before the cache was switched off, sized to the
        // container's unconstrained measurement.
        return loadBitmap;
    }
}
