/*
 * Lays out one day as a vertical stack of text and icon views with a 120dp drawing area in the
 * middle. It reports where that day's high and low points sit, so the enclosing row can join them
 * across days. pointY maps a temperature linearly between the row-wide max and min into that area.
 * The inner view draws its dots and labels at the same places by taking off the offsets that
 * pointY added. The positions are meaningful only after layout, because they read getLeft, getTop
 * and view heights.
 */
package com.lorronia.weatherapp.widget.zzweatherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

/**
 * One day's column of the 15-day chart: week, date, day text and icon, the high/low temperature
 * points, night icon and text, wind and (when given) the AQI level.
 */
public class WeatherItemView extends LinearLayout {

    private final float density;
    private final TempView tempView;
    private int high, low, max, min;

    public WeatherItemView(Context context, Forecast15Entity.ResultBean.DailyFcstsBean day, AqiDailyEntity.ResultBean.AqiDailyFcstsBean aqi, int max, int min) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        high = day.getHigh();
        low = day.getLow();
        this.max = max;
        this.min = min;
        // Characters 5 to 9 of the date are kept and '-' becomes '/', so a year-month-day string
        // turns into month/day; a null or shorter date gives an empty label.
        String date = day.getDate() != null && day.getDate().length() >= 10 ? day.getDate().substring(5, 10).replace('-', '/') : "";
        addText(day.getWeek());
        addText(date);
        addText(day.getText_day());
        addIcon(WeatherIconUtils.icon_L(day.getText_day()));
        tempView = new TempView(context);
        addView(tempView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * density)));
        addIcon(WeatherIconUtils.icon_L(day.getText_night()));
        addText(day.getText_night());
        addText(day.getWd_day());
        addText(day.getWc_day());
        // With no AQI entry for this day, no AQI label is added, so this column has one view
        // fewer.
        if (aqi != null) {
            AQiLevelEntity level = WeatherIconUtils.getApiLevev(context, aqi.getAqi());
            TextView tvAqi = addText(level.getLev_s());
            tvAqi.setBackgroundResource(level.getBg_drawable());
        }
    }

    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private void addIcon(int res) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(res);
        int size = (int) (24 * density);
        addView(iv, new LayoutParams(size, size));
    }

    /**
     * X and Y of the high (isHigh) or low point, in the coordinates of the parent row.
     */
    float pointX() {
        return getLeft() + getWidth() / 2f;
    }

    float pointY(boolean isHigh) {
        float top = 20 * density, bottom = tempView.getHeight() - 20 * density;
        // There is a 20dp margin at the top and bottom of the chart view; max maps to the top and
        // min to the bottom. For example, with max 30, min 20 and a 120px view at density 1, top
        // is 20 and bottom is 100, so a high of 25 lands at 20 + 80·5/10 = 60. When max ≤ min the
        // point sits halfway, which avoids dividing by zero.
        float y = max <= min ? (top + bottom) / 2 : top + (bottom - top) * (max - (isHigh ? high : low)) / (float) (max - min);
        return getTop() + tempView.getTop() + y;
    }

    private class TempView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TempView(Context context) {
            super(context);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            // Taking off both offsets turns pointY's container coordinates back into this view's
            // own.
            float yHigh = pointY(true) - WeatherItemView.this.getTop() - getTop();
            float yLow = pointY(false) - WeatherItemView.this.getTop() - getTop();
            paint.setColor(0xFFFF8A3D);
            canvas.drawCircle(x, yHigh, 3 * density, paint);
            canvas.drawText(high + "°", x, yHigh - 6 * density, paint);
            paint.setColor(0xFF3D9BFF);
            canvas.drawCircle(x, yLow, 3 * density, paint);
            canvas.drawText(low + "°", x, yLow + 16 * density, paint);
        }
    }
}
