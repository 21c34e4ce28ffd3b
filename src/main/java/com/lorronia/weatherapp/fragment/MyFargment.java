/*
 * Lists the user's saved cities next to their forecasts, under a header of 15 dates, and reloads
 * them on pull-to-refresh. A refresh asks MyCityPresenter for the city list. getMyCityListSuccess
 * then starts CitysForecastPresenter, and getCitysForecastSuccess fills cityDatas, which both
 * adapters render, and ends the refresh. String events on EventBus re-run initData, and the
 * add-city result posts one of those events back to this fragment. Touch listeners keep the city
 * column and the forecast column scrolling together vertically, and the date header and forecast
 * area are linked as horizontal partners.
 */
package com.lorronia.weatherapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.AddCiytActivity;
import com.lorronia.weatherapp.activity.EditCiytActivity;
import com.lorronia.weatherapp.activity.ForecastDetailActivity;
import com.lorronia.weatherapp.adapter.CityForecastAdapter;
import com.lorronia.weatherapp.adapter.MyCitysAdapter;
import com.lorronia.weatherapp.adapter.Title15dateAdapter;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.entity.DateForBarEntity;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.lorronia.weatherapp.presenter.CitysForecastPresenter;
import com.lorronia.weatherapp.presenter.ICitysForecastPresenter;
import com.lorronia.weatherapp.presenter.IMyCityListPresenter;
import com.lorronia.weatherapp.presenter.MyCityPresenter;
import com.lorronia.weatherapp.utils.BitmapUtil;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.SortUtils;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.widget.CusHorizontalScrollView;
import com.lorronia.weatherapp.widget.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述 我的Fragment
 */

public class MyFargment extends BaseFragment implements ICitysForecastPresenter, IMyCityListPresenter {


