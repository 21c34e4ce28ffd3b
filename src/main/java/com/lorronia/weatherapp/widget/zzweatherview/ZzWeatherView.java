/*
 * Shows one WeatherItemView per forecast day in a horizontally scrolling LinearLayout and draws
 * the high and low temperature lines across the columns. setList computes one max and min over all
 * days, so every column uses the same scale. The container's dispatchDraw draws both paths after
 * its children, so the lines lie over the column contents. drawLine asks each column for its point
 * in container coordinates, so the lines scroll with the columns.
 */
package com.lorronia.weatherapp.widget.zzweatherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;

import java.util.List;

/**
 * 15日预报图: one WeatherItemView per day in a horizontal scroll, high and low temperatures
 * joined by lines (line type 1: smooth curves, else straight). AQI labels show for the days the
 * AQI list covers. A tap on a column reports its position and day.
 */
public class ZzWeatherView extends HorizontalScrollView {

    private final LinearLayout container;
    private final Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType;
    private OnWeatherItemClickListener onWeatherItemClickListener;

    public ZzWeatherView(Context context) {
        this(context, null);
    }

    public ZzWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Both paints draw a 2dp stroke; only their colours differ.
        for (Paint p : new Paint[]{highPaint, lowPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2 * density);
        }
        highPaint.setColor(0xFFFF8A3D);
        lowPaint.setColor(0xFF3D9BFF);
        container = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawLine(canvas, true, highPaint);
                drawLine(canvas, false, lowPaint);
            }
        };
        addView(container);
    }

    public void setList(List<Forecast15Entity.ResultBean.DailyFcstsBean> days, List<AqiDailyEntity.ResultBean.AqiDailyFcstsBean> aqis) {
        container.removeAllViews();
        // With an empty list, max stays Integer.MIN_VALUE and min stays Integer.MAX_VALUE, but no
        // column is created, so neither value is used.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (Forecast15Entity.ResultBean.DailyFcstsBean day : days) {
            // The top of the scale is the highest daily high and the bottom is the lowest daily
            // low; highs 30 and 28 with lows 20 and 22 give max 30 and min 20.
            max = Math.max(max, day.getHigh());
            min = Math.min(min, day.getLow());
        }
        // Every column is a fixed 64dp wide, whatever the screen width.
        int width = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < days.size(); i++) {
            final int position = i;
            final Forecast15Entity.ResultBean.DailyFcstsBean day = days.get(i);
            // AQI entries are matched to days by index; days past the end of the AQI list, or
            // every day when the list is null, get no AQI label.
            final WeatherItemView item = new WeatherItemView(getContext(), day, aqis != null && i < aqis.size() ? aqis.get(i) : null, max, min);
            item.setOnClickListener(v -> {
                if (onWeatherItemClickListener != null) {
                    onWeatherItemClickListener.onItemClick(item, position, day);
                }
            });
            container.addView(item, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        // The lines are drawn in the container's dispatchDraw, so the container is the view that
        // must be invalidated.
        container.invalidate();
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener onWeatherItemClickListener) {
        this.onWeatherItemClickListener = onWeatherItemClickListener;
    }

    private void drawLine(Canvas canvas, boolean isHigh, Paint paint) {
        Path path = new Path();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            WeatherItemView item = (WeatherItemView) container.getChildAt(i);
            float x = item.pointX(), y = item.pointY(isHigh);
            // The first column only starts the path; with a single column the path holds no
            // segment.
            if (i == 0) {
                path.moveTo(x, y);
            } else if (lineType == 1) {
                // Both control points sit at the horizontal midpoint, one at the previous height
                // and one at the new height, so the curve leaves and enters each point level. For
                // example, going from (32,60) to (96,40) uses the controls (64,60) and (64,40).
                float midX = (lastX + x) / 2;
                path.cubicTo(midX, lastY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        canvas.drawPath(path, paint);
    }

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView itemView, int position, Forecast15Entity.ResultBean.DailyFcstsBean dailyFcstsBean);
    }
}
