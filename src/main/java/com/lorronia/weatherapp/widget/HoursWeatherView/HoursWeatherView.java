/*
 * Builds a row of hour items from a RealTimeEntity and draws one line through their temperature
 * points. setDate replaces all items and gives each the same maximum and minimum, so every point
 * sits on one shared scale. The container draws the line in its own dispatchDraw, after the items,
 * using each item's position in the container plus the point's position inside it. As a result the
 * line scrolls with the items and lies on top of them.
 */
package com.lorronia.weatherapp.widget.HoursWeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AirHoursEntity;
import com.lorronia.weatherapp.entity.HoursForecastEntity;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 24小时预报: a horizontally scrolling row of HoursWeatherItemView, one per hour, with a line
 * through the temperature points. Missing hourly or air parts give fewer items or no air labels.
 */
public class HoursWeatherView extends HorizontalScrollView {

    /**
     * The scroll view's only child; every hour item is added to it.
     */
    private final LinearLayout container;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HoursWeatherView(Context context) {
        this(context, null);
    }

    public HoursWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        linePaint.setColor(0xFFFF8A3D);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The children are drawn first, so the line ends up above them.
                super.dispatchDraw(canvas);
                drawLine(canvas);
            }
        };
        addView(container);
    }

    public void setDate(RealTimeEntity entity) {
        // Old items are removed first, so calling setDate again replaces the row rather than
        // appending to it.
        container.removeAllViews();
        List<HoursForecastEntity.ResultBean.HourlyFcstsBean> hours = new ArrayList<>();
        if (entity.getHoursForecastEntity() != null && entity.getHoursForecastEntity().getHourly_fcsts() != null) {
            hours = entity.getHoursForecastEntity().getHourly_fcsts();
        }
        List<AirHoursEntity.ResultBean.AqiHourlyFcstBean> airs = new ArrayList<>();
        if (entity.getAirHoursEntity() != null && entity.getAirHoursEntity().getAqi_hourly_fcst() != null) {
            airs = entity.getAirHoursEntity().getAqi_hourly_fcst();
        }
        // Max and min span all hours, compared after the int cast; with no hours they keep their
        // start values, but then no item is created to use them.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (HoursForecastEntity.ResultBean.HourlyFcstsBean hour : hours) {
            max = Math.max(max, (int) hour.getTemp_fc());
            min = Math.min(min, (int) hour.getTemp_fc());
        }
        // Each item is a fixed 60dp wide, which is 180px at density 3.
        int width = (int) (60 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < hours.size(); i++) {
            HoursForecastEntity.ResultBean.HourlyFcstsBean hour = hours.get(i);
            HoursWeatherItemView item = new HoursWeatherItemView(getContext());
            item.setTime(DateUtils.toHours(hour.getData_time()));
            item.setDayWeather(hour.getText());
            item.setDayImg(WeatherIconUtils.icon_L(hour.getText()));
            item.setWindOri(hour.getWind_dir());
            item.setWindLevel(hour.getWind_class());
            item.setMaxTemp(max);
            item.setMinTemp(min);
            item.setDayTemp(hour.getTemp_fc());
            // Air values are paired with hours by index, so hours past the end of the air list get
            // no air level.
            if (i < airs.size()) {
                item.setAirLevel(WeatherIconUtils.getApiLevev(getContext(), airs.get(i).getAqi()));
            }
            container.addView(item, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    private void drawLine(Canvas canvas) {
        float lastX = 0, lastY = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child is a HoursWeatherItemView, because setDate adds only those.
            HoursWeatherItemView item = (HoursWeatherItemView) container.getChildAt(i);
            HoursTemperatureView ttv = item.findViewById(R.id.ttv_day);
            // The centre of the temperature view in container coordinates: the item's left edge
            // plus item.getTempX() plus half the view's width.
            float x = item.getLeft() + item.getTempX() + ttv.getWidth() / 2f;
            // Adds up the vertical offsets down to the point: the item's top, the top of ttv's
            // parent, item.getTempY() and getPointY() inside ttv.
            float y = item.getTop() + ((android.view.View) ttv.getParent()).getTop() + item.getTempY() + ttv.getPointY();
            // Each point is joined to the one before it, so a single item draws no line.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
