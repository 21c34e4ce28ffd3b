/*
 * Shows one city's weather: a summary card that switches between a daily view and a
 * current-conditions view, two alert lists, a 24-hour chart, a 15-day chart, sunrise and sunset
 * times, a grid of life indices and up to three native express ad slots. Data arrives through the
 * ITodayWeatherPresenter callbacks. A pull-to-refresh asks the presenter for the multi-day
 * forecast when none is cached, getDaysWeatherSuccess stores it and calls start for realtime data,
 * and getRealTimeWeatherSuccess renders the card and loads ads. The constructor runs getAdstatus
 * once, which fills the slot switches and slot ids from the server status list; every later ad
 * load reads them. randomType picks which of the two ad SDKs fills each slot and is redrawn in
 * initData and in each onInvisible.
 */
package com.lorronia.weatherapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.ForecastDetailActivity;
import com.lorronia.weatherapp.activity.WeatherIndexActivity;
import com.lorronia.weatherapp.adapter.AlarmsAdapter;
import com.lorronia.weatherapp.adapter.LifeServerAdapter;
import com.lorronia.weatherapp.base.LazyFragment;
import com.lorronia.weatherapp.config.TTAdManagerHolder;
import com.lorronia.weatherapp.entity.AQiLevelEntity;
import com.lorronia.weatherapp.entity.AdSetEentity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AlarmsEntity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.CityForecastParams;
import com.lorronia.weatherapp.entity.DaysWeatherEntity;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.IndexsEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.entity.RealTimeWeatherEntity;
import com.lorronia.weatherapp.entity.RealtimeAqiEntity;
import com.lorronia.weatherapp.entity.SunrisesEntity;
import com.lorronia.weatherapp.entity.VersionFilterEntity;
import com.lorronia.weatherapp.entity.WeatherEntity;
import com.lorronia.weatherapp.presenter.ITodayWeatherPresenter;
import com.lorronia.weatherapp.presenter.TodayWeatherPresenter;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.lorronia.weatherapp.utils.WeatherIconUtils;
import com.lorronia.weatherapp.widget.DislikeDialog;
import com.lorronia.weatherapp.widget.HoursWeatherView.HoursWeatherView;
import com.lorronia.weatherapp.widget.MarqueeTextView;
import com.lorronia.weatherapp.widget.ObservableScrollView;
import com.lorronia.weatherapp.widget.WarningPop;
import com.lorronia.weatherapp.widget.zzweatherview.WeatherItemView;
import com.lorronia.weatherapp.widget.zzweatherview.ZzWeatherView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

public class CityWeatherFragment extends LazyFragment implements ITodayWeatherPresenter {

