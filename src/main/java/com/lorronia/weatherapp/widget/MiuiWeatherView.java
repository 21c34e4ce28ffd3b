/*
 * Draws a horizontally scrolling hourly forecast chart: a temperature curve, a tooltip for the
 * hour under a moving indicator, wind and air-quality blocks, weather icons and an hour axis.
 * setData stores the hourly list, and notifyDataSetChanged groups consecutive hours with equal
 * weather text or wind class into runs and requests a new layout. onMeasure gives each hour one
 * lineInterval of width and derives pixels per degree from the temperature range. onDraw runs
 * passes in a fixed order that share state: drawLinesAndPoints fills points for the later passes,
 * and drawWeatherDash fills dashDatas for drawWeatherIcon. The passes also reuse and change the
 * same paints, so reordering them changes colours and styles.
 */
package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.HoursForecastEntity;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.WeatherIconUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiuiWeatherView extends ViewGroup {

    /**
     * These colours are static and not final, so changing one affects every instance of the chart.
     */
    private static int DASH_COLOR = 0xffffffff;
    private static int CURVE_COLOR = 0xffffc424;
    private static int DEFAULT_BG = 0xFFFFF9F5; //背景色
    private static int WIND_BG = 0xFFF0ECDF;//风力背景
    private int backgroundColor;
    private Paint linePaint;//线条
    private Paint textPaint;//文字
    private Paint circlePaint;//温度节点
    private Paint rectPaint;
    /**
     * Hourly entries shown by the chart; their count sets the view width and the number of points,
     * axis labels and air blocks.
     */
    private List<HoursForecastEntity.ResultBean.HourlyFcstsBean> data = new ArrayList<>();
    /**
     * Runs of (hour count, weather text) built by initWeatherMap; the counts add up to
     * data.size().
     */
    private List<Pair<Integer, String>> weatherDatas = new ArrayList<>();
    private List<Pair<Integer, String>> windDatas = new ArrayList<>();
    /**
     * X positions of weather run boundaries, written by drawWeatherDash and read by
     * drawWeatherIcon in the same frame.
     */
    private List<Float> dashDatas = new ArrayList<>();
    private List<Float> winddashDatas = new ArrayList<>();
    /**
     * One pixel position per hour, rebuilt by drawLinesAndPoints at the start of every onDraw.
     */
    private List<PointF> points = new ArrayList<>();
    private List<PointF> windpoints = new ArrayList<>();
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private ViewConfiguration viewConfiguration;
    /**
     * Bitmaps keyed by weather text, decoded once so drawWeatherIcon only has to scale them.
     */
    private Map<String, Bitmap> icons = new HashMap<>();

    private int minViewHeight; //控件最小高度
    private int viewHeight; //控件高度

    private float pointRadius; //点半径
    private float textSize;
    private float timelineY;
    private float iconWidth;

    /**
     * Set by calculatePontGap; they stay at their earlier values when data is empty because the
     * scan loop does not run.
     */
    private double maxTemperature, minTemperature; //最低温度最高温度
    private int minPointHeight; //节点的最小高度
    /**
     * Vertical pixels per degree between the lowest and highest temperature.
     */
    private double pointGap; //点之间间隙
    private int lineInterval;
    /**
     * Finger x positions used by onTouchEvent to turn a move into a scroll delta.
     */
    private float lastX = 0, x = 0;
    private int viewWidth; //控件总宽度
    private int defaultPadding; //控件默认的内间距
    private RealTimeEntity weatherEntity;
    /**
     * The screen width is used as the visible window for the scroll limit and for keeping labels
     * and icons on screen.
     */
    private int screenWidth, screenHeight;
    private Paint shadowPaint; //阴影

    public MiuiWeatherView(Context context) {
        this(context,null);
    }
    public MiuiWeatherView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }
    public MiuiWeatherView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        scroller = new Scroller(context);
        viewConfiguration = ViewConfiguration.get(context);


        // The dimension defaults are 60dp.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MiuiWeatherView);
        // Must be read before initSize, which derives minViewHeight, defaultPadding and iconWidth
        // from these two sizes.
        minPointHeight = (int)typedArray.getDimension(R.styleable.MiuiWeatherView_mwMinPointHeight, dp2pxF(context,60));
        lineInterval = (int)typedArray.getDimension(R.styleable.MiuiWeatherView_mwLineInterval, dp2pxF(context,60));
        backgroundColor = typedArray.getColor(R.styleable.MiuiWeatherView_mwBackgroundColor,Color.WHITE);
        typedArray.recycle();

        setBackgroundColor(backgroundColor);

        // Order matters: initPaint reads textSize set by initSize, and initIcons decodes at the
        // iconWidth that initSize computes.
        initSize(context);
        initPaint(context);
        initIcons();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(!isInEditMode()){
            ScreenAdapterTools.getInstance().loadView(this);
        }
    }

    //根据手机的分辨率从 dp 的单位 转成为 px
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }

    //根据手机的分辨率从 sp 的单位 转成为 px
    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }

    public static float sp2pxF(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
    }

    /**
     * Runs from the constructor and from onSizeChanged. With minPointHeight 180 px and
     * lineInterval 180 px, this gives minViewHeight 540, defaultPadding 90 and iconWidth 90.
     */
    private void initSize(Context context) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        if(!isInEditMode()){
            ScreenAdapterTools.getInstance().loadView(this);
        }

        minViewHeight = minPointHeight * 3; //控件最小高度
        pointRadius = dp2pxF(context,2.5f);
        textSize = dp2pxF(context,12);

        defaultPadding = (int) (minPointHeight * 0.5);
        iconWidth = lineInterval * 0.5f;
    }

    /**
     * Finds the temperature range and spreads it over the height left after minPointHeight and
     * padding on both sides. Example: viewHeight 540, minPointHeight 180, defaultPadding 90 and
     * temperatures 20 to 26 give (540 - 180 - 180) / 6 = 30 px per degree.
     */
    private void calculatePontGap() {
        double max = -Integer.MAX_VALUE;
        double min = Integer.MAX_VALUE;
        for (int i = 0; i < data.size(); i++) {
            HoursForecastEntity.ResultBean.HourlyFcstsBean entity = data.get(i);
            if (entity.getTemp_fc() > max) {
                maxTemperature = entity.getTemp_fc();
                max = entity.getTemp_fc();
            }
            if (entity.getTemp_fc() < min) {
                minTemperature = entity.getTemp_fc();
                min = entity.getTemp_fc();
            }
        }

        double pointNum = (maxTemperature - minTemperature) * 1.0;
        // When every hour has the same temperature, the range is taken as 1 so the division stays
        // finite and the curve is flat.
        pointNum = pointNum == 0 ? 1 : pointNum;
        pointGap = (viewHeight - minPointHeight - defaultPadding * 2) / pointNum;
    }

    private void initPaint(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dp2px(context,1));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_9B918A));
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dp2pxF(context,1));

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(R.drawable.bg_24hours_view);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStrokeWidth(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(getContext());
        calculatePontGap();
    }

    /**
     * The entity and its hours forecast must be non-null; when the hourly list is null, the
     * previous data and entity stay unchanged.
     */
    public void setData(RealTimeEntity entity) {
        if (entity.getHoursForecastEntity().getHourly_fcsts() == null) {
            return;
        }
        data = entity.getHoursForecastEntity().getHourly_fcsts();
        weatherEntity = entity;
        notifyDataSetChanged();
    }

    public List<HoursForecastEntity.ResultBean.HourlyFcstsBean> getData() {
        return this.data;
    }

    /**
     * Clears every derived list and rebuilds the runs; requestLayout is needed because the width
     * depends on the number of hours.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        weatherDatas.clear();
        windDatas.clear();
        points.clear();
        dashDatas.clear();
        winddashDatas.clear();

        initWeatherMap();
        requestLayout();
        invalidate();
    }

    private void initIcons() {
        icons.clear();
        String[] weathers = WeatherIconUtils.getAllWeathers();
        for (int i = 0; i < weathers.length; i++) {
            icons.put(weathers[i], getWeatherIcon(weathers[i], iconWidth, iconWidth));
        }
    }

    /**
     * Run-length groups the weather text and wind class separately. Example: texts A, A, B give
     * count 1 then 2, then B differs and (2, A) is stored with count reset to 1, and the final
     * hour stores (1, B).
     */
    private void initWeatherMap() {
        weatherDatas.clear();
        windDatas.clear();
        int count = 0;
        int wcount = 0;
        String weather = "";
        String windData = "";

        LogUtils.e("-----------data-----------",data.size()+"");
        for (int i = 0; i < data.size(); i++) {
            HoursForecastEntity.ResultBean.HourlyFcstsBean entity = data.get(i);
            if (i == 0) {
                weather = entity.getText();
                windData = entity.getWind_class();
            }
            // Comparing against the previous hour's value starts a new run; the first hour matches
            // itself, so its count starts at 1.
            if (!entity.getText().equals(weather)) {
                weatherDatas.add(new Pair<>(count, weather));
                count = 1;
            } else {
                count++;
            }

            if(!entity.getWind_class().equals(windData)){
                windDatas.add(new Pair<>(wcount,windData));
                wcount = 1;
            }else{
                wcount ++;
            }
            weather = entity.getText();
            windData = entity.getWind_class();
            // The run still open at the last hour is stored here, since no later change would
            // trigger it.
            if (i == data.size() - 1) {
                weatherDatas.add(new Pair<>(count, weather));
                windDatas.add(new Pair<>(wcount,windData));
            }
        }
        for (int i = 0; i < weatherDatas.size(); i++) {
            Log.d("ccy","weatherMap i =" + i + ";count = " + weatherDatas.get(i).first+";weather = "+ weatherDatas.get(i).second);
        }
        for (int i = 0; i < windDatas.size(); i++) {
            Log.d("ccy","weatherMap i =" + i + ";wcount = "+ windDatas.get(i).first +";windData = " + windDatas.get(i).second);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算view的宽高
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(measureHeight, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }

        viewWidth = 0;
        if (data.size() > 1) {
            // Example: defaultPadding 90, 24 hours and lineInterval 180 give 180 + 18 + 4320 =
            // 4518 px; with one or no hours the width falls back to the screen width.
            viewWidth = defaultPadding * 2 + defaultPadding/5 + data.size() * lineInterval;
        }
        viewWidth = Math.max(screenWidth, viewWidth);
        setMeasuredDimension(viewWidth, viewHeight);
        // Called after viewHeight is set, because pointGap depends on it.
        calculatePontGap();
        Log.d("ccy","viewHeight = " + viewHeight + ";viewWidth = " + viewWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }

        drawLinesAndPoints(canvas);
        drawTemperature(canvas);
        drawWindDash(canvas);
        drawAqi(canvas);
        drawWeatherDash(canvas);
        drawWeatherIcon(canvas);
        drawAxis(canvas);

    }

    /**
     * Draws one hour label per entry 28dp right of each slot. It then paints a rectangle starting
     * at getScrollX, so the left column of row titles and the max and min temperatures stays fixed
     * while the content scrolls under it.
     */
    private void drawAxis(Canvas canvas) {
        canvas.save();
        linePaint.setColor(DASH_COLOR);
        linePaint.setStrokeWidth(dp2px(getContext(),1));
        float y = viewHeight - defaultPadding + dp2pxF(getContext(),15);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float startX = getScrollX(); //滑动时起点X
        rectPaint.setColor(Color.WHITE);
        timelineY = y;
        for (int i = 0; i < data.size(); i++) {
            String text = DateUtils.toHours(data.get(i).getData_time());
            float x = defaultPadding + i * lineInterval + dp2pxF(getContext(),28);
            // Subtracting half of ascent plus descent centres the text vertically on y instead of
            // using y as the baseline.
            canvas.drawText(text, 0, text.length(), x, y - (fontMetrics.ascent + fontMetrics.descent)/2, textPaint);
        }

        RectF rectF = new RectF(startX,y - viewHeight,startX + defaultPadding,y + defaultPadding);
        canvas.drawRect(rectF,rectPaint);

        canvas.drawText("风力", 0, 2, startX + defaultPadding - dp2pxF(getContext(),20),y - (fontMetrics.ascent + fontMetrics.descent)/2 - dp2pxF(getContext(),20),textPaint);
        canvas.drawText("空气", 0, 2, startX + defaultPadding - dp2pxF(getContext(),20),y - (fontMetrics.ascent + fontMetrics.descent)/2 - dp2pxF(getContext(),40),textPaint);

        String maxT = maxTemperature + "°";
        String minT = minTemperature + "°";
        // The max label sits (max - min) * pointGap above the min label, the same vertical span
        // the curve covers.
        canvas.drawText(maxT, 0, maxT.length(), startX + defaultPadding  - dp2pxF(getContext(),20), (float)(viewHeight - minPointHeight - (maxTemperature - minTemperature) * pointGap - dp2pxF(getContext(),30)), textPaint);
        canvas.drawText(minT, 0, minT.length(), startX + defaultPadding - dp2pxF(getContext(),20), viewHeight - minPointHeight - dp2pxF(getContext(),30), textPaint);
        canvas.restore();
    }

    /**
     * 绘制 温度周期性曲线线
     * @param canvas
     */
    private void drawLinesAndPoints(Canvas canvas) {
        canvas.save();
        linePaint.setColor(CURVE_COLOR);
        linePaint.setStrokeWidth(dp2pxF(getContext(),3));
        linePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        Path dashPath = new Path();
        points.clear();

        int startHeight = minPointHeight + defaultPadding;
        for (int i = 0; i < data.size(); i++) {
            double value = data.get(i).getTemp_fc() - minTemperature;
            float y = (int) (viewHeight - (startHeight + value * pointGap));
            float x = defaultPadding + i * lineInterval + dp2pxF(getContext(),8);
            points.add(new PointF(x, y));
            if(i == 0){
                dashPath.moveTo(x,y);
            }else{
                dashPath.lineTo(x,y);
            }
        }

        PointF start;
        PointF end;
        for (int i = 0; i < points.size(); i++) {
            double startValue = data.get(i).getTemp_fc();
            // The last point has no neighbour, so a flat segment one interval long is drawn past
            // it.
            if (i == points.size() - 1) {
                // 最后一个点向右延伸一个间隔
                start = points.get(i);
                end = new PointF(points.get(i).x + lineInterval, points.get(i).y);
            } else {
                start = points.get(i);
                end = points.get(i + 1);
            }
            // Both control points share the midpoint x and keep the y of their own end, so each
            // segment leaves and enters its points horizontally and the joined curve has no
            // corners.
            float controlX = (start.x + end.x) / 2;
            PointF control1 = new PointF();
            PointF control2 = new PointF();
            control1.y = start.y;
            control1.x = controlX;
            control2.y = end.y;
            control2.x = controlX;
            // Each segment starts a fresh path, so earlier fill edges are not stroked again.
            path.reset();
            path.moveTo(start.x, start.y);
            path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
            // The stroke is drawn before the path is extended downwards, so only the curve gets
            // the line colour.
            canvas.drawPath(path, linePaint);

            // 曲线下方填充背景
            rectPaint.setColor(DEFAULT_BG);
            // Extends the segment down to 60dp above the bottom and back, making a closed area
            // under the curve for the background fill.
            path.lineTo(end.x, viewHeight - dp2pxF(getContext(),60));
            path.lineTo(start.x, viewHeight - dp2pxF(getContext(),60));
            canvas.drawPath(path, rectPaint);
        }

        canvas.restore();
    }

    /**
     * Shows a marker and a tooltip for the hour whose slot contains the indicator from getOffsetX.
     * For hour i, the indicator must lie strictly between points i and i+1, and the last hour
     * needs it past its point, so an indicator exactly on a point shows nothing.
     */
    private void drawTemperature(Canvas canvas){
        canvas.save();
        // rectPaint is set to a stroke here, so the tooltip box is an outline; drawAqi sets it
        // back to fill later in the same frame.
        textPaint.setTextSize(textSize * 0.8f);

        rectPaint.setColor(CURVE_COLOR);
        rectPaint.setStrokeWidth(2);
        rectPaint.setStyle(Paint.Style.STROKE);

        textPaint.setTextSize(textSize);
        for (int i = 0; i < points.size(); i++) {
            double temperature = data.get(i).getTemp_fc();
            String temDesc = data.get(i).getText();
            String time = DateUtils.toHours(data.get(i).getData_time());
            float offsetX = getOffsetX();
            if(i == points.size() - 1){
                if(offsetX > points.get(i).x){
                    circlePaint.setStyle(Paint.Style.STROKE);
                    circlePaint.setColor(CURVE_COLOR);
                    circlePaint.setStrokeWidth(1);
                    // A 1 px ring of radius 10 with a white disc of radius 9 drawn over it leaves
                    // a hollow marker on the curve.
                    canvas.drawCircle(points.get(i).x, points.get(i).y, 10, circlePaint);

                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(points.get(i).x, points.get(i).y, 9, circlePaint);

                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    // Adding this offset to a box's centre y gives the baseline that centres the
                    // text vertically in the box; drawAqi and drawWindDash use the same step.
                    float dHeight = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
                    // The temperature is cast to int, so 23.7 is shown as 23.
                    float dWidth = textPaint.measureText(time+" "+(int)temperature + "°C " + temDesc);
                    RectF rf = new RectF(offsetX - dp2px(getContext(),80) - dWidth,points.get(i).y - dp2px(getContext(),30),offsetX - dp2px(getContext(),60),points.get(i).y - dp2px(getContext(),14));
                    canvas.drawRoundRect(rf,10,10,rectPaint);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setTextAlign(Paint.Align.CENTER);

                    float baseLine = rf.centerY() + dHeight;
                    canvas.drawText(time+" "+(int)temperature + "°C " + temDesc, rf.centerX(), baseLine, textPaint);
                    textPaint.setTextSize(textSize);
                }
            }else{
                if(offsetX > points.get(i).x && offsetX < points.get(i + 1).x){
                    circlePaint.setStyle(Paint.Style.STROKE);
                    circlePaint.setColor(CURVE_COLOR);
                    circlePaint.setStrokeWidth(1);
                    canvas.drawCircle(points.get(i).x, points.get(i).y, 10, circlePaint);

                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(points.get(i).x, points.get(i).y, 9, circlePaint);

                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    float dHeight = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
                    float dWidth = textPaint.measureText(time+" "+(int)temperature + "°C " + temDesc);
                    RectF rf;
                    // 左半边时提示框向右展开，否则向左展开
                    if(offsetX < viewWidth / 2){
                        rf = new RectF(offsetX - dp2px(getContext(),20),points.get(i).y - dp2px(getContext(),30),offsetX + dp2px(getContext(),10) + dWidth,points.get(i).y - dp2px(getContext(),14));
                    }else{
                        rf = new RectF(offsetX - dp2px(getContext(),40) - dWidth,points.get(i).y - dp2px(getContext(),30),offsetX - dp2px(getContext(),20),points.get(i).y - dp2px(getContext(),14));
                    }
                    canvas.drawRoundRect(rf,10,10,rectPaint);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setTextAlign(Paint.Align.CENTER);

                    float baseLine = rf.centerY() + dHeight;
                    canvas.drawText(time+" "+(int)temperature + "°C " + temDesc, rf.centerX(), baseLine, textPaint);
                    textPaint.setTextSize(textSize);
                }
            }


        }
        canvas.restore();
    }

    /**
     * 绘制空气质量方块
     * @param canvas
     */
    private void drawAqi(Canvas canvas) {
        canvas.save();
        textPaint.setColor(getResources().getColor(R.color.color_9B918A));
        rectPaint.setColor(Color.RED);
        rectPaint.setStyle(Paint.Style.FILL);
        float airTop = viewHeight - defaultPadding - dp2pxF(getContext(),16);
        if(weatherEntity.getAirHoursEntity() != null){
            if(weatherEntity.getAirHoursEntity().getAqi_hourly_fcst().size() > 0){
                for (int i = 0; i < data.size() && i < weatherEntity.getAirHoursEntity().getAqi_hourly_fcst().size(); i++) {
                    float x = defaultPadding + i * lineInterval + dp2pxF(getContext(),8);
                    AQiLevelEntity level = WeatherIconUtils.getApiLevev(getContext(),
                            weatherEntity.getAirHoursEntity().getAqi_hourly_fcst().get(i).getAqi());
                    rectPaint.setColor(level.getColor());
                    rectPaint.setStyle(Paint.Style.FILL);

                    float left = x + 1;
                    RectF rf = new RectF(left, airTop - dp2pxF(getContext(),12), x + lineInterval, airTop);
                    canvas.drawRoundRect(rf,dp2pxF(getContext(),4),dp2pxF(getContext(),4),rectPaint);
                    // 覆盖下半部分圆角，只保留上方圆角
                    canvas.drawRect(new RectF(left, airTop - dp2pxF(getContext(),6), x + lineInterval, airTop),rectPaint);

                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    float dHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float baseLine = rf.centerY() + dHeight;
                    // The label sits 12dp above the block's centre.
                    canvas.drawText(level.getLev_s(), rf.centerX(), baseLine - dp2pxF(getContext(),12), textPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 绘制风力方块
     * @param canvas
     */
    private void drawWindDash(Canvas canvas) {
        canvas.save();
        textPaint.setColor(getResources().getColor(R.color.color_9B918A));
        rectPaint.setColor(getResources().getColor(R.color.color_F0ECDF));
        winddashDatas.clear();
        int startX = getScrollX();

        float startY = viewHeight - defaultPadding - dp2pxF(getContext(),12);
        winddashDatas.add((float) defaultPadding);
        int index = 0;
        for (int i = 0; i < windDatas.size(); i++) {
            index += windDatas.get(i).first ;
            if(index > points.size() - 1){
                index = points.size() - 1;
            }
            float x = defaultPadding + index * lineInterval + dp2pxF(getContext(),8);
            winddashDatas.add(x);
        }
        boolean isRight = false;
        for (int i = 0; i < winddashDatas.size() - 1; i++) {
            float left = winddashDatas.get(i);
            float right = winddashDatas.get(i + 1);

            // The label position is clamped to the visible window from getScrollX over one screen
            // width, so a run that is partly off screen keeps its label on screen.
            if(left < startX && right < startX + screenWidth){
                left = startX; // 左侧不可见
                isRight = true;
            }
            if(right > (startX + screenWidth) && left > startX){
                right = startX + screenWidth ;
            }
            float auto = isRight ? right - iconWidth/2 : left + iconWidth/2;
            // A run wider than one icon gets its label centred between the possibly clamped edges.
            if(right - left > iconWidth){
                auto = left + (right - left)/2;
            }
            if(right < startX){
                auto = right - iconWidth/2;
            }else if(left > startX + screenWidth){
                auto = left + iconWidth/2;
            }else if(left < startX && right > startX + screenWidth){
                auto = startX + screenWidth/2f;
            }
            float beginX = 0;
            if(i == 0){
                beginX = winddashDatas.get(i) + dp2pxF(getContext(),8);
            }else{
                beginX = winddashDatas.get(i) + dp2pxF(getContext(),1);
            }

            float endX = 0;
            // The last box runs to the content's right padding instead of stopping at the clamped
            // last point.
            if(i < (winddashDatas.size() - 2)){
                endX = winddashDatas.get(i+1);
            }else{
                endX = viewWidth - defaultPadding;
            }
            RectF rf = new RectF(beginX, viewHeight - defaultPadding + dp2pxF(getContext(),8), endX, startY);
            canvas.drawRoundRect(rf,dp2pxF(getContext(),4),dp2pxF(getContext(),4),rectPaint);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);

            float dHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseLine = rf.centerY() + dHeight;
            canvas.drawText(windDatas.get(i).second, auto,  baseLine,textPaint);
        }
        canvas.restore();
    }

    /**
     * Draws a vertical divider at the start of the chart and at each run's end, from just under
     * the curve down to endY, recording each x in dashDatas. The last run's divider is forced onto
     * the last point and shifted 40dp further right, beyond the 8dp offset the others use.
     */
    private void drawWeatherDash(Canvas canvas) {
        canvas.save();
        linePaint.setColor(DASH_COLOR);
        linePaint.setStrokeWidth(dp2pxF(getContext(),1));
        linePaint.setAlpha(204);
        dashDatas.clear();
        float endY = viewHeight - defaultPadding - dp2pxF(getContext(),40);
        canvas.drawLine(defaultPadding + dp2pxF(getContext(),8), points.get(0).y + pointRadius + dp2pxF(getContext(),2), defaultPadding + dp2pxF(getContext(),8), endY, linePaint);
        dashDatas.add((float) defaultPadding + dp2pxF(getContext(),8));
        int index = 0;
        for (int i = 0; i < weatherDatas.size(); i++) {
            // The running sum of counts is the index of the first hour of the next run, so the
            // divider sits at that hour's point.
            index += weatherDatas.get(i).first;
            float x = 0;
            float y = 0;
            if (i == weatherDatas.size() - 1) {
                index = points.size() - 1;
                x = defaultPadding + index * lineInterval + dp2pxF(getContext(),48);
                y = points.get(index).y + pointRadius + dp2pxF(getContext(),2);
            } else {
                x = defaultPadding + index * lineInterval + dp2pxF(getContext(),8);
                y = points.get(index).y + pointRadius + dp2pxF(getContext(),2);
            }
            dashDatas.add(x);
            canvas.drawLine(x, y, x, endY,linePaint);

        }
        // When the last run covers only one hour, its boundary is dropped, so drawWeatherIcon
        // draws no icon for that run. Example: runs (2, A) and (1, B) over 3 points give [p0, p2,
        // p2 + 40dp], and after the removal only run A gets an icon.
        if(weatherDatas.get(weatherDatas.size() - 1).first == 1){
            if(dashDatas.size() > 1){
                dashDatas.remove(dashDatas.get(dashDatas.size() - 1));
            }
        }
        linePaint.setPathEffect(null);
        linePaint.setAlpha(255);
        canvas.restore();
    }

    /**
     * Draws one icon per gap between neighbouring dashDatas entries, using the weather text of the
     * matching run, in a row above the wind blocks. Its horizontal placement follows the same
     * on-screen clamping as the wind labels, but here isRight is reset for every run.
     */
    private void drawWeatherIcon(Canvas canvas) {
        canvas.save();
        textPaint.setTextSize(textSize*0.9f);
        int startX = getScrollX();
        Log.d("ccy","scrollX = " + startX +";viewWidth = " + viewWidth );
        float y = viewHeight - (minPointHeight / 2f + defaultPadding) - dp2pxF(getContext(),24);
        float space = dp2pxF(getContext(),4);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        boolean isRight = false;
        for (int i = 0; i < dashDatas.size() - 1; i++) {
            float left = dashDatas.get(i);
            float right = dashDatas.get(i + 1);

            if(left < startX && right < startX + screenWidth){
                left = startX; // 左侧不可见
                isRight = true;
            }else{
                isRight = false;
            }
            if(right > (startX + screenWidth) && left > startX){
                right = startX + screenWidth ;
            }
            float auto = isRight ? right - iconWidth/2 : left + iconWidth/2;
            if(right - left > iconWidth){
                auto = left + (right - left)/2;
            }
            if(right < startX){
                auto = right - iconWidth/2;
            }else if(left > startX + screenWidth){
                auto = left + iconWidth/2;
            }else if(left < startX && right > startX + screenWidth){
                auto = startX + screenWidth/2f;
            }
            // The bitmap is scaled into an iconWidth square centred on the chosen x and row y.
            canvas.drawBitmap(icons.get(weatherDatas.get(i).second),null,new RectF(auto - iconWidth / 2, y - iconWidth / 2,auto + iconWidth/ 2, y + iconWidth/ 2 ),null);
        }
        textPaint.setTextSize(textSize);
        canvas.restore();
    }

    /**
     * The first decode reads only the size; the second decodes with a sample size that brings the
     * image close to the target. Example: a 300 px icon with a 90 px target gives round(3.33) = 3,
     * and the decoder may round that down to a power of two.
     */
    private Bitmap getWeatherIcon(String weather,float targetWidth,float targetHeight) {
        int resId = WeatherIconUtils.icon_L(weather);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        options.inSampleSize = 1;
        if (bitmapWidth > targetWidth || bitmapHeight > targetHeight) {
            int widthRatio = Math.round(1.0f * bitmapWidth / targetWidth);
            int heightRatio = Math.round(1.0f * bitmapHeight / targetHeight);
            options.inSampleSize = Math.max(widthRatio, heightRatio);
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    //根据滑动距离计算指示点的X坐标
    private float getOffsetX() {
        // Example at density 3: viewWidth 4518, screen 1080 and defaultPadding 90 give a factor of
        // (4518 - 90 - 60) / 3438, about 1.27, so scrollX 1000 puts the indicator at about 1270 +
        // 90 + 120 = 1480.
        int scrollX = getScrollX();
        // Maps scrollX from 0..(viewWidth - screenWidth) onto the indicator x, so the indicator
        // moves faster than the content and sweeps every point. At scrollX 0 it sits at
        // defaultPadding + 40dp. At the right end it reaches viewWidth + 20dp, past the last
        // point, which is what makes drawTemperature show the last point's tooltip. Content no
        // wider than the screen does not scroll, so the indicator stays at its start.
        float offsetX = viewWidth > screenWidth ? (float) (viewWidth - defaultPadding - dp2px(getContext(),20))/(viewWidth - screenWidth) : 0;
        Log.d("ccy","offsetX = " + offsetX + "viewWidth" +viewWidth);
        Log.d("ccy","viewoffsetX = " + (scrollX * offsetX )+ defaultPadding + dp2px(getContext(),40));
        return scrollX * offsetX + defaultPadding + dp2px(getContext(),40);
    }

    /**
     * Maps six weather texts to drawables in two steps; any other text gets the same drawable as
     * case 5.
     */
    private int getIconResId(String weather) {
        int type = -1;
        switch (weather) {
            case "晴":
                type = 0;
                break;
            case "阴":
                type = 1;
                break;
            case "雨":
                type = 2;
                break;
            case "雪":
                type = 3;
                break;
            case "多云":
                type = 4;
                break;
            case "雷":
                type = 5;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                return R.drawable.sun;
            case 1:
                return R.drawable.cloudy;
            case 2:
                return R.drawable.rain;
            case 3:
                return R.drawable.snow;
            case 4:
                return R.drawable.sun_cloud;
            case 5:
                return R.drawable.thunder;
            default:
                return R.drawable.thunder;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops it and keeps the parent from taking the gesture.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x = event.getX();
                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // Dragging left makes the value positive and scrolls right. Example: lastX 500 and
                // x 450 give 50 px. Moves that would pass either end snap to that end instead.
                int increasingX = (int) (lastX - x);
                if ((getScrollX() + increasingX) < 0) {
                    scrollTo(0, 0);
                    return true;
                } else if ((getScrollX() + increasingX) > (viewWidth - screenWidth)) {
                    scrollTo(viewWidth - screenWidth, 0);
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    scrollBy(increasingX, 0);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                x = event.getX();
                // The velocity is in pixels per second, and it is negated for fling because a
                // finger moving right scrolls the content left.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) velocityTracker.getXVelocity();
                if(Math.abs(velocityX) > viewConfiguration.getScaledMinimumFlingVelocity()){
                    scroller.fling(getScrollX(), 0, -velocityX, 0, 0, viewWidth - screenWidth, 0, 0);
                    invalidate();
                }
                // Lets the parent intercept touches again once the finger is lifted.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
