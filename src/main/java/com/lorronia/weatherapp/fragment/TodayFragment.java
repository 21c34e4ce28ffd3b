/*
 * Shows one swipeable weather page per saved city, with a title and a dot strip that follow the
 * selected page, and keeps an ongoing notification with the current conditions. Startup is
 * chained: onCreateView asks for ad status, and its reply, success or failure, builds the views
 * and then requests location permission and the city list. A granted permission leads to a
 * one-shot location fix, a reverse lookup of the coordinates, adding that city, and a fresh list.
 * Each city-list reply rebuilds the pager from cityList, picks the page whose id matches
 * curCityid, and requests real-time weather for the first city; that answer drives the
 * notification and sharing. The selected index and city id are shared with other screens through
 * SPUtil keys and EventBus string events, and a static field exposes the live instance.
 */
package com.lorronia.weatherapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.AddCiytActivity;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.adapter.CirclesAdapter;
import com.lorronia.weatherapp.adapter.PageIndicator;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.db.entities.MyCity;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.CityForecastParams;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.MessageBody;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.entity.SearchLocationEntity;
import com.lorronia.weatherapp.presenter.AdStatusPresenter;
import com.lorronia.weatherapp.presenter.AddMyCityPresenter;
import com.lorronia.weatherapp.presenter.IAddMyCityPresenter;
import com.lorronia.weatherapp.presenter.IAdstatusPresenter;
import com.lorronia.weatherapp.presenter.IMyCityListPresenter;
import com.lorronia.weatherapp.presenter.ISearchLocationPresenter;
import com.lorronia.weatherapp.presenter.ITodayWeatherPresenter;
import com.lorronia.weatherapp.presenter.MyCityPresenter;
import com.lorronia.weatherapp.presenter.SearchLocationPresenter;
import com.lorronia.weatherapp.presenter.TodayWeatherPresenter;
import com.lorronia.weatherapp.server.NotificationServer;
import com.lorronia.weatherapp.utils.BitmapUtil;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.WeatherIconUtils;
import com.lorronia.weatherapp.widget.WarningPop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five presenter callback interfaces. Each presenter is built with this as its
 * listener, so all network and lookup results come back through the methods below the callbacks
 * divider.
 */
public class TodayFragment extends BaseFragment implements IMyCityListPresenter, IAddMyCityPresenter, ITodayWeatherPresenter, IAdstatusPresenter, ISearchLocationPresenter {