    /**
     * Most recent TTAdNative express ad, shared by all three slots. Each loadExpressAd that gets
     * an ad overwrites it, so onDestroyView destroys whichever ad it holds last.
     */
    private TTNativeExpressAd mTTAd;

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.tv_today_update)
    TextView tvTodayUpdate;
    @BindView(R.id.tv_todya_temperature)
    TextView tvTodyaTemperature;
    @BindView(R.id.tv_today_wind)
    TextView tvTodayWind;
    @BindView(R.id.tv_today_weather_type)
    TextView tvTodayWeatherType;
    @BindView(R.id.tv_today_air)
    TextView tvTodayAir;
    @BindView(R.id.img_icon_today)
    ImageView imgIconToday;
    @BindView(R.id.lin_today_weather_con)
    LinearLayout linTodayWeatherCon;
    @BindView(R.id.rv_today_warning)
    RecyclerView rvTodayWarning;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_now_date)
    TextView tvNowDate;
    @BindView(R.id.tv_now_update)
    TextView tvNowUpdate;
    @BindView(R.id.tv_now_temperature)
    TextView tvNowTemperature;
    @BindView(R.id.tv_now_wind)
    TextView tvNowWind;
    @BindView(R.id.tv_now_air)
    TextView tvNowAir;
    @BindView(R.id.img_now_icon)
    ImageView imgNowIcon;
    @BindView(R.id.lin_now_weather_con)
    LinearLayout linNowWeatherCon;
    @BindView(R.id.rv_now_warning)
    RecyclerView rvNowWarning;
    @BindView(R.id.rv_server)
    RecyclerView rvServer;
    @BindView(R.id.tv_nowcasting_today)
    MarqueeTextView tvNowcastingToday;
    @BindView(R.id.tv_nowcasting_now)
    MarqueeTextView tvNowcastingNow;
    @BindView(R.id.rel_fade)
    RelativeLayout relFade;
    @BindView(R.id.view_fade)
    View viewFade;
    @BindView(R.id.icon_nodata)
    ImageView iconNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rel_nodata)
    RelativeLayout relNodata;
    @BindView(R.id.lin_con)
    LinearLayout linCon;
    @BindView(R.id.hours_forecast_view)
    HoursWeatherView hoursForecastView;
    @BindView(R.id.weather_15_forecast_view)
    ZzWeatherView weather15ForecastView;
    @BindView(R.id.rel_title_server)
    RelativeLayout relTitleServer;
    @BindView(R.id.rel_title_24hours)
    RelativeLayout relTitle24hours;
    @BindView(R.id.rel_title_15days)
    RelativeLayout relTitle15days;
    @BindView(R.id.icon_sun_up)
    ImageView iconSunUp;
    @BindView(R.id.tv_sun_up)
    TextView tvSunUp;
    @BindView(R.id.icon_sun_down)
    ImageView iconSunDown;
    @BindView(R.id.tv_sun_down)
    TextView tvSunDown;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_24_title)
    TextView tv24Title;
    @BindView(R.id.tv_15days)
    TextView tv15days;
    @BindView(R.id.rel_content)
    SmartRefreshLayout relContent;
    @BindView(R.id.tv_now_weather_type)
    TextView tvNowWeatherType;
    @BindView(R.id.sc_view)
    ObservableScrollView scView;
    @BindView(R.id.rel_ad)
    FrameLayout relAd;
    @BindView(R.id.rel_ad2)
    FrameLayout relAd2;
    @BindView(R.id.rel_ad3)
    FrameLayout relAd3;

    private TodayWeatherPresenter todayWeatherPresenter;
    private AlarmsAdapter alarmsTodayAdapter;
    private AlarmsAdapter alarmsNowAdapter;
    /**
     * Backing list for the 15-day chart. It is created in initAdapter, so the view must be
     * initialised before getDaysWeatherSuccess clears and refills it.
     */
    private List<Forecast15Entity.ResultBean.DailyFcstsBean> forecast15BeanList;
    private LifeServerAdapter lifeServerAdapter;
    /**
     * Backs lifeServerAdapter: the details of the first index group, plus one extra trailing entry
     * when youxishiwBean is set.
     */
    private List<IndexsEntity.ResultBean.IndexesBean.DetailsBean> lifeServerList = new ArrayList<>();
    /**
     * Null until the first multi-day success. The refresh listener uses this to choose between
     * fetching the forecast and fetching realtime data only.
     */
    private DaysWeatherEntity daysWeatherEntity;
    /**
     * Latest realtime payload. The countdown timer, the index click handler and the card toggle
     * all read it and skip their work while it is null.
     */
    private RealTimeEntity realTimeEntity;
    private WarningPop warningPop;
    /**
     * True while the current-conditions card is shown. loadWeatherDataToday and loadWeatherDataNow
     * each set it, and onViewClicked reads it to decide which card to show next.
     */
    private Boolean showNow = false;
    private WeatherEntity.ResultBean.AlertBean alarmBean;


    /**
     * One-shot 3000 ms countdown whose ticks do nothing. When it finishes, the summary card
     * switches to the current-conditions view, so the daily card stays up for about three seconds
     * after each start.
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The timer can also be started by onHiddenChanged before any realtime data has
            // arrived, so without this check onFinish would pass null to loadWeatherDataNow.
            if (realTimeEntity != null) {
                loadWeatherDataNow(realTimeEntity);

            }
            timer.cancel();
        }
    };
    /**
     * Each NativeExpressAD slot keeps both its loader and its current view. The view is destroyed
     * when a newer ad replaces it and in onDestroyView. onInvisible treats a non-null loader as
     * proof that the slot was requested before.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD2;
    private NativeExpressADView nativeExpressADView2;
    private NativeExpressAD nativeExpressAD3;
    private NativeExpressADView nativeExpressADView3;
    /**
     * Created in initData. loadExpressAd uses it for every TTAdNative request.
     */
    private TTAdNative mTTAdNative;
    private boolean isCreated = false;
    /**
     * City shown by this fragment, taken from the constructor params. It supplies the address, the
     * is_big flag and the argument passed to the presenter. The no-arg constructor leaves it null.
     */
    private MyCityListCallback.DataBean myCity;
    private List<AdViewStatusCallback.DataBean.ListBean> adStatusList;
    /**
     * Either 0 or 1. In getRealTimeWeatherSuccess and onInvisible, 0 puts a TTAdNative ad in relAd
     * and NativeExpressAD ads in relAd2 and relAd3; 1 reverses that split.
     */
    private int randomType = 0;
    /**
     * Slot switches: "1" lets a slot load, "0" keeps it empty. Defaults apply to any id that is
     * missing from the status list.
     */
    private String adView_1_Status = "1";
    private String adView_2_Status = "1";
    private String adView_5_Status = "1";
    private String adView_13_Status = "1";
    /**
     * These two SDK flags are read the other way round. loadExpressAd requests a TTAdNative ad
     * only when isShowTTad_Status is "0", and the refreshAd methods request a NativeExpressAD ad
     * only when isShowGdtad_Status is "0".
     */
    private String isShowTTad_Status = "0";
    private String isShowGdtad_Status = "0";
    /**
     * Ad slot ids per SDK for the hourly slot (relAd), the index slot (relAd2) and the daily slot
     * (relAd3). getAdstatus sets them only for ids present in the status list, so they stay null
     * otherwise.
     */
    private String hourly_csjid;
    private String hourly_gdtid;
    private String hourly_bdid;
    private String index_csjid;
    private String index_gdtid;
    private String index_bdid;
    private String dayly_csjid;
    private String dayly_gdtid;
    private String dayly_bdid;
    /**
     * The alert lists are handed to the alarm adapters and refilled in place, so both sides always
     * point at the same list object.
     */
    private List<AlarmsEntity.ResultBean.AlertsBean> alertTBeanList = new ArrayList<>();
    private List<AlarmsEntity.ResultBean.AlertsBean> alertNBeanList = new ArrayList<>();
    /**
     * Read from SPUtil in initData. No ad request is made while it is false.
     */
    private boolean hasLogin;

    /**
     * Restarts the countdown on every hide or show. When the fragment becomes visible again, the
     * card therefore returns to the current-conditions view after three seconds.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        timer.start();
    }

    public static CityWeatherFragment newInstance(CityForecastParams params) {
        return new CityWeatherFragment(params);
    }

    /**
     * Public no-arg constructor that the framework needs in order to re-create the fragment. An
     * instance built this way has a null myCity and null adStatusList and keeps the default ad
     * statuses.
     */
    public CityWeatherFragment() {
    }

    /**
     * Unpacks the params and resolves ad statuses at once, before any view exists. This way
     * adView_5_Status is final by the time initAdapter passes it to LifeServerAdapter.
     * params.getContext() is used only to read the version name and channel.
     */
    public CityWeatherFragment(CityForecastParams params) {
        myCity = params.getDataBean();
        adStatusList = params.getAdStatusLis();
        getAdstatus(params.getContext(), adStatusList);

    }

    /**
     * Status entry with id "5". When it is present, getDaysWeatherSuccess appends an extra grid
     * entry that uses its icon, and the grid click handler sends its last position to XWADPage.
     */
    private AdViewStatusCallback.DataBean.ListBean youxishiwBean;
    /**
     * Entry ids that drive the statuses. "2" sets adView_1_Status, "3" sets adView_2_Status, "5"
     * sets adView_5_Status, "8" and "9" set the two SDK flags, and "13" sets adView_13_Status. Ids
     * "2", "3" and "13" also choose which slot-id trio a JSON url fills.
     */
    private final String HOURLY24_ADVIEW_STATE = "2";
    private final String INDEXS_ADVIEW_STATE = "3";
    private final String XIANYOU_ADVIEW_STATE = "5";

    private final String HIDETTAD_ADVIEW_STATE = "8";
    private final String HIDEGDTAD_ADVIEW_STATE = "9";
    private final String DAY15_ADVIEW_STATE = "13";

    /**
     * For each entry it parses two optional JSON fields and then sets the status that matches the
     * entry id. A disabled entry gives "0". An enabled entry with no version filter gives "1". An
     * enabled entry with a filter checks each row in turn, and later rows overwrite earlier ones.
     * Example: versionName "2.1", channel "a", enabled id "2", rows [{all, "2.0"}, {a,
     * "2.1,2.2"}]. The first row changes nothing and the second contains "2.1", so adView_1_Status
     * becomes "0".
     */
    private void getAdstatus(Context context, List<AdViewStatusCallback.DataBean.ListBean> list) {

        String versionName = VersionUtils.getVersionName(context);
        String quDao = VersionUtils.getQuDao(context);
        LogUtils.e("0-----后台状态返回--------", String.valueOf(list));
        // A null list leaves every status at its default and every slot id null.
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                AdViewStatusCallback.DataBean.ListBean dataBean = list.get(i);
                VersionFilterEntity versionFilterEntity = null;
                // Only a detail that starts with "{" is parsed. Anything else leaves
                // versionFilterEntity null, which the status step treats as having no filter.
                if (dataBean.getDetail() != null && dataBean.getDetail().startsWith("{")) {
                    versionFilterEntity = new Gson().fromJson(dataBean.getDetail(), VersionFilterEntity.class);

                }
                // If several entries carry id "5", the last one wins.
                if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                    youxishiwBean = dataBean;

                }

                // A url that starts with "{" holds per-SDK slot ids. Each id that is missing from
                // the JSON falls back to a fixed id for that slot.
                if (!TextUtils.isEmpty(dataBean.getUrl()) && dataBean.getUrl().startsWith("{")) {
                    AdSetEentity adSetEentity = new Gson().fromJson(dataBean.getUrl(), AdSetEentity.class);

                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {

                        hourly_csjid = adSetEentity.getCsj() != null ? adSetEentity.getCsj() : "945377975";
                        hourly_gdtid = adSetEentity.getGdt() != null ? adSetEentity.getGdt() : "6061427355953898";
                        hourly_bdid = adSetEentity.getBaidu() != null ? adSetEentity.getBaidu() : "6061427355953898";

                    }
                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {

                        index_csjid = adSetEentity.getCsj() != null ? adSetEentity.getCsj() : "945377980";
                        index_gdtid = adSetEentity.getGdt() != null ? adSetEentity.getGdt() : "8011322315953994";
                        index_bdid = adSetEentity.getBaidu() != null ? adSetEentity.getBaidu() : "8011322315953994";

                    }

                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {

                        dayly_csjid = adSetEentity.getCsj() != null ? adSetEentity.getCsj() : "945378042";
                        dayly_gdtid = adSetEentity.getGdt() != null ? adSetEentity.getGdt() : "1051337756802735";
                        dayly_bdid = adSetEentity.getBaidu() != null ? adSetEentity.getBaidu() : "1051337756802735";

                    }
                } else {
                    // Without a JSON url, the fixed ids are used for the matching slot.
                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {

                        hourly_csjid = "945377975";
                        hourly_gdtid = "6061427355953898";
                        hourly_bdid = "6061427355953898";

                    }
                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {

                        index_csjid = "945377980";
                        index_gdtid = "8011322315953994";
                        index_bdid = "8011322315953994";

                    }
                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {

                        dayly_csjid = "945378042";
                        dayly_gdtid = "1051337756802735";
                        dayly_bdid = "1051337756802735";

                    }
                }


                // is_enable is compared with the string "1", so any other value, including "true",
                // counts as disabled.
                if (dataBean.getIs_enable().equals("1")) {
                    //是否过滤
                    if (versionFilterEntity != null) {
                        // Every row is visited, so the row that matches last decides the status.
                        for (int j = 0; j < versionFilterEntity.getVersionfilter().size(); j++) {
                            // A row whose qudao is "all" applies to every channel. It can only
                            // turn a status off; when the version is not listed it leaves the
                            // current value alone.
                            if (versionFilterEntity.getVersionfilter().get(j).getQudao().equals("all")) {

                                // contains is a substring test on the row's version text. For
                                // example, versionName "2.1" also matches a row listing "2.10".
                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {
                                        adView_1_Status = "0";
                                    }
                                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {
                                        adView_2_Status = "0";
                                    }
                                    if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                                        adView_5_Status = "0";

                                    }
                                    if (dataBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {

                                        isShowTTad_Status = "0";

                                    }
                                    if (dataBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {
                                        adView_13_Status = "0";
                                    }
                                }
                            } else if (quDao.equals(versionFilterEntity.getVersionfilter().get(j).getQudao())) {
                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {
                                        adView_1_Status = "0";
                                    }
                                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {
                                        adView_2_Status = "0";
                                    }
                                    if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                                        adView_5_Status = "0";

                                    }
                                    if (dataBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {

                                        isShowTTad_Status = "0";
                                    }
                                    if (dataBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {
                                        adView_13_Status = "0";
                                    }
                                } else {
                                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {
                                        adView_1_Status = "1";
                                    }
                                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {
                                        adView_2_Status = "1";
                                    }
                                    if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                                        adView_5_Status = "1";

                                    }
                                    if (dataBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {

                                        isShowTTad_Status = "1";
                                    }
                                    if (dataBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "1";
                                    }
                                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {
                                        adView_13_Status = "1";
                                    }
                                }
                            }
                        }
                    } else {
                        // An enabled entry without a parsed filter always turns its slot on.
                        if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {
                            adView_1_Status = "1";
                        }
                        if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {
                            adView_2_Status = "1";
                        }
                        if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                            adView_5_Status = "1";

                        }
                        if (dataBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {

                            isShowTTad_Status = "1";
                        }
                        if (dataBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                            isShowGdtad_Status = "1";
                        }

                        if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {
                            adView_13_Status = "1";
                        }
                    }
                } else {
                    // A disabled entry turns its slot off regardless of any filter.
                    if (dataBean.getId().equals(HOURLY24_ADVIEW_STATE)) {
                        adView_1_Status = "0";
                    }
                    if (dataBean.getId().equals(INDEXS_ADVIEW_STATE)) {
                        adView_2_Status = "0";
                    }
                    if (dataBean.getId().equals(XIANYOU_ADVIEW_STATE)) {

                        adView_5_Status = "0";

                    }
                    if (dataBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {

                        isShowTTad_Status = "0";
                    }
                    if (dataBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                        isShowGdtad_Status = "0";
                    }
                    if (dataBean.getId().equals(DAY15_ADVIEW_STATE)) {
                        adView_13_Status = "0";
                    }
                }


            }

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks that onCreate has run on this instance.
        isCreated = true;
    }

    /**
     * LazyFragment hook that draws a fresh randomType and reloads the slots the same way as
     * getRealTimeWeatherSuccess. In the first branch each reload also needs that slot's
     * NativeExpressAD loader to exist, and the whole branch needs mTTAdNative. In the second
     * branch relAd2 and relAd3 need only their container.
     */
    @Override
    protected void onInvisible() {
        // TAG is the inherited log tag; mediaListener logs under it.
        TAG = "刷新广告";
        Random random = new Random();
        // nextInt(2) returns 0 or 1, so exactly one of the two branches runs.
        randomType = random.nextInt(2);
        if (hasLogin) {
            if (randomType == 0) {
                if (mTTAdNative != null) {
                    if (nativeExpressAD != null && relAd != null) {
                        if (adView_1_Status.equals("1")) {
                            loadExpressAd(hourly_csjid, relAd);
                        }
                    }
                    if (nativeExpressAD2 != null && relAd2 != null) {
                        if (adView_2_Status.equals("1")) {
                            refreshAd_2(index_gdtid);
                        }
                    }
                    if (nativeExpressAD3 != null && relAd3 != null) {
                        if (adView_13_Status.equals("1")) {
                            refreshAd_3(dayly_gdtid);
                        }
                    }
                }
            } else if (randomType == 1) {
                if (nativeExpressAD != null && relAd != null) {
                    if (adView_1_Status.equals("1")) {
                        refreshAd_1(hourly_gdtid);
                    }

                }
                if (relAd2 != null) {
                    if (adView_2_Status.equals("1")) {
                        loadExpressAd(index_csjid, relAd2);
                    }

                }
                if (relAd3 != null) {
                    if (adView_13_Status.equals("1")) {
                        loadExpressAd(dayly_csjid, relAd3);
                    }
                }
            }
        }


    }


    /**
     * Sets up everything the first refresh needs: the login flag, the TTAdNative instance and the
     * presenter, with this fragment as its callback target. autoRefresh then starts the first load
     * through the refresh listener.
     */
    @Override
    protected void initData() {
        Random random = new Random();
        randomType = random.nextInt(2);
        // The value is stored as a boolean and defaults to false when the key is absent.
        hasLogin = (boolean) SPUtil.get(getActivity(), "hasLogin", false);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity().getApplicationContext());

        todayWeatherPresenter = new TodayWeatherPresenter(getActivity(), this);
        relContent.autoRefresh();
        relContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The first refresh fetches the multi-day forecast, whose success handler then
                // asks for realtime data. Later refreshes reuse the cached forecast and fetch only
                // realtime data.
                if (daysWeatherEntity == null) {
                    todayWeatherPresenter.getDaysForecast(myCity);
                } else {
                    todayWeatherPresenter.start(myCity);
                }


            }
        });
    }

    @Override
    protected void initPrepare() {

    }


    /**
     * Inflates the layout, scales it with ScreenAdapterTools and binds the ButterKnife fields;
     * onDestroyView releases the unbinder. Binding must happen before initView(view), because that
     * method uses the bound RecyclerViews.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_weather, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    private void initRefresh() {
        relContent.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        relContent.setReboundDuration(300);//回弹动画时长（毫秒）
        // Only pull-down refresh is used, so load-more is turned off.
        relContent.setHeaderHeight(100);
        relContent.setEnableLoadMore(false);
    }


    @Override
    protected String setPageName() {
        // Page name reported to LazyFragment.
        return "今日";
    }

    /**
     * Nested scrolling is turned off on all three lists so they move with the enclosing scroll
     * view. The life index grid has four columns and both alert lists are vertical.
     */
    private void initView(View view) {
        rvServer.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity().getApplicationContext(), 4);
        rvServer.setLayoutManager(manager);
        rvTodayWarning.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTodayWarning.setLayoutManager(linearLayoutManager);

        rvNowWarning.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rvNowWarning.setLayoutManager(linearLayoutManager2);

        initAdapter();
        initAlarmAdapter();
        initRefresh();
    }


    /**
     * Runs once per fragment instance because of the null check. It also creates
     * forecast15BeanList, and it wires clicks on the index grid either to the index detail screen
     * or to the trailing extra entry.
     */
    private void initAdapter() {
        if (lifeServerAdapter == null) {
            forecast15BeanList = new ArrayList<>();
            lifeServerAdapter = new LifeServerAdapter(getActivity(), R.layout.item_life_server, lifeServerList, adView_5_Status);
            lifeServerAdapter.bindToRecyclerView(rvServer);
            lifeServerAdapter.setEmptyView(R.layout.layout_empty_search);
            lifeServerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With youxishiwBean, the last position is the entry appended after the index
                    // details in getDaysWeatherSuccess. It opens the XWADPage jump instead of the
                    // index detail screen, and only when adView_5_Status is "1".
                    if (youxishiwBean == null || position < lifeServerList.size() - 1) {
                        // Sends the tapped index's name, brief and detail plus the city address.
                        // The current weather text is added only once realtime data exists.
                        Intent intent = new Intent(getActivity(), WeatherIndexActivity.class);
                        intent.putExtra("indexName", lifeServerList.get(position).getName());
                        intent.putExtra("indexValue", lifeServerList.get(position).getBrief());
                        intent.putExtra("indexSuggest", lifeServerList.get(position).getDetail());
                        intent.putExtra("city", myCity.getAddress());
                        if (realTimeEntity != null) {
                            intent.putExtra("weather", realTimeEntity.getRealTimeWeather().getRealtime().getText());
                        }
                        startActivity(intent);
                    } else {
                        if (adView_5_Status.equals("1")) {
                            // A null device id or oaid is replaced with an empty string before it
                            // reaches the XWADPageConfig builder.
                            String deviceId = DeviceIdUtil.getDeviceId(getActivity());
                            if (deviceId == null) {
                                deviceId = "";
                            }
                            String oaid = (String) SPUtil.get(getActivity(), "oaid", "");
                            if (oaid == null) {
                                oaid = "";
                            }
                            XWADPage.jumpToAD(new XWADPageConfig.Builder(deviceId).pageType(0).actionBarTitle("闲玩").msaOAID(oaid).build());
                        }
                    }


                }
            });
            rvServer.setAdapter(lifeServerAdapter);
        }
    }

    /**
     * Builds one adapter for each summary card. A tap opens showYJAlertDialog, with a title made
     * of the alert type followed by its level.
     */
    private void initAlarmAdapter() {
        if (alarmsTodayAdapter == null) {
            // The list is replaced before the adapter is built, so the adapter and
            // loadWeatherDataToday hold the same list instance.
            alertTBeanList = new ArrayList<>();
            alarmsTodayAdapter = new AlarmsAdapter(getActivity(), R.layout.item_alarm, alertTBeanList);
            alarmsTodayAdapter.bindToRecyclerView(rvTodayWarning);
            alarmsTodayAdapter.setEmptyView(R.layout.layout_empty_search);
            alarmsTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AlarmsEntity.ResultBean.AlertsBean alertsBean = alertTBeanList.get(position);
                    showYJAlertDialog(alertsBean.getType() + alertsBean.getLevel(), alertsBean.getDesc(), alertsBean.getLevelCode());
                }
            });
            rvTodayWarning.setAdapter(alarmsTodayAdapter);
        }
        if (alarmsNowAdapter == null) {
            alertNBeanList = new ArrayList<>();
            alarmsNowAdapter = new AlarmsAdapter(getActivity(), R.layout.item_alarm, alertNBeanList);
            alarmsNowAdapter.bindToRecyclerView(rvNowWarning);
            alarmsNowAdapter.setEmptyView(R.layout.layout_empty_search);
            alarmsNowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AlarmsEntity.ResultBean.AlertsBean alertsBean = alertNBeanList.get(position);
                    showYJAlertDialog(alertsBean.getType() + alertsBean.getLevel(), alertsBean.getDesc(), alertsBean.getLevelCode());
                }
            });
            rvNowWarning.setAdapter(alarmsNowAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views first, then stops the countdown, destroys the held ad views and closes
        // any open alert popup.
        super.onDestroyView();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (nativeExpressADView2 != null) {
            nativeExpressADView2.destroy();
        }
        if (nativeExpressADView3 != null) {
            nativeExpressADView3.destroy();
        }
        if (warningPop != null && warningPop.isShowing()) {
            warningPop.dismiss();
        }
    }

    /**
     * Hides the current-conditions card and fades the daily card in from 0.3 to full alpha over
     * one second. It reads the first entry of the 15-day forecast and of the daily AQI forecast.
     * realTimeEntity is dereferenced without a check, so callers pass a loaded one.
     */
    private void loadWeatherDataToday(DaysWeatherEntity daysWeatherEntity, RealTimeEntity realTimeEntity) {
        //天气概要
        if (linNowWeatherCon != null)
            linNowWeatherCon.setVisibility(View.GONE);
        if (linTodayWeatherCon != null) {
            linTodayWeatherCon.setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1);
            alphaAnimation.setDuration(1000);
            linTodayWeatherCon.setAnimation(alphaAnimation);
            showNow = false;
            tvToday.setText("今日");
            // The date line is hidden even though it still receives the city address.
            tvTodayDate.setVisibility(View.GONE);
            tvTodayDate.setText(myCity.getAddress());
            if (daysWeatherEntity.getForecast15Entity() != null) {
                Forecast15Entity.ResultBean.DailyFcstsBean dailyFcstsBean = daysWeatherEntity.getForecast15Entity().getDaily_fcsts().get(0);
                tvTodayUpdate.setText(dailyFcstsBean.getDate() + "  " + dailyFcstsBean.getWeek());
                tvTodyaTemperature.setText(dailyFcstsBean.getLow() + "~" + dailyFcstsBean.getHigh() + "°C");
                // DateUtils.showDayWeather chooses between the day and night wind direction, wind
                // class, description and icon. The humidity range is the same either way.
                if (DateUtils.showDayWeather()) {
                    tvTodayWind.setText("湿度" + dailyFcstsBean.getMinrh() + "~" + dailyFcstsBean.getMaxrh() + "%  " + dailyFcstsBean.getWd_day() + dailyFcstsBean.getWc_day());
                    tvTodayWeatherType.setText(dailyFcstsBean.getText_day());
                    int icon = WeatherIconUtils.icon_L(dailyFcstsBean.getText_day());
                    imgIconToday.setImageResource(icon);
                } else {
                    tvTodayWind.setText("湿度" + dailyFcstsBean.getMinrh() + "~" + dailyFcstsBean.getMaxrh() + "%  " + dailyFcstsBean.getWd_night() + dailyFcstsBean.getWc_night());
                    tvTodayWeatherType.setText(dailyFcstsBean.getText_night());
                    int icon = WeatherIconUtils.icon_L(dailyFcstsBean.getText_night());
                    imgIconToday.setImageResource(icon);
                }
            }
            if (daysWeatherEntity.getAqiDailyEntity() != null) {
                AqiDailyEntity.ResultBean.AqiDailyFcstsBean aqiDailyFcstsBean = daysWeatherEntity.getAqiDailyEntity().getAqi_daily_fcsts().get(0);
                AQiLevelEntity apiLevev = WeatherIconUtils.getApiLevev(getActivity(), aqiDailyFcstsBean.getAqi());
                tvTodayAir.setBackground(getResources().getDrawable(apiLevev.getBg_drawable()));
                // Casting to int drops the fraction, so an AQI of 57.8 is shown as 57.
                tvTodayAir.setText((int) aqiDailyFcstsBean.getAqi() + "  空气质量：" + aqiDailyFcstsBean.getAqi_level());
            }
            if (realTimeEntity.getNowCastingEntity() != null) {
                tvNowcastingToday.setVisibility(View.VISIBLE);
                tvNowcastingToday.setText(realTimeEntity.getNowCastingEntity().getMsg());
            }
            if (realTimeEntity.getAlarmsEntity() != null) {
                // Clearing the list first keeps repeated refreshes from adding duplicates.
                alertTBeanList.clear();
                // keep one alert per type code, the one with the highest geocode
                List<AlarmsEntity.ResultBean.AlertsBean> alertsBeans = new ArrayList<>();
                // groupingBy builds a HashMap, so the order of the kept alerts follows that map
                // rather than the server order. get() on max never fails, because every group
                // holds at least one alert.
                Set<Map.Entry<String, List<AlarmsEntity.ResultBean.AlertsBean>>> entries = realTimeEntity.getAlarmsEntity().getAlerts().stream().collect(Collectors.groupingBy(AlarmsEntity.ResultBean.AlertsBean::getTypeCode)).entrySet();
                for (Map.Entry<String, List<AlarmsEntity.ResultBean.AlertsBean>> entry : entries) {
                    AlarmsEntity.ResultBean.AlertsBean max = entry.getValue().stream().max(Comparator.comparing(AlarmsEntity.ResultBean.AlertsBean::getGeocode)).get();
                    alertsBeans.add(max);

                }
                alertTBeanList.addAll(alertsBeans);
                alarmsTodayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Mirrors loadWeatherDataToday for the realtime payload. It swaps the cards, fades the
     * current-conditions card in, fills temperature, humidity, wind and icon from the realtime
     * entry, and rebuilds the second alert list the same way.
     */
    private void loadWeatherDataNow(RealTimeEntity realTimeEntity) {
        if (linTodayWeatherCon != null)
            linTodayWeatherCon.setVisibility(View.GONE);
        if (linNowWeatherCon != null) {
            linNowWeatherCon.setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1);
            alphaAnimation.setDuration(1000);
            linNowWeatherCon.setAnimation(alphaAnimation);
            showNow = true;
            tvNow.setText("当前");

            tvNowDate.setVisibility(View.GONE);
            tvNowDate.setText(myCity.getAddress());

            if (realTimeEntity.getRealTimeWeather() != null) {
                RealTimeWeatherEntity.ResultBean.RealtimeBean realtimeBean = realTimeEntity.getRealTimeWeather().getRealtime();
                // The update label is built from the device's current time when the view is
                // rendered, not from a timestamp in the payload.
                tvNowUpdate.setText(DateUtils.timeStampToNow(new Date().getTime()));
                tvNowTemperature.setText(realtimeBean.getTemp() + "°C");
                tvNowWind.setText("湿度" + realtimeBean.getRh() + "%  " + realtimeBean.getWind_dir() + realtimeBean.getWind_class());
                tvNowWeatherType.setText(realtimeBean.getText());
                int icon = WeatherIconUtils.icon_L(realtimeBean.getText());
                imgNowIcon.setImageResource(icon);
            }
            if (realTimeEntity.getRealtimeAqi() != null) {
                RealtimeAqiEntity.ResultBean.RealtimeAqiBean realtimeAqiBean = realTimeEntity.getRealtimeAqi().getRealtimeAqi();
                AQiLevelEntity apiLevev = WeatherIconUtils.getApiLevev(getActivity(), realtimeAqiBean.getAqi());
                tvNowAir.setBackground(getResources().getDrawable(apiLevev.getBg_drawable()));
                // Here the level text comes from the AQiLevelEntity lookup, while the daily card
                // uses the level field of the forecast.
                tvNowAir.setText((int) realtimeAqiBean.getAqi() + " 空气质量：" + apiLevev.getLev());
            }
            if (realTimeEntity.getNowCastingEntity() != null) {
                tvNowcastingNow.setVisibility(View.VISIBLE);
                tvNowcastingNow.setText(realTimeEntity.getNowCastingEntity().getMsg());
            }
            if (realTimeEntity.getAlarmsEntity() != null) {
                alertNBeanList.clear();
                // keep one alert per type code, the one with the highest geocode
                List<AlarmsEntity.ResultBean.AlertsBean> alertsBeans = new ArrayList<>();
                // Same reduction as the daily card: one alert per type code, the one whose geocode
                // compares highest, in HashMap order.
                Set<Map.Entry<String, List<AlarmsEntity.ResultBean.AlertsBean>>> entries = realTimeEntity.getAlarmsEntity().getAlerts().stream().collect(Collectors.groupingBy(AlarmsEntity.ResultBean.AlertsBean::getTypeCode)).entrySet();
                for (Map.Entry<String, List<AlarmsEntity.ResultBean.AlertsBean>> entry : entries) {
                    AlarmsEntity.ResultBean.AlertsBean max = entry.getValue().stream().max(Comparator.comparing(AlarmsEntity.ResultBean.AlertsBean::getGeocode)).get();
                    alertsBeans.add(max);

                }
                alertNBeanList.addAll(alertsBeans);

                alarmsNowAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Each call builds a new WarningPop and stores it in warningPop, which its button and
     * onDestroyView use to dismiss it. It is shown centred over relFade, and viewFade is dimmed
     * through setBackgroundAlpha.
     */
    private void showYJAlertDialog(String title, String content, String code) {
        warningPop = new WarningPop(getActivity());
        warningPop.setTitle(title);
        warningPop.setHintContent(content);
        warningPop.setLevCode(code);
        warningPop.setCancle("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (warningPop != null && warningPop.isShowing()) {
                    warningPop.dismiss();
                }
            }
        });
        warningPop.showAtLocation(relFade, Gravity.CENTER, 0, 0);
        warningPop.setBackgroundAlpha(viewFade);
    }


    /**
     * Set to the current time just before each TTAdNative ad render starts.
     */
    private long startTime = 0;

    /**
     * When isShowTTad_Status is "0", it clears the container and requests one TTAdNative ad as
     * wide as the container in dp. The rendered view is added later, in bindAdListener. Otherwise,
     * if isShowGdtad_Status is "0", it hands the slot to a refreshAd method, which then takes its
     * own branch, so the two cannot call each other in a loop. If neither flag is "0", nothing
     * loads.
     */
    private void loadExpressAd(String csjID, FrameLayout frameLayout) {

        if (isShowTTad_Status.equals("0")) {
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            // Before the container is laid out its width is 0, and the accepted width becomes 0
            // dp.
            float Ad_width = pxF2dp(getActivity(), frameLayout.getWidth());
            LogUtils.e("frameLayout宽度", "" + frameLayout.getWidth());
            LogUtils.e("frameLayout宽度---", "" + pxF2dp(getActivity(), frameLayout.getWidth()));
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(csjID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(Ad_width, 0)
                    .build();

            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A failed request leaves the slot empty instead of showing an older ad.
                    frameLayout.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // An empty result returns early and leaves the container cleared.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    LogUtils.e("---穿山甲广告返回---", "" + list.size());
                    mTTAd = list.get(0);
                    bindAdListener(mTTAd, frameLayout);
                    startTime = System.currentTimeMillis();
                    // The view is added to the container only in onRenderSuccess, not here.
                    mTTAd.render();
                }
            });
        } else {
            if (isShowGdtad_Status.equals("0")) {
                if (csjID.equals(hourly_csjid)) {
                    // The slot is identified by which stored TTAdNative id it matches. Any id that
                    // matches neither the hourly nor the index id goes to the daily slot. Example:
                    // csjID equal to index_csjid leads to refreshAd_2(index_gdtid).
                    refreshAd_1(hourly_gdtid);
                } else if (csjID.equals(index_csjid)) {
                    refreshAd_2(index_gdtid);
                } else {
                    refreshAd_3(dayly_gdtid);
                }
            }
        }


    }


    /**
     * The rendered view replaces whatever the container held. Dislike handling is always attached.
     * A download listener is added only for interaction type 4.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout frameLayout) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                frameLayout.removeAllViews();
                frameLayout.addView(view);

            }
        });
        //dislike设置
        bindDislike(ad, false, frameLayout);
        // 4: download-type interaction
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag flips once, on the first active download callback.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Set true on the first active download and never reset.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * The only caller passes false, so the default dislike callback is used, and choosing a reason
     * empties the slot. The custom-dialog path returns early when the ad has no filter words.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout frameLayout) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity().getApplicationContext(), words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    ToastUtils.showShortToast(getActivity().getApplicationContext(), "点击 " + filterWord.getName());
                    //屏蔽广告
                    frameLayout.removeAllViews();

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                frameLayout.removeAllViews();

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }


    /**
     * One listener shared by the three NativeExpressAD views for their video events. It logs under
     * the TAG field, not under the local TAG of each refreshAd method.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            LogUtils.e(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoStart: ");
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoPause: ");
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoComplete: ");
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError adError) {
            LogUtils.e(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }
    };

    /**
     * When isShowGdtad_Status is "0", it replaces the relAd loader with a new NativeExpressAD
     * sized to the container width in dp with auto height, and asks for one ad. On load, the
     * previous view is destroyed and the new one is rendered and swapped into relAd. Otherwise it
     * falls back to loadExpressAd for the hourly slot when isShowTTad_Status is "0".
     */
    private void refreshAd_1(String posId) {
        if (isShowGdtad_Status.equals("0")) {

            LogUtils.e("---refreshAd_1---", posId);
            // This local TAG hides the inherited field, so this slot's callbacks log with its slot
            // id.
            String TAG = "----广告位ID----" + posId + "---";
            int Ad_width = pxF2dp(getActivity(), relAd.getWidth());
            nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(Ad_width, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // The callback reads the first ad directly, so it depends on onADLoaded
                    // delivering at least one view.
                    LogUtils.e(TAG, "Title: " + adList.get(0).getBoundData().getTitle());
                    LogUtils.e(TAG, "Desc: " + adList.get(0).getBoundData().getDesc());
                    LogUtils.e(TAG, "ECPMLevel: " + adList.get(0).getBoundData().getECPMLevel());
                    nativeExpressADView = adList.get(0);
                    // mediaListener is attached only for pattern type 2.
                    if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                        nativeExpressADView.setMediaListener(mediaListener);
                    }
                    // The view is rendered and attached at once, unlike the TTAdNative path, which
                    // waits for a render callback.
                    nativeExpressADView.render();
                    if (relAd != null && relAd.getChildCount() > 0) {
                        relAd.removeAllViews();
                    }

                    if (relAd != null) {
                        relAd.addView(nativeExpressADView);
                    }


                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADClicked");
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADClosed");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADCloseOverlay");
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                }
            });
            // Video ads autoplay muted only on Wi-Fi.
            nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
            nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            nativeExpressAD.loadAD(1);

        } else {
            if (isShowTTad_Status.equals("0")) {
                loadExpressAd(hourly_csjid, relAd);
            }
        }

    }


    /**
     * Same flow as refreshAd_1, but for the index slot relAd2 and its loader and view fields, with
     * the index TTAdNative id as the fallback.
     */
    private void refreshAd_2(String posId) {
        if (isShowGdtad_Status.equals("0")) {

            LogUtils.e("---refreshAd_2---", posId);
            String TAG = "----广告位ID----" + posId + "---";
            int Ad_width = pxF2dp(getActivity(), relAd2.getWidth());
            nativeExpressAD2 = new NativeExpressAD(getActivity(), new ADSize(Ad_width, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    if (nativeExpressADView2 != null) {
                        nativeExpressADView2.destroy();
                    }
                    LogUtils.e(TAG, "Title: " + adList.get(0).getBoundData().getTitle());
                    LogUtils.e(TAG, "Desc: " + adList.get(0).getBoundData().getDesc());
                    LogUtils.e(TAG, "ECPMLevel: " + adList.get(0).getBoundData().getECPMLevel());
                    nativeExpressADView2 = adList.get(0);
                    if (nativeExpressADView2.getBoundData().getAdPatternType() == 2) {
                        nativeExpressADView2.setMediaListener(mediaListener);
                    }
                    nativeExpressADView2.render();
                    if (relAd2 != null && relAd2.getChildCount() > 0) {
                        relAd2.removeAllViews();
                    }

                    if (relAd2 != null) {
                        relAd2.addView(nativeExpressADView2);
                    }


                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADClosed");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADCloseOverlay");
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                }
            });
            nativeExpressAD2.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
            nativeExpressAD2.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            nativeExpressAD2.loadAD(1);

        } else {
            if (isShowTTad_Status.equals("0")) {
                loadExpressAd(index_csjid, relAd2);
            }
        }

    }

    /**
     * Same flow as refreshAd_1, for the daily slot relAd3. Here the previous view is destroyed
     * after the new ad's data has been logged.
     */
    private void refreshAd_3(String posId) {
        if (isShowGdtad_Status.equals("0")) {

            LogUtils.e("---refreshAd_3---", posId);
            String TAG = "----广告位ID----" + posId + "---";
            int Ad_width = pxF2dp(getActivity(), relAd3.getWidth());
            nativeExpressAD3 = new NativeExpressAD(getActivity(), new ADSize(Ad_width, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    LogUtils.e(TAG, "Title: " + adList.get(0).getBoundData().getTitle());
                    LogUtils.e(TAG, "Desc: " + adList.get(0).getBoundData().getDesc());
                    LogUtils.e(TAG, "ECPMLevel: " + adList.get(0).getBoundData().getECPMLevel());
                    if (nativeExpressADView3 != null) {
                        nativeExpressADView3.destroy();
                    }
                    nativeExpressADView3 = adList.get(0);
                    if (nativeExpressADView3.getBoundData().getAdPatternType() == 2) {
                        nativeExpressADView3.setMediaListener(mediaListener);
                    }
                    nativeExpressADView3.render();
                    if (relAd3 != null && relAd3.getChildCount() > 0) {
                        relAd3.removeAllViews();
                    }

                    if (relAd3 != null) {
                        relAd3.addView(nativeExpressADView3);
                    }


                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADClosed");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    LogUtils.e(TAG, "onADCloseOverlay");
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                }
            });
            nativeExpressAD3.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
            nativeExpressAD3.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            nativeExpressAD3.loadAD(1);

        } else {
            if (isShowTTad_Status.equals("0")) {
                loadExpressAd(dayly_csjid, relAd3);
            }
        }

    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxF2dp(Context context, float pxValue) {
        // Divides pixels by the screen density and rounds half up. For example, 1000 px at density
        // 2.75 gives 363.6, plus 0.5 is 364.1, truncated to 364 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    @OnClick({R.id.lin_now_weather_con, R.id.lin_today_weather_con})
    public void onViewClicked(View view) {
        // Both cards share one handler. A tap stops the pending automatic switch. The card flips
        // only when both payloads are loaded; otherwise the tap just cancels the timer.
        switch (view.getId()) {
            case R.id.lin_now_weather_con:
            case R.id.lin_today_weather_con:
                if (timer != null) {
                    timer.cancel();
                }

                if (daysWeatherEntity != null && realTimeEntity != null) {
                    if (showNow) {
                        showNow = !showNow;
                        loadWeatherDataToday(daysWeatherEntity, realTimeEntity);
                    } else {
                        showNow = !showNow;
                        loadWeatherDataNow(realTimeEntity);
                    }

                }
                break;
        }
    }

    /**
     * Stores the payload and, while the content view exists, shows it, renders the daily card if a
     * forecast is cached and starts the three-second switch to current conditions. For logged-in
     * users it then loads ads as chosen by randomType and the slot switches, and finally stops the
     * refresh spinner. A null payload or a null city only shows a network-error toast.
     */
    @Override
    public void getRealTimeWeatherSuccess(RealTimeEntity params) {
        realTimeEntity = params;
        LogUtils.e("------realTimeEntity-------", String.valueOf(realTimeEntity));
        if (realTimeEntity != null && myCity != null) {

            if (linCon != null) {
                linCon.setVisibility(View.VISIBLE);
                if (daysWeatherEntity != null) {
                    loadWeatherDataToday(daysWeatherEntity, params);
                }
                timer.start();

                // The 24-hour chart and its title appear only when is_big is "0".
                if (myCity.getIs_big().equals("0")) {
                    relTitle24hours.setVisibility(View.VISIBLE);
                    hoursForecastView.setVisibility(View.VISIBLE);
                    hoursForecastView.setDate(params);
                } else {
                    relTitle24hours.setVisibility(View.GONE);
                    hoursForecastView.setVisibility(View.GONE);
                }

                if (hasLogin) {
                    // Type 0 puts a TTAdNative ad in relAd and NativeExpressAD ads in relAd2 and
                    // relAd3; type 1 reverses that. Each slot also needs its own status to be "1".
                    if (randomType == 0) {
                        if (adView_1_Status.equals("1")) {
                            loadExpressAd(hourly_csjid, relAd);
                        }

                        if (adView_2_Status.equals("1")) {
                            refreshAd_2(index_gdtid);
                        }
                        if (adView_13_Status.equals("1")) {
                            refreshAd_3(dayly_gdtid);
                        }

                    } else if (randomType == 1) {
                        if (adView_1_Status.equals("1")) {
                            refreshAd_1(hourly_gdtid);
                        }
                        if (adView_2_Status.equals("1")) {
                            loadExpressAd(index_csjid, relAd2);
                        }
                        if (adView_13_Status.equals("1")) {
                            loadExpressAd(dayly_csjid, relAd3);
                        }
                    }
                }


                // The spinner stops only in this branch, where the content view is still bound.
                relContent.finishRefresh();
            }
            if (relNodata != null)
                relNodata.setVisibility(View.GONE);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the content, shows the no-data view and stops the refresh spinner.
     */
    @Override
    public void getRealTimeWeatherError(String params) {
        linCon.setVisibility(View.GONE);
        relNodata.setVisibility(View.VISIBLE);
        relContent.finishRefresh();
    }

    /**
     * Caches the forecast and immediately asks the presenter for realtime data; that is how the
     * first refresh reaches getRealTimeWeatherSuccess. It then fills the 15-day chart, sunrise and
     * sunset, and the index grid from the same payload.
     */
    @Override
    public void getDaysWeatherSuccess(DaysWeatherEntity params) {

        daysWeatherEntity = params;
        todayWeatherPresenter.start(myCity);
        // The list is cleared before refilling, so a refresh never duplicates days.
        forecast15BeanList.clear();
        if (params.getForecast15Entity() != null) {
            forecast15BeanList.addAll(params.getForecast15Entity().getDaily_fcsts());
        }
        if (weather15ForecastView != null) {
            if (params.getAqiDailyEntity() != null) {
                weather15ForecastView.setList(forecast15BeanList, params.getAqiDailyEntity().getAqi_daily_fcsts());
            } else {
                // Without daily AQI, the chart still gets a list, an empty one.
                weather15ForecastView.setList(forecast15BeanList, new ArrayList<>());
            }

            weather15ForecastView.setLineType(1);
            weather15ForecastView.setOnWeatherItemClickListener(new ZzWeatherView.OnWeatherItemClickListener() {
                @Override
                public void onItemClick(WeatherItemView weatherItemView, int position, Forecast15Entity.ResultBean.DailyFcstsBean dailyFcstsBean) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), ForecastDetailActivity.class);
                    intent.putExtra("curposition", position);
                    intent.putExtra("myCity", myCity.getAddress());
                    // The listener captures this call's params, so a tap sends the full forecast,
                    // AQI, sunrise and index entities from the latest load, together with the
                    // tapped position.
                    intent.putExtra("forecast15days", params.getForecast15Entity());
                    intent.putExtra("aqi15days", params.getAqiDailyEntity());
                    intent.putExtra("sun15days", params.getSunRisesEnity());
                    intent.putExtra("indexs15days", params.getIndexsEntity());
                    startActivity(intent);
                }
            });
        }

        if (params.getSunRisesEnity() != null) {
            if (tvSunUp != null)
                tvSunUp.setText(params.getSunRisesEnity().getSunrises().get(0).getSunrise());
            if (tvSunDown != null)
                tvSunDown.setText(params.getSunRisesEnity().getSunrises().get(0).getSunset());
        }


        if (params.getIndexsEntity() != null) {
            // The grid is rebuilt from the first index group only. With no groups, it holds just
            // the extra entry, if there is one.
            lifeServerList.clear();
            List<IndexsEntity.ResultBean.IndexesBean.DetailsBean> indexesBeanList = new ArrayList<>();
            if (params.getIndexsEntity().getIndexes().size() > 0) {
                for (int i = 0; i < params.getIndexsEntity().getIndexes().get(0).getDetails().size(); i++) {
                    indexesBeanList.add(params.getIndexsEntity().getIndexes().get(0).getDetails().get(i));
                }
                lifeServerList.addAll(indexesBeanList);
            }

            // The extra entry stores youxishiwBean's icon in its detail field. Because it is
            // appended last, the grid click handler recognises it by its position.
            IndexsEntity.ResultBean.IndexesBean.DetailsBean detailsBean = new IndexsEntity.ResultBean.IndexesBean.DetailsBean();
            if (youxishiwBean != null) {
                detailsBean.setName("游戏试玩");
                detailsBean.setBrief("休闲娱乐");
                detailsBean.setDetail(youxishiwBean.getIcon());
                lifeServerList.add(detailsBean);
            }
            lifeServerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getDaysWeatherError(String params) {
        // A forecast failure shows the same no-data state as a realtime failure.
        getRealTimeWeatherError(params);
    }


}