    /////////////////////////////标题部分//////////////////////////////
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.icon_edit)
    ImageView iconEdit;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.rv_date_title)
    RecyclerView rvDateTitle;
    @BindView(R.id.sc_date)
    CusHorizontalScrollView scDate;

    /**
     * Starts empty and is replaced in initView by the list DateUtils.get15Date returns, which the
     * header adapter is built with.
     */
    private List<DateForBarEntity> dateForBarEntityList = new ArrayList<>();
    private Title15dateAdapter title15dateAdapter;


    ////////////////////////////底部预报部分////////////////////////////////////
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.rel_refresh)
    SmartRefreshLayout relRefresh;
    @BindView(R.id.rv_weather_city)
    RecyclerView rvWeatherCity;
    @BindView(R.id.rv_weather)
    RecyclerView rvWeather;
    @BindView(R.id.sc_weather)
    CusHorizontalScrollView scWeather;
    @BindView(R.id.lin_add_city)
    LinearLayout linAddCity;
    @BindView(R.id.lin_edit_city)
    LinearLayout linEditCity;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.lin_date_title)
    LinearLayout linDateTitle;

    private MyCityPresenter myCityPresenter;
    private CitysForecastPresenter citysForecastPresenter;

    /**
     * Raw city entries from the last city-list callback. share reads its entry at index 0.
     */
    private List<MyCityListCallback.DataBean> cityList = new ArrayList<>();
    private List<DaysWeatherEntity> daysWeatherEntityList=new ArrayList<>();
    /**
     * The single list behind both the city adapter and the forecast adapter, so row i of each
     * column describes the same city. The item-click handler also reads it by position.
     */
    private List<WeatherForecastCallback> cityDatas = new ArrayList<>();
    private MyCitysAdapter myCitysAdapter;
    private CityForecastAdapter cityForecastAdapter;

    private boolean toResume = false;
    /**
     * Mirrors the "curCityid" preference, with "" as its default. It is re-read on each data load
     * and written when a city is added.
     */
    private String curCityid = "";
    public static MyFargment myFragment;
    /**
     * Read from the "curPosition" preference, defaulting to 0, each time the city list arrives.
     */
    private int curPosition;
    /**
     * 编辑跳转
     */
    private static final int REQCODE_EDITCITY = 0X02;

    /**
     * 添加城市跳转
     */

    private static final int REQCODE_ADDCITY = 0X03;


    @Override
    protected String setPageName() {
        return "我的";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts for the fragment instance, not its view; it is paired with unregister
        // in onDestroy.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        // Holds the most recently created instance and is reassigned on every view creation; it is
        // cleared when that instance is destroyed.
        myFragment = this;
        // initView must run before initData, because the refresh chain started in initData fills
        // the adapters that initView creates.
        initRefresh();
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String event) {
        // All three event strings lead to the same reload; any other string is ignored. For
        // example, adding a city posts "updateCityList", which arrives here and calls initData,
        // which starts a new refresh.
        if (event.equals("updateMyFragment")) {
            initData();
        }else if (event.equals("updateDelCity")) {

            initData();

        } else if (event.equals("updateCityList")) {
            initData();

        }
    }

    private void initView() {
        rvDateTitle.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDateTitle.setLayoutManager(mLinearLayoutManager);
        // The header adapter is built with this fifteen-entry list, so the header always shows the
        // dates DateUtils produced when the view was created.
        dateForBarEntityList=DateUtils.get15Date();
        LogUtils.d("date",dateForBarEntityList.toString());
        title15dateAdapter = new Title15dateAdapter(dateForBarEntityList);
        // RecyclerView rejects changes to stable ids once an adapter has observers, so this call
        // has to come before setAdapter.
        title15dateAdapter.setHasStableIds(true);
        rvDateTitle.setAdapter(title15dateAdapter);

        rvWeatherCity.setNestedScrollingEnabled(false);
        LinearLayoutManager cityListManager = new LinearLayoutManager(getActivity());
        cityListManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWeatherCity.addItemDecoration(new MyItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        rvWeatherCity.setLayoutManager(cityListManager);

        myCitysAdapter = new MyCitysAdapter(getActivity(),R.layout.list_item_weather_city,cityDatas);
        myCitysAdapter.setHasStableIds(true);
        rvWeatherCity.setAdapter(myCitysAdapter);
        // The tapped row's city name and four 15-day datasets go to the detail screen.
        // "curposition" is always 0 here.
        myCitysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity().getApplicationContext(),ForecastDetailActivity.class);
                intent.putExtra("curposition",0);
                intent.putExtra("myCity",cityDatas.get(position).getCityName());

                intent.putExtra("forecast15days",cityDatas.get(position).getDaysWeatherEntity().getForecast15Entity());//15天数据
                intent.putExtra("aqi15days",cityDatas.get(position).getDaysWeatherEntity().getAqiDailyEntity());
                intent.putExtra("sun15days",cityDatas.get(position).getDaysWeatherEntity().getSunRisesEnity());//近15日日出日落
                intent.putExtra("indexs15days",cityDatas.get(position).getDaysWeatherEntity().getIndexsEntity());//近15日本地生活指数

                startActivity(intent);
            }
        });


        rvWeather.setNestedScrollingEnabled(false);
        LinearLayoutManager weatherListManager = new LinearLayoutManager(getActivity());
        weatherListManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWeather.setLayoutManager(weatherListManager);
        rvWeather.addItemDecoration(new MyItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        // This adapter gets the same cityDatas list as the city adapter, so one refill followed by
        // a notify on each adapter updates both columns together.
        cityForecastAdapter = new CityForecastAdapter(getActivity(),R.layout.list_item_city_forecast,cityDatas);
        cityForecastAdapter.setHasStableIds(true);
        rvWeather.setAdapter(cityForecastAdapter);

        rvWeatherCity.setTag(rvWeather);
        rvWeather.setTag(rvWeatherCity);
        // Each horizontal scroller is given the other as its partner, in both directions.
        scDate.setSynHorizontalScrollView(scWeather);
        scWeather.setSynHorizontalScrollView(scDate);
        setSyncScrollListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    private void initRefresh() {
        // A drag rate of 0.5 moves the header half as far as the finger, so a 200 px pull moves it
        // about 100 px. Load-more is turned off, leaving pull-down as the only gesture.
        relRefresh.setDragRate(0.5f);
        relRefresh.setReboundDuration(300);
        relRefresh.setHeaderHeight(100.0f);
        relRefresh.setEnableLoadMore(false);

    }

    /**
     * 初始化数据
     */
    private void initData() {

        // get15Date is called three times here; entry 0 of each call supplies today's day, month
        // and weekday.
        tvToday.setText(DateUtils.get15Date().get(0).getDay());
        tvMonth.setText(DateUtils.get15Date().get(0).getMonth() + "月");
        tvWeek.setText(DateUtils.get15Date().get(0).getWeek());

        curCityid = (String) SPUtil.get(getActivity(), "curCityid", "");

        // A new presenter is built on each call. The refresh listener reads the field when it
        // fires, so it always uses the latest presenter.
        myCityPresenter = new MyCityPresenter(getActivity(), MyFargment.this);
        // Data loads only through the listener's onRefresh, which requests the city list; the rest
        // of the chain runs from the presenter callbacks.
        relRefresh.autoRefresh();
        relRefresh.setOnRefreshListener(new OnRefreshListener() {
            //只有下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                myCityPresenter.getMyCityList();

            }
        });

    }

    @OnClick({R.id.icon_add, R.id.icon_edit, R.id.lin_add_city, R.id.lin_edit_city, R.id.lin_share})
    public void onViewClicked(View view) {
        // The title-bar icons and the bottom rows launch the same two screens with the same
        // request codes. Only the add-city result is handled in onActivityResult.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.icon_add:
                //1、添加城市--------------
                toResume = true;
                intent = new Intent(getActivity(), AddCiytActivity.class);
                startActivityForResult(intent,REQCODE_ADDCITY);
                break;
            case R.id.icon_edit:
                //2、编辑城市---------
                toResume = true;
                intent = new Intent(getActivity(), EditCiytActivity.class);
                startActivityForResult(intent, REQCODE_EDITCITY);
                break;
            case R.id.lin_add_city:
                //1、添加城市--------------
                toResume = true;
                intent = new Intent(getActivity(), AddCiytActivity.class);
                startActivityForResult(intent,REQCODE_ADDCITY);
                break;
            case R.id.lin_edit_city:
                //2、编辑城市---------
                toResume = true;
                intent = new Intent(getActivity(), EditCiytActivity.class);
                startActivityForResult(intent, REQCODE_EDITCITY);
                break;

            case R.id.lin_share:
                //3、分享----------
                if(cityDatas.size()>0){
                  // Sharing uses the first sorted forecast. share also reads cityList at index 0;
                  // both lists are filled by the same refresh, with cityList filled first.
                  share(cityDatas.get(0));
                }
                break;

        }

    }



    private void share (WeatherForecastCallback weatherForecastCallback){
        // The shared image is a bitmap built from the forecast together with the matching
        // city-list entry.
        Bitmap bitmap = BitmapUtil.getBitmap2(getActivity(),weatherForecastCallback,cityList.get(0));
        UMImage image = new UMImage(getActivity(), bitmap);//bitmap文件


        // The share panel offers only the three WeChat targets, and results are reported through
        // umShareListener.
        new ShareAction(getActivity()).withText("hello").withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(umShareListener).open();

    }

    /**
     * umeng分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Each share callback reports its outcome: a log line when sharing starts, and a short
            // toast for success, failure or cancel.
            LogUtils.e("-----开始分享----", share_media.toString());
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(getActivity().getApplicationContext(), "分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(getActivity().getApplicationContext(), "分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(getActivity().getApplicationContext(), "取消分享");
        }
    };

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //resultCode回传成功；requestCode请求码对应
        if(resultCode == Activity.RESULT_OK && requestCode == REQCODE_ADDCITY){
            //获取到返回的数据
            curCityid = data.getStringExtra("curCity_code");
            SPUtil.put(getActivity(), "curCityid", curCityid);
            EventBus.getDefault().post("updateCityList");
            EventBus.getDefault().post("updateTodayFragment");
        }

    }

    /**
     * 同步左右位置的滑动
     */

    private final RecyclerView.OnScrollListener rvWeatherListener = new MyOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            rvWeatherCity.scrollBy(dx, dy);
        }
    };

    /**
     * The reverse mirror: each scroll of the city list is applied to the forecast list.
     */
    private final RecyclerView.OnScrollListener rvWeatherCityListener = new MyOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            rvWeather.scrollBy(dx, dy);
        }
    };

    /**
     * Removes itself once its list becomes idle, so a mirror stays attached from touch-down until
     * any fling has ended.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//取消监听
                recyclerView.removeOnScrollListener(this);
            }
        }
    }

    /**
     * 方法名
     * setSyncScrollListener
     * 功能描述
     * 同步listview之间的联动
     */

    private void setSyncScrollListener() {
        // Only one direction of mirroring is attached at a time. If both were attached, each
        // scrollBy would trigger the other list's listener and scroll back again.
        rvWeatherCity.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touches are handled only while this list is idle. Returning false means the
                // listener never takes the gesture away from normal scrolling.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // The mirror is attached on ACTION_DOWN only if the other list is idle, which
                // keeps the two listeners from being active together.
                if (e.getAction() == MotionEvent.ACTION_DOWN && rvWeather.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //down的时候判断当前是否有在滑动，下面的UP也同理，需要成对出现
                    mLastY = rv.getScrollY();//获取当前Y坐标
                    rv.addOnScrollListener(rvWeatherCityListener);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    //当on UP的时候，只有上下滑动停止了才需要取消对方的监听，不能让惯性滑动的时候也把自己停止了
                    rv.removeOnScrollListener(rvWeatherCityListener);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // The same touch handling as the city list, with the roles reversed: touching the forecast
        // list makes the city list follow it.
        rvWeather.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN && rvWeatherCity.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //down的时候判断当前是否有在滑动，下面的UP也同理，需要成对出现
                    mLastY = rv.getScrollY();//获取当前Y坐标
                    rv.addOnScrollListener(rvWeatherListener);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    //当on UP的时候，只有上下滑动停止了才需要取消对方的监听，不能让惯性滑动的时候也把自己停止了
                    rv.removeOnScrollListener(rvWeatherListener);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

    }


    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
        // Both preferences are re-read before the forecast request, so later steps see values
        // changed by other screens. The refresh keeps running until a forecast callback ends it.
        curPosition = (int) SPUtil.get(getActivity(),"curPosition",0);
        curCityid = (String) SPUtil.get(getActivity(), "curCityid", "");
        cityList.clear();
        cityList.addAll(myCityListCallback.getData());
        citysForecastPresenter = new CitysForecastPresenter(getActivity(), MyFargment.this);
        citysForecastPresenter.startCitysForecast(myCityListCallback.getData());
    }

    @Override
    public void getMyCityListFail(String error) {
        // Ends the refresh animation; the rows already shown stay as they were.
        relRefresh.finishRefresh();
    }


    @Override
    public void getCitysForecastSuccess(List<WeatherForecastCallback> weatherForecastCallbackList) {
        daysWeatherEntityList.clear();
        cityDatas.clear();
        //排序
        new SortUtils<WeatherForecastCallback>().sort(weatherForecastCallbackList, "sort", true);

        List<DaysWeatherEntity> daysWeatherEntities = new ArrayList<>();
        for(WeatherForecastCallback weatherForecastCallback:weatherForecastCallbackList){
                daysWeatherEntities.add(weatherForecastCallback.getDaysWeatherEntity());

        }
        daysWeatherEntityList.addAll(daysWeatherEntities);
        // cityDatas was cleared first, so a repeated result replaces the rows instead of appending
        // to them.
        cityDatas.addAll(weatherForecastCallbackList);


        // Both adapters draw from cityDatas, so both need a notify.
        myCitysAdapter.notifyDataSetChanged();
        cityForecastAdapter.notifyDataSetChanged();
        toResume = false;
        relRefresh.finishRefresh();

    }

    @Override
    public void getCitysForecastFail(String error) {
        // Ends the refresh and keeps the previous rows.
        relRefresh.finishRefresh();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // The static is cleared only if it still points to this instance, so a newer instance's
        // reference is never wiped.
        if (myFragment == this) {
            myFragment = null;
        }
    }
}