    /**
     * Ad settings from the ad-status reply, handed to every CityForecastParams built in updateTab.
     * It is replaced rather than mutated in getALLAdstatusSuccess, and every value it gets there
     * is non-null.
     */
    private List<AdViewStatusCallback.DataBean.ListBean> adStatusList = new ArrayList<>();
    /**
     * Per-page parameters, index-aligned with titles and cityList. The pager adapter holds this
     * same list object, so updateTab clears and refills it in place rather than replacing it.
     */
    List<CityForecastParams> cityForecastParams = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Full saved-city list from the last reply. Index 0 is the city used for the weather request,
     * the share image and the fallback notification name.
     */
    List<MyCityListCallback.DataBean> cityList = new ArrayList<>();
    /**
     * At most the first ten cities, backing the dot strip; selectDot maps pages beyond ten onto
     * these dots.
     */
    List<MyCityListCallback.DataBean> circleList = new ArrayList<>();

    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.relContent)
    RelativeLayout relContent;
    @BindView(R.id.tv_tab)
    BaseTextView tvTab;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.vp_weather)
    ViewPager vpWeather;
    @BindView(R.id.view_fade)
    View viewFade;


    private View mview;
    public AMapLocationClientOption mLocationOption;
    public AMapLocationClient mlocationClient;

    private AdStatusPresenter adStatusPresenter;
    private SearchLocationPresenter searchLocationPresenter;
    private AddMyCityPresenter addMyCityPresenter;
    private MyCityPresenter myCityPresenter;
    private TodayWeatherPresenter todayWeatherPresenter;
    /**
     * Last successful fix; getSearchLocationSuccess reads its POI name and skips adding a city
     * while it is null.
     */
    private AMapLocation _aMapLocation;

    /**
     * Set in onCreateView and cleared in onDestroy only if it still points at this instance, so
     * destroying an older instance does not wipe a newer one.
     */
    public static TodayFragment todayFragment;
    private PageIndicator pageIndicator;
    private CirclesAdapter cirycleAdapter;
    private MyFragmentStatePagerAdapter fragmentStatePagerAdapter;
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     */
    private static final int REQCODE_ADDCITY = 1;
    private final int LOCATION_PERMISSION = 108;
    private long exitTime = 0;
    /**
     * Index of the shown page and id of the city to show, mirrored in the SPUtil keys curPosition
     * and curCityid. The id wins: updateTab recomputes curPosition from it when the id is found in
     * the list.
     */
    private int curPosition = 0;
    private String curCityid = "";
    private boolean isWarning = true;
    private boolean notice_show;
    private String noticeStr;
    private WarningPop warningPop;
    /**
     * Latest real-time weather; null until the first reply, and until then the share icon does
     * nothing.
     */
    private RealTimeEntity weatherEntity;
    private static final String POSITION = "position";
    /**
     * Schedules the notification refresh; its queue is emptied in executeNetListen and in
     * onDestroy.
     */
    private final Handler notificationHandler = new Handler();
    CityDao cityDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mview = inflater.inflate(R.layout.fragment_today, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) mview);
        unbinder = ButterKnife.bind(this, mview);
        // Pairs with the unregister in onDestroyView; between the two, updateCity receives string
        // events.
        EventBus.getDefault().register(this);
        todayFragment = TodayFragment.this;
        cityDao = new CityDao(getActivity());
        // The service runs from view creation until onDestroyView stops it.
        Intent serviceIntent = new Intent(getActivity(), NotificationServer.class);
        getActivity().startService(serviceIntent);
        myCityPresenter = new MyCityPresenter(getActivity(), this);
        todayWeatherPresenter = new TodayWeatherPresenter(getActivity(), this);
        searchLocationPresenter = new SearchLocationPresenter(getActivity(), this);
        adStatusPresenter = new AdStatusPresenter(getActivity(), this);
        // Nothing else is loaded here: the ad-status reply continues startup through initView and
        // initDate.
        adStatusPresenter.getAllAdstauts();
        return mview;
    }

    @Override
    protected String setPageName() {
        // Page label returned to the base class hook.
        return "今日";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the pager re-read its count and pages on return, e.g. after cities changed on
        // another screen. Before the first ad-status reply the adapter is still null.
        if (fragmentStatePagerAdapter != null) {
            fragmentStatePagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新城市列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCity(String event) {

        // All three event names do the same thing: reload the saved position and city id, then ask
        // for the city list so getMyCityListSuccess rebuilds the pages. Any other string posted on
        // the bus, such as updateMyFragment, is ignored here.
        if (event.equals("updateCityList")) {
            curPosition = (int) SPUtil.get(getActivity(), "curPosition", 0);
            curCityid = (String) SPUtil.get(getActivity(), "curCityid", "");
            myCityPresenter.getMyCityList();

        } else if (event.equals("updateDelCity")) {
            curPosition = (int) SPUtil.get(getActivity(), "curPosition", 0);
            curCityid = (String) SPUtil.get(getActivity(), "curCityid", "");
            myCityPresenter.getMyCityList();
        } else if (event.equals("updateTodayFragment")) {
            curPosition = (int) SPUtil.get(getActivity(), "curPosition", 0);
            curCityid = (String) SPUtil.get(getActivity(), "curCityid", "");
            myCityPresenter.getMyCityList();
        }
    }

    /**
     * 更新城市列表
     *
     * @param myCityList
     */
    public void updateTab(List<MyCityListCallback.DataBean> myCityList) {

        // Called from getMyCityListSuccess with cityList. initView runs first and binds a new
        // pager adapter to the cleared lists before they are refilled; notifyDataSetChanged below
        // then makes it read the new count.
        cityForecastParams.clear();
        titles.clear();
        initView();

        // Looks up curCityid. If found, its index becomes curPosition and is saved; if not,
        // curPosition keeps its earlier value.
        for (int i = 0; i < myCityList.size(); i++) {
            if (curCityid.equals(myCityList.get(i).getCityid())) {
                curPosition = i;
                SPUtil.put(getActivity(), "curPosition", curPosition);
                break;
            }
        }

        // Both lists are built side by side and added in one step each, so page i shows myCityList
        // i with that city's address as titles i.
        List<CityForecastParams> mParams = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        for (int i = 0; i < myCityList.size(); i++) {
            mTitles.add(myCityList.get(i).getAddress());
            mParams.add(new CityForecastParams(getActivity(), myCityList.get(i), adStatusList));
        }

        cityForecastParams.addAll(mParams);
        titles.addAll(mTitles);

        fragmentStatePagerAdapter.notifyDataSetChanged();

        // Guards the title when the index is past the end, e.g. index 4 after the list shrank to 3
        // cities; the title text is then left unchanged.
        if (curPosition < myCityList.size()) {
            tvTab.setText(myCityList.get(curPosition).getAddress());
        }
        vpWeather.setCurrentItem(curPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Mirrors onCreateView: bus registration and the notification service end with the view.
        EventBus.getDefault().unregister(this);
        Intent serviceIntent = new Intent(getActivity(), NotificationServer.class);
        getActivity().stopService(serviceIntent);
    }

    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
        LogUtils.e("-====我的城市列表======", myCityListCallback.toString());
        // Copies the reply into cityList and the dot list, loads weather for the first city and
        // rebuilds the pages. It then shows a stored notice and a stored warning, each gated by an
        // SPUtil flag.
        cityList.clear();
        circleList.clear();
        List<MyCityListCallback.DataBean> mCityList = new ArrayList<>();
        for (MyCityListCallback.DataBean dataBean : myCityListCallback.getData()) {
            mCityList.add(dataBean);
        }
        cityList.addAll(mCityList);

        // The dot list is capped at 10: with 13 cities, circleList holds indexes 0 to 9.
        if (mCityList.size() <= 10) {
            circleList.addAll(mCityList);
        } else {
            for (int i = 0; i < 10; i++) {
                circleList.add(mCityList.get(i));
            }
        }

        // On an empty list nothing is rebuilt and the old pages remain, and no new weather request
        // is made.
        if (cityList.size() > 0) {
            todayWeatherPresenter.start(cityList.get(0));
            updateTab(cityList);
        }

        noticeStr = (String) SPUtil.get(getActivity(), "ddNotice", "");
        notice_show = (boolean) SPUtil.get(getActivity(), "notice_firstShow", false);
        LogUtils.e("noticeStr", noticeStr);
        LogUtils.e("noticeStr", notice_show + "");

        if (notice_show && !TextUtils.isEmpty(noticeStr)) {
            showNotiveAlertDialog("叮叮公告", noticeStr);
        }

        // Defaults to false, so with no stored flag no warning is shown; showYJAlertDialog clears
        // the flag.
        isWarning = (boolean) SPUtil.get(getActivity(), "isWarning", false);
        if (isWarning) {
            showYJAlertDialog();
        }
        // Runs after updateTab, which may have moved curPosition to the index of curCityid.
        selectDot(curPosition);
    }

    /**
     * Maps a page index to a dot index. Up to 10 cities it is the same index. Past that, the last
     * city lights dot 9, pages from 8 up to the second-to-last light dot 8, and the rest keep
     * their index; with 15 cities, page 14 lights dot 9, page 11 dot 8, page 5 dot 5.
     */
    private void selectDot(int position) {
        if (cityList.size() <= 10) {
            cirycleAdapter.setItemSelect(position);
        } else {
            if (position == cityList.size() - 1) {//选择最后一个城市
                cirycleAdapter.setItemSelect(9);
            } else if (position >= 8) {
                cirycleAdapter.setItemSelect(8);
            } else {
                cirycleAdapter.setItemSelect(position);
            }
        }
        cirycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCityListFail(String msg) {

    }

    private void initView() {
        // Called from both ad-status callbacks and from each updateTab. Every call builds a new
        // layout manager, a new pager adapter and a new page listener, while the dot adapter is
        // reused.
        if (getActivity() != null) {
            if (rvCircle != null) {
                rvCircle.setNestedScrollingEnabled(false);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Records a pending scroll to curPosition that the layout manager applies on its first
            // layout.
            linearLayoutManager.scrollToPositionWithOffset(curPosition, 0);
            rvCircle.setLayoutManager(linearLayoutManager);
            // The dot adapter is created once and keeps this new circleList; each new strip gets it.
            // getMyCityListSuccess later clears and fills that same instance.
            if (cirycleAdapter == null) {
                circleList = new ArrayList<>();
                cirycleAdapter = new CirclesAdapter<>(getActivity(), R.layout.item_circle, circleList);
                cirycleAdapter.bindToRecyclerView(rvCircle);
                cirycleAdapter.setEmptyView(R.layout.layout_empty_search);
            }
            rvCircle.setAdapter(cirycleAdapter);
            // Keeps two pages alive on each side of the current one, so up to five city fragments
            // exist at once.
            vpWeather.setOffscreenPageLimit(2);
            // Wraps the live cityForecastParams and titles lists; any earlier adapter is replaced
            // on the pager.
            fragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager(), cityForecastParams, titles);
            vpWeather.setAdapter(fragmentStatePagerAdapter);
            vpWeather.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //选择不同的城市
                    tvTab.setText(titles.get(position));
                    // Only SPUtil stores the new index here; the curPosition field is refreshed
                    // from it when updateCity reloads.
                    selectDot(position);
                    SPUtil.put(getActivity().getApplicationContext(), "curPosition", position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initDate() {
        // Runs once per ad-status reply. The permission answer arrives in
        // onRequestPermissionsResult, which starts location; getMyCityList below is called
        // whatever that answer is.
        callPermission(LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The first run stores 0 so later reads of curPosition find a key.
        if (SPUtil.contains(getActivity(), "curPosition")) {
            curPosition = (int) SPUtil.get(getActivity(), "curPosition", 0);
        } else {
            SPUtil.put(getActivity(), "curPosition", 0);
        }
        // Created only here; the addMyCity calls below all run from location or lookup replies.
        addMyCityPresenter = new AddMyCityPresenter(getActivity(), this);
        myCityPresenter.getMyCityList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending notification rebuild so the 60 000 ms cycle stops with the fragment;
        // the notification already posted stays.
        notificationHandler.removeCallbacksAndMessages(null);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (todayFragment == this) {
            todayFragment = null;
        }
    }

    @OnClick({R.id.icon_add, R.id.icon_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_add:
                // onActivityResult handles only results for REQCODE_ADDCITY.
                startActivityForResult(new Intent(getActivity(), AddCiytActivity.class), REQCODE_ADDCITY);
                break;
            case R.id.icon_share:
                // Sharing needs a weather reply to draw the image from.
                if (weatherEntity != null) {
                    share(weatherEntity);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQCODE_ADDCITY:
                    // Stores the returned code so the reload started by the first event picks that
                    // city's page in updateTab. The second event is not handled by updateCity.
                    curCityid = data.getStringExtra("curCity_code");
                    SPUtil.put(getActivity(), "curCityid", curCityid);
                    EventBus.getDefault().post("updateCityList");
                    EventBus.getDefault().post("updateMyFragment");
                    break;
            }
        }
    }

    /**
     * 第三方分享
     *
     * @param entity
     */
    private void share(RealTimeEntity entity) {
        // The image is drawn from the latest weather and cityList index 0, the same city the
        // weather was requested for.
        Bitmap bitmap = BitmapUtil.getBitmap(getActivity(), entity, cityList.get(0));
        UMImage thumb = new UMImage(getActivity(), bitmap);
        // The panel offers three WeChat targets; umShareListener reports the outcome with a toast.
        new ShareAction(getActivity())
                .withMedia(thumb)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(umShareListener).open();
    }

    /**
     * onStart does nothing; the other three callbacks map success, error and cancel to toasts
     * through the application context.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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

    private void startLocation() {
        // Requests a high-accuracy fix with address data. Success stores the district under
        // curLocation for the notification and reverse-looks-up the coordinates; the failure
        // branches add a fixed fallback city instead.
        showLoadingDialog("定位中");
        mlocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    _aMapLocation = aMapLocation;
                    showLoadingDialog();

                    SPUtil.put(getActivity(), "curLocation", aMapLocation.getDistrict());

                    // Longitude first, then latitude, both sent as decimal strings.
                    searchLocationPresenter.startSearch(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
                } else if (aMapLocation.getErrorCode() == 12) {
                    addMyCityPresenter.addMyCity("101280101", "广州", 1, 0);
                    ToastUtils.showShortToast(getActivity().getApplicationContext(), "请在设备的设置中开启获取定位开关");
                } else {
                    addMyCityPresenter.addMyCity("101280101", "广州", 1, 0);
                    ToastUtils.showShortToast(getActivity().getApplicationContext(), aMapLocation.getErrorInfo());
                }
            }
        });
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: the listener is called for a single fix and the client then stops.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION:
                // Only the first result is checked, matching the single permission requested; an
                // empty result array, which means the request was interrupted, does nothing.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startLocation();
                    } else {
                        ToastUtils.getInstanc(getActivity()).showToast("拒绝获取用户位置，可能影响部分功能的正常使用");
                    }
                }
                break;
        }
    }

    private void executeNetListen(final RealTimeEntity entity) {
        // 60 * 1000 = 60 000 ms. Only the release-time text changes between rebuilds, because the
        // entity is not refetched. A pending rebuild with an older entity is dropped.
        notificationHandler.removeCallbacksAndMessages(null);
        notificationHandler.postDelayed(new Runnable() {
            public void run() {
                initNationBar(entity);
            }
        }, 60 * 1000);
    }

    private void initNationBar(RealTimeEntity entity) {
        if (getActivity() != null) {
            NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(android.app.Service.NOTIFICATION_SERVICE);
            Notification.Builder notification = new Notification.Builder(getActivity());
            // Channels exist only from API 26; re-creating channel 1 on each rebuild with the same
            // settings leaves it as it was.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel androidChannel = new NotificationChannel("1", "叮叮天气实况天气", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(androidChannel);
                notification.setChannelId("1");
            }

            // Prefers the district saved by the last location fix; without one, getLevel3_chn of
            // the first city is used, which needs cityList to be non-empty.
            String curLocation = (String) SPUtil.get(getActivity(), "curLocation", "");
            String locationName;
            if (TextUtils.isEmpty(curLocation)) {
                locationName = cityList.get(0).getLevel3_chn();
            } else {
                locationName = curLocation;
            }
            RemoteViews remoteViews = new RemoteViews(getActivity().getPackageName(), R.layout.activity_notification);
            remoteViews.setImageViewResource(R.id.img_weather, WeatherIconUtils.icon_L(entity.getRealTimeWeather().getRealtime().getText()));
            // The cast truncates, so a temperature of 23.7 shows as 23°.
            remoteViews.setTextViewText(R.id.tv_temperature_now, ((int) entity.getRealTimeWeather().getRealtime().getTemp()) + "°");
            remoteViews.setTextViewText(R.id.tv_wea_type, entity.getRealTimeWeather().getRealtime().getText());
            // AQI text and badge are set only when the reply carries AQI data; otherwise the
            // layout's own values remain.
            if (entity.getRealtimeAqi() != null) {
                AQiLevelEntity apiLevev = WeatherIconUtils.getApiLevev(getActivity(), entity.getRealtimeAqi().getRealtimeAqi().getAqi());
                remoteViews.setTextViewText(R.id.tv_aqi, "空气" + ((int) entity.getRealtimeAqi().getRealtimeAqi().getAqi()) + " " + apiLevev.getLev_s());
                remoteViews.setInt(R.id.tv_aqi, "setBackgroundResource", apiLevev.getBg_drawable());
            }
            remoteViews.setTextViewText(R.id.tv_location, locationName);
            if (entity.getNowCastingEntity() != null) {
                remoteViews.setTextViewText(R.id.tv_rain, entity.getNowCastingEntity().getMsg());
            }
            // Shows the time of this rebuild, not of the weather reply, so it advances every cycle
            // while the data stays the same.
            remoteViews.setTextViewText(R.id.tv_time, DateUtils.timeStampToNow2(new Date().getTime()) + "发布");

            notification.setContent(remoteViews);
            notification.setSmallIcon(R.mipmap.app_logo);
            notification.setOngoing(true);
            notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
            notification.setAutoCancel(true);
            Intent intent = new Intent(getActivity(), WelcomeActivity.class);    //点击后打开的页面
            // Request code 0 with FLAG_UPDATE_CURRENT on every rebuild, so the same pending intent
            // is reused and updated.
            PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//点击通知之后需要跳转的页面
            notification.setContentIntent(contentIntent);
            // Fixed id 1, so each rebuild replaces the previous notification instead of adding
            // another.
            mNotificationManager.notify(1, notification.build());

            // initNationBar and executeNetListen call each other, so the notification is rebuilt
            // every 60 000 ms with the same entity for as long as getActivity() is non-null. Each
            // getRealTimeWeatherSuccess replaces the cycle with one for its entity.
            executeNetListen(entity);
        }
    }

    ////------------------------------------------接口回调--------------------------------------

    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {
        // Resets to the first page and reloads; the pager's lists are refilled when the list
        // answers, so the pages stay until then.
        dismissLoadingDialog();
        SPUtil.put(getActivity(), "curPosition", 0);
        curPosition = 0;
        myCityPresenter.getMyCityList();
    }

    @Override
    public void addCityFail(String msg) {
        // Only the loading dialog is closed; no retry or fallback city is added.
        dismissLoadingDialog();
    }

    @Override
    public void getRealTimeWeatherSuccess(RealTimeEntity realTimeEntity) {
        // Kept for the share button; the notification is then drawn at once and its refresh cycle
        // restarted with this entity.
        this.weatherEntity = realTimeEntity;
        initNationBar(realTimeEntity);
    }

    @Override
    public void getRealTimeWeatherError(String msg) {

    }

    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback adStatusCallback) {
        // A reply for a page the system has already replaced (e.g. on rotation) is dropped.
        if (getActivity() == null) {
            return;
        }
        // Starts from an empty list so a reply without a list leaves adStatusList empty rather
        // than null.
        adStatusList = new ArrayList<>();
        if (adStatusCallback.getData().getList() != null) {
            adStatusList = adStatusCallback.getData().getList();
        }
        // Views are built before initDate so the dot adapter and pager exist when the city list
        // arrives.
        initView();
        initDate();
    }

    @Override
    public void getALLAdstatusFail(String msg) {
        if (getActivity() == null) {
            return;
        }
        // Startup continues without new ad settings; adStatusList keeps its earlier value, the
        // empty list on first run.
        initView();
        initDate();
    }

    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback adViewbyIDStatusCallback) {

    }

    @Override
    public void getAdstatusFail(String msg) {

    }

    @Override
    public void getDaysWeatherSuccess(DaysWeatherEntity entity) {

    }

    @Override
    public void getDaysWeatherError(String msg) {

    }

    @Override
    public void getSearchLocationSuccess(SearchLocationEntity entity) {
        // Adds the looked-up area code under the POI name from the fix. countryType is 0 when the
        // looked-up country equals the fixed domestic name and 1 otherwise.
        if (_aMapLocation != null) {
            MyCity city = new MyCity();
            city.setCityName(_aMapLocation.getPoiName());
            city.setType(1);
            city.setCityId(entity.getLocation().getAreacode());

            int countryType = 1;
            if (entity.getLocation().getCountry().equals("中国")) {
                countryType = 0;
            }
            addMyCityPresenter.addMyCity(entity.getLocation().getAreacode(), _aMapLocation.getPoiName(), 1, countryType);
        }
    }

    @Override
    public void getSearchLocationFail(String msg) {
        // Lookup failure falls back to the same fixed city as a failed fix.
        addMyCityPresenter.addMyCity("101280101", "广州", 1, 0);
    }

    /**
     * 公告提示
     *
     * @param title
     * @param content
     */
    private void showNotiveAlertDialog(String title, String content) {
        // One WarningPop is shared by the notice and the warning; each call overwrites its title,
        // text and button before showing it.
        if (warningPop == null) {
            warningPop = new WarningPop(getActivity());
        }
        warningPop.setTitle(title);
        warningPop.setHintContent(content);
        warningPop.setCancle("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != warningPop && warningPop.isShowing()) {
                    warningPop.dismiss();
                }
            }
        });
        warningPop.showAtLocation(relContent, Gravity.CENTER, 0, 0);
        warningPop.setBackgroundAlpha(viewFade);
        // Clearing notice_firstShow means the notice shows once, until that flag is set true
        // again.
        SPUtil.put(getActivity(), "notice_firstShow", false);
    }

    /**
     * 预警提示
     */
    private void showYJAlertDialog() {
        String manageContent = (String) SPUtil.get(getActivity(), "message_body", "");
        // The flag is cleared before parsing, so a stored message that fails to parse is not
        // retried on the next list reply.
        SPUtil.put(getActivity().getApplicationContext(), "isWarning", false);
        if (manageContent != null) {
            try {
                // The stored JSON becomes a MessageBody whose ticker is the title and text is the
                // body; any exception while parsing or reading it goes to the catch, which only
                // dismisses the popup if it is showing.
                MessageBody messageBody = new Gson().fromJson(manageContent, MessageBody.class);
                if (warningPop == null) {
                    warningPop = new WarningPop(getActivity());
                }
                warningPop.setTitle(messageBody.getBody().getTicker());
                warningPop.setHintContent(messageBody.getBody().getText());
                warningPop.setCancle("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != warningPop && warningPop.isShowing()) {
                            warningPop.dismiss();
                        }
                    }
                });
                warningPop.showAtLocation(relContent, Gravity.CENTER, 0, 0);
                warningPop.setBackgroundAlpha(viewFade);
            } catch (Exception e) {
                if (null != warningPop && warningPop.isShowing())
                    warningPop.dismiss();
            }
        }
    }

    /**
     * FragmentStatePagerAdapter saves and destroys pages outside the offscreen range, and getItem
     * builds a new CityWeatherFragment whenever a position needs one.
     */
    public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        List<CityForecastParams> paramsArrayList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        public MyFragmentStatePagerAdapter(FragmentManager fm, List<CityForecastParams> cityForecastParams, List<String> titles) {
            super(fm);
            // Keeps the caller's list objects rather than copies, so updateTab's changes show
            // after notifyDataSetChanged.
            paramsArrayList = cityForecastParams;
            titleList = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // The position is below getCount, i.e. within the current size of the params list.
            return CityWeatherFragment.newInstance(paramsArrayList.get(position));
        }

        @Override
        public int getCount() {
            return paramsArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

}
