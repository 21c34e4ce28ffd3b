package com.lorronia.weatherapp.widget.HoursWeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One hour's temperature point: its height follows the temperature between min and max of the
 * whole chart, with the value ("25°") written above it. HoursWeatherView joins the points.
 */
public class HoursTemperatureView extends View {

    private int temperatureDay;
    private int temperatureNight;
    private int maxTemp;
    private int minTemp;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public HoursTemperatureView(Context context) {
        this(context, null);
    }

    public HoursTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        pointPaint.setColor(0xFFFF8A3D);
        textPaint.setColor(0xFF332A24);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
        invalidate();
    }

    public void setTemperatureNight(int temperatureNight) {
        this.temperatureNight = temperatureNight;
        invalidate();
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        invalidate();
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        invalidate();
    }

    /**
     * Y of the point inside this view: the top 20dp hold the text, the highest temperature sits
     * just below it and the lowest 4dp above the bottom.
     */
    float getPointY() {
        float top = 20 * density, bottom = getHeight() - 4 * density;
        if (maxTemp <= minTemp) {
            return (top + bottom) / 2;
        }
        return top + (bottom - top) * (maxTemp - temperatureDay) / (float) (maxTemp - minTemp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPointY();
        canvas.drawCircle(getWidth() / 2f, y, 3 * density, pointPaint);
        canvas.drawText(temperatureDay + "°", getWidth() / 2f, y - 6 * density, textPaint);
    }
}
