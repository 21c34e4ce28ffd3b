/*
 * Shows one day of a 15-day forecast (sky text and icons, temperature range, sunrise/sunset,
 * humidity, pressure, precipitation chance, wind, air quality) plus counts of hot and rainy days
 * across the whole forecast, then fills a frame with one native ad. The data arrives through
 * FdetailParams in the constructor; onCreateView binds the views and initData writes them from the
 * entry at curPosition. initData ends by asking AdStatusPresenter for the remote ad settings, and
 * the reply in getALLAdstatusSuccess sets the slot ids and three status flags, then picks an SDK
 * from randomType. loadExpressAd and refreshAd each load from one SDK or hand off to the other
 * based on those flags, and onDestroyView releases whichever ad objects exist.
 */
package com.lorronia.weatherapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.config.TTAdManagerHolder;
import com.lorronia.weatherapp.entity.AdSetEentity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.FdetailParams;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.IndexsEntity;
import com.lorronia.weatherapp.entity.SunrisesEntity;
import com.lorronia.weatherapp.entity.VersionFilterEntity;
import com.lorronia.weatherapp.presenter.AdStatusPresenter;
import com.lorronia.weatherapp.presenter.IAdstatusPresenter;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.lorronia.weatherapp.utils.WeatherIconUtils;
import com.lorronia.weatherapp.widget.DislikeDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;
import java.util.Random;

/**
 * Implements IAdstatusPresenter so AdStatusPresenter can report back to this fragment; only
 * getALLAdstatusSuccess does any work, and the other three callbacks are empty.
 */
public class ForecastDetailFragment extends BaseFragment implements IAdstatusPresenter {


    @BindView(R.id.icon_rain)
    ImageView iconRain;
    @BindView(R.id.tv_rain_title)
    TextView tvRainTitle;
    @BindView(R.id.tv_rain_days)
    TextView tvRainDays;
    @BindView(R.id.rel_rain)
    RelativeLayout relRain;
    @BindView(R.id.icon_hightemp)
    ImageView iconHightemp;
    @BindView(R.id.tv_high_title)
    TextView tvHighTitle;
    @BindView(R.id.tv_high_days)
    TextView tvHighDays;
    @BindView(R.id.rel_high_temp)
    RelativeLayout relHighTemp;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.lin_con)
    LinearLayout linCon;
    @BindView(R.id.icon_sun)
    ImageView iconSun;
    @BindView(R.id.tv_sun_time)
    TextView tvSunTime;
    @BindView(R.id.tv_sun_title)
    TextView tvSunTitle;
    @BindView(R.id.rel_sun)
    RelativeLayout relSun;
    @BindView(R.id.icon_sd)
    ImageView iconSd;
    @BindView(R.id.tv_sd_title)
    TextView tvSdTitle;
    @BindView(R.id.tv_sd_content)
    TextView tvSdContent;
    @BindView(R.id.rel_sd)
    RelativeLayout relSd;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.icon_qy)
    ImageView iconQy;
    @BindView(R.id.tv_qy_title)
    TextView tvQyTitle;
    @BindView(R.id.tv_qy_content)
    TextView tvQyContent;
    @BindView(R.id.rel_qy)
    RelativeLayout relQy;
    @BindView(R.id.icon_zwx)
    ImageView iconZwx;
    @BindView(R.id.tv_zwx_title)
    TextView tvZwxTitle;
    @BindView(R.id.tv_zwx_content)
    TextView tvZwxContent;
    @BindView(R.id.rel_zwx)
    RelativeLayout relZwx;
    @BindView(R.id.tv_aqi)
    TextView tvAqi;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.f_ad)
    FrameLayout fAd;
    @BindView(R.id.lin_40_forecast)
    LinearLayout lin40Forecast;
    @BindView(R.id.img_icon2)
    ImageView imgIcon2;
    @BindView(R.id.tv_fg)
    TextView tvFg;

    /**
     * These data fields are filled only by the FdetailParams constructor; initData checks whether
     * forecast15Entity is null to decide whether to render the forecast block at all.
     */
    private Forecast15Entity.ResultBean forecast15Entity;
    private SunrisesEntity.ResultBean sunRisesEnity;
    private IndexsEntity.ResultBean indexsEntity;
    private AqiDailyEntity.ResultBean aqiDailyEntity;
    /**
     * Reset to zero at each initData call, so re-creating the view does not add to earlier counts.
     */
    private int highTempDays = 0, rainDays = 0;
    private boolean hasLogin;
    private int curPosition;
    /**
     * The single day shown on this page, taken from forecast15Entity's daily list at curPosition.
     */
    private Forecast15Entity.ResultBean.DailyFcstsBean dailyFcsts;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Either 0 or 1, drawn once per initData; getALLAdstatusSuccess tries TTAdNative first for 0
     * and NativeExpressAD first for 1.
     */
    private int randomType = 0;
    /**
     * Starts at "1" and becomes "0" only through an entry whose id equals DETAIL15_ADVIEW_STATE;
     * getALLAdstatusSuccess loads an ad only while it is "1".
     */
    private String adView_14_Status = "1";
    private String isShowTTad_Status = "0";//是否展示穿山甲信息流0展示1隐藏
    private String isShowGdtad_Status = "0";//是否展示广点通信息流0展示1隐藏
    /**
     * Matched against the ids of AdViewStatusCallback list entries: "14" drives adView_14_Status,
     * "8" drives isShowTTad_Status and "9" drives isShowGdtad_Status.
     */
    private final String DETAIL15_ADVIEW_STATE = "14";
    private final String HIDETTAD_ADVIEW_STATE = "8";
    private final String HIDEGDTAD_ADVIEW_STATE = "9";
    /**
     * Slot ids for this page, set only while the "14" entry is processed, either from its url JSON
     * or from fixed fallbacks.
     */
    private String detail_15_csjid;
    private String detail_15_gdtid;
    private String detail_15_bdid;
    private AdStatusPresenter adStatusPresenter;

    /**
     * When the system recreates the fragment it calls this empty constructor, which leaves every
     * data field null, so initData hides the forecast block and only the ad path runs.
     */
    public ForecastDetailFragment() {
    }


    public ForecastDetailFragment(FdetailParams params) {
        forecast15Entity = params.getForecast15Entity();
        sunRisesEnity = params.getSunRisesEnity();
        indexsEntity = params.getIndexsEntity();
        aqiDailyEntity = params.getAqiDailyEntity();
        curPosition = params.getPosition();
    }

    /**
     * Thin factory over the params constructor.
     */
    public static ForecastDetailFragment newInstance(FdetailParams params) {

        return new ForecastDetailFragment(params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_forecast_detail, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        // Binding has to come before initData, which writes straight into the @BindView fields;
        // the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad objects of whichever SDK loaded; either one can be null if nothing
        // loaded or the status reply never arrived.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    private void initData() {
        // Without forecast data the forecast block is hidden, but the ad status request at the end
        // still runs, so the ad loader is created either way.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        if (forecast15Entity != null) {
            // nextInt(2) returns 0 or 1 with equal chance.
            randomType = new Random().nextInt(2);
            TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());

            // curPosition has to be a valid index into both this daily list and sunRisesEnity's
            // sunrises list, which is read a few lines below; only the AQI list gets a size check.
            dailyFcsts = forecast15Entity.getDaily_fcsts().get(curPosition);
            // When the day and night text match, the page shows one icon and the plain text;
            // otherwise both icons show, separated by tvFg, and the text reads for example "A~B"
            // for day "A" and night "B".
            if (dailyFcsts.getText_day().equals(dailyFcsts.getText_night())) {
                imgIcon.setImageResource(WeatherIconUtils.icon_L(dailyFcsts.getText_day()));
                tvFg.setVisibility(View.GONE);
                imgIcon2.setVisibility(View.GONE);
                tvWeather.setText(dailyFcsts.getText_day());
            } else {
                tvFg.setVisibility(View.VISIBLE);
                imgIcon2.setVisibility(View.VISIBLE);
                tvWeather.setText(dailyFcsts.getText_day() + "~" + dailyFcsts.getText_night());
                imgIcon.setImageResource(WeatherIconUtils.icon_L(dailyFcsts.getText_day()));
                imgIcon2.setImageResource(WeatherIconUtils.icon_L(dailyFcsts.getText_night()));
            }
            // Example: low 18 and high 27 gives "18~27°C".
            tvTemperature.setText(dailyFcsts.getLow() + "~" + dailyFcsts.getHigh() + "°C");
            tvSunTime.setText(sunRisesEnity.getSunrises().get(curPosition).getSunrise() + "/" + sunRisesEnity.getSunrises().get(curPosition).getSunset());
            // Humidity range; minrh 40 and maxrh 85 gives "40~85%".
            tvSdContent.setText(dailyFcsts.getMinrh() + "~" + dailyFcsts.getMaxrh() + "%");
            tvQyContent.setText(dailyFcsts.getPressure() + "hPa");
            // tvZwxContent shows the getPop value with a percent sign.
            tvZwxContent.setText(dailyFcsts.getPop() + "%");
            tvWind.setVisibility(View.VISIBLE);
            // The day wind direction and strength strings are joined with no separator.
            tvWind.setText(dailyFcsts.getWd_day() + dailyFcsts.getWc_day());
            if (aqiDailyEntity != null) {
                // The AQI list can be shorter than the forecast list; at positions past its end
                // both AQI views are hidden instead of indexing out of range.
                if (curPosition < aqiDailyEntity.getAqi_daily_fcsts().size()) {
                    tvAqi.setVisibility(View.VISIBLE);
                    tvAir.setVisibility(View.VISIBLE);
                    // The AQI value is truncated to an int before display, so 57.8 shows as 57,
                    // followed by the level text.
                    tvAir.setText((int) (aqiDailyEntity.getAqi_daily_fcsts().get(curPosition).getAqi()) + "  空气质量：" + aqiDailyEntity.getAqi_daily_fcsts().get(curPosition).getAqi_level());
                    tvAir.setBackground(getResources().getDrawable(WeatherIconUtils.getApiLevev(getActivity(), aqiDailyEntity.getAqi_daily_fcsts().get(curPosition).getAqi()).getBg_drawable()));
                } else {
                    tvAqi.setVisibility(View.GONE);
                    tvAir.setVisibility(View.GONE);
                }
            } else {
                tvAqi.setVisibility(View.GONE);
                tvAir.setVisibility(View.GONE);
            }
            lin40Forecast.setVisibility(View.VISIBLE);
            highTempDays = 0;
            rainDays = 0;
            // Counts across the entire forecast, not just the day shown; null entries are skipped.
            for (int i = 0; i < forecast15Entity.getDaily_fcsts().size(); i++) {
                if (forecast15Entity.getDaily_fcsts().get(i) != null) {
                    // The test is strictly above 30, so highs of 31, 30 and 33 count as 2 days.
                    if (forecast15Entity.getDaily_fcsts().get(i).getHigh() > 30) {
                        highTempDays++;
                    }
                    // A day counts once even when both its day and night text contain 雨.
                    if (forecast15Entity.getDaily_fcsts().get(i).getText_day().contains("雨") || forecast15Entity.getDaily_fcsts().get(i).getText_night().contains("雨")) {
                        rainDays++;
                    }
                }
            }
            tvHighDays.setText(highTempDays + "天高温");
            tvRainDays.setText(rainDays + "天降雨");

        } else {
            lin40Forecast.setVisibility(View.GONE);
        }
        // Created after the views are filled; the reply comes back to this fragment through
        // getALLAdstatusSuccess or getALLAdstatusFail.
        adStatusPresenter = new AdStatusPresenter(getActivity(), this);
        adStatusPresenter.getAllAdstauts();
    }

    /**
     * The current NativeExpressAD loader and the view it last delivered; onADLoaded destroys the
     * previous view before taking a new one.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;

    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback adViewStatusCallback) {
        // A reply for a page the system has already replaced (e.g. on rotation) is dropped.
        if (getActivity() == null) {
            return;
        }
        // The version name and channel are compared against each entry's filter list below; a null
        // channel becomes "" so that equals() can run on it.
        String curVersionName = VersionUtils.getVersionName(getActivity());
        String qudaoId = VersionUtils.getQuDao(getActivity());
        qudaoId = qudaoId == null ? "" : qudaoId;
        // A null or empty list skips the loop and leaves all flags and slot ids at their previous
        // values.
        List<AdViewStatusCallback.DataBean.ListBean> adList = adViewStatusCallback.getData().getList();
        if (adList != null && adList.size() != 0) {
            for (int i = 0; i < adList.size(); i++) {
                final AdViewStatusCallback.DataBean.ListBean listBean = adList.get(i);
                VersionFilterEntity versionFilterEntity = null;

                // detail holds an optional version filter as JSON; any value not starting with
                // "{", including null, is treated as having no filter.
                if (listBean.getDetail() != null && listBean.getDetail().startsWith("{")) {
                    versionFilterEntity = new Gson().fromJson(listBean.getDetail(), VersionFilterEntity.class);
                }
                // url holds optional slot ids for each SDK as JSON; for the "14" entry each
                // missing id falls back to a fixed default, and a url that is empty or not JSON
                // uses all the defaults.
                if (!TextUtils.isEmpty(listBean.getUrl()) && listBean.getUrl().startsWith("{")) {
                    AdSetEentity adSetEentity = new Gson().fromJson(listBean.getUrl(), AdSetEentity.class);
                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                        detail_15_csjid = adSetEentity.getCsj() != null ? adSetEentity.getCsj() : "945378042";
                        detail_15_gdtid = adSetEentity.getGdt() != null ? adSetEentity.getGdt() : "9061830756903569";
                        detail_15_bdid = adSetEentity.getBaidu() != null ? adSetEentity.getBaidu() : "945378042";
                    }
                } else {
                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                        detail_15_csjid = "945378042";
                        detail_15_gdtid = "9061830756903569";
                        detail_15_bdid = "945378042";
                    }
                }
                // Flags change only for entries carrying one of the three known ids; a later entry
                // with the same id overwrites what an earlier one set.
                if (listBean.getIs_enable().equals("1")) {//1开启 0关闭

                    // Each filter entry can change the flag, so the last matching entry wins. An
                    // "all" entry sets "0" when the current version is listed and otherwise leaves
                    // the flag alone; an entry for this channel sets "0" when the version is
                    // listed and "1" when it is not; entries for other channels change nothing.
                    if (versionFilterEntity != null) {
                        for (int j = 0; j < versionFilterEntity.getVersionfilter().size(); j++) {

                            // Example: an enabled "14" entry whose filter has qudao "all" and
                            // lists the current version sets adView_14_Status to "0", so no ad is
                            // loaded on this page.
                            if (versionFilterEntity.getVersionfilter().get(j).getQudao().equals("all")) {//过滤所有渠道

                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(curVersionName)) {//当前版本在过滤列表中
                                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                                        adView_14_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                        isShowTTad_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                }


                            } else if (qudaoId.equals(versionFilterEntity.getVersionfilter().get(j).getQudao())) {

                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(curVersionName)) {//当前版本在过滤列表中
                                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                                        adView_14_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                        isShowTTad_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                } else {
                                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                                        adView_14_Status = "1";
                                    }
                                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                        isShowTTad_Status = "1";
                                    }
                                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "1";
                                    }
                                }
                            }

                        }

                    } else {
                        // An enabled entry with no filter sets its flag to "1"; for "14" that
                        // allows the page ad, but for "8" or "9" it blocks that SDK, since
                        // loadExpressAd and refreshAd load only when their flag is "0".
                        if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                            adView_14_Status = "1";
                        }
                        if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                            isShowTTad_Status = "1";
                        }
                        if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                            isShowGdtad_Status = "1";
                        }


                    }
                } else {
                    // A disabled entry sets its flag to "0"; for "14" that stops the page ad,
                    // while for "8" or "9" it allows that SDK.
                    if (listBean.getId().equals(DETAIL15_ADVIEW_STATE)) {
                        adView_14_Status = "0";
                    }
                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                        isShowTTad_Status = "0";
                    }
                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                        isShowGdtad_Status = "0";
                    }
                }


            }
        }

        // This runs even when the list was empty, using the flag values left from before this
        // reply.
        if (adView_14_Status.equals("1")) {
            // Whichever loader runs first can still hand off to the other, depending on the two
            // SDK flags.
            if (randomType == 0) {
                loadExpressAd(detail_15_csjid, fAd);
            } else {
                refreshAd(detail_15_gdtid);
            }
        }
    }

    /**
     * A failed status request leaves the frame empty because no ad is requested.
     */
    @Override
    public void getALLAdstatusFail(String meg) {

    }

    /**
     * Loads one TTAdNative express ad into freeLayout when isShowTTad_Status is "0", and otherwise
     * hands off to refreshAd if isShowGdtad_Status is "0". The hand-off cannot bounce back,
     * because refreshAd is reached only when its own flag lets it load.
     */
    private void loadExpressAd(String codeId, final FrameLayout freeLayout) {
        //判断是否展示穿山甲信息流
        if (isShowTTad_Status.equals("0")) {
            // Cleared before the request so that an earlier ad is not left showing if this load
            // fails or returns nothing.
            freeLayout.removeAllViews();
            // Example: a 1080 px frame at density 3.0 requests a 360 dp width; the width is read
            // now, so it reflects the frame's layout at the moment the status reply arrives.
            float expressViewWidth = pxF2dp(getActivity(), freeLayout.getWidth());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
//                 模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告渲染后的大小
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressViewWidth, 0)
                    .build();
            // The ad appears only after render() succeeds; onRenderSuccess in bindAdListener is
            // what adds it to the frame.
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    freeLayout.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                    // An empty result leaves the frame empty, since it was cleared before the
                    // request.
                    if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                        return;
                    }
                    // Only the first ad is used, matching setAdCount(1); it replaces mTTAd so that
                    // onDestroyView releases the latest one.
                    mTTAd = ttNativeExpressAds.get(0);
                    // Listeners are attached before render() is called, because onRenderSuccess is
                    // what puts the view into the frame.
                    bindAdListener(mTTAd, freeLayout);
                    startTime = System.currentTimeMillis();
                    mTTAd.render();
                }
            });
        } else {
            //展示广点通信息流
            if (isShowGdtad_Status.equals("0")) {
                refreshAd(detail_15_gdtid);
            }
        }


    }

    /**
     * Wires the ad's callbacks to freeLayout: a successful render replaces the frame's contents
     * with the ad view, a dislike removes it, and a download listener is added only for
     * interaction type 4.
     */
    private void bindAdListener(TTNativeExpressAd ad, final FrameLayout freeLayout) {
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
                freeLayout.removeAllViews();
                freeLayout.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false, freeLayout);
        // 4：下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download report sets mHasShowDownloadActive; the other
                // download callbacks do nothing.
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
     * Converts pixels to dp with rounding: 1000 px at density 3.0 is 333.33, and adding 0.5 before
     * the int cast gives 333.
     */
    public static int pxF2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置dislike：自定义弹窗或默认模板样式
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final FrameLayout freeLayout) {
        // This class only ever passes false, so the default dislike callback further down is the
        // one that gets installed.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words the custom dialog would have nothing to list, so no dislike
            // handling is installed at all.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    ToastUtils.showShortToast(getActivity(), "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    freeLayout.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                freeLayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }


    private long startTime = 0;

    private boolean mHasShowDownloadActive = false;

    /**
     * Loads one NativeExpressAD ad into fAd when isShowGdtad_Status is "0", and otherwise hands
     * off to loadExpressAd if isShowTTad_Status is "0"; when both flags are "1", nothing loads.
     */
    private void refreshAd(String GDT_POS_ID) {
        if (isShowGdtad_Status.equals("0")) {
            //判断是否展示广点通
            TAG = "--------" + GDT_POS_ID + "--------";
            //根据设备尺寸和实际需求，构建ADSize。
            int adWidth = fAd.getWidth();
            // Uses the raw pixel width when there is no activity to read the density from, and
            // otherwise converts to dp the same way loadExpressAd does.
            if (getActivity() != null) {
                adWidth = pxF2dp(getActivity(),fAd.getWidth());
            }
            // The width is fixed, and the height is left to the SDK through ADSize.AUTO_HEIGHT.
            ADSize adSize = new ADSize(adWidth, ADSize.AUTO_HEIGHT);
            nativeExpressAD = new NativeExpressAD(getActivity(), adSize, GDT_POS_ID, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    LogUtils.e(TAG, "onADLoaded: " + adList.size());
                    // The previous view is destroyed before being replaced, so only the latest one
                    // remains for onDestroyView.
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    nativeExpressADView = adList.get(0);
                    // 2：视频类广告
                    if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                        nativeExpressADView.setMediaListener(mediaListener);
                    }
                    nativeExpressADView.render();
                    // Removes any earlier ad from either SDK so that the frame holds a single
                    // view.
                    if (fAd.getChildCount() > 0) {
                        fAd.removeAllViews();
                    }
                    fAd.addView(nativeExpressADView);
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A failed load is only logged and leaves the frame as it was.
                    LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));

                }

                @Override
                public void onRenderFail(NativeExpressADView view) {
                    LogUtils.e(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView view) {
                    LogUtils.e(TAG, "onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADClicked");
                }

                @Override
                public void onADClosed(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADClosed");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView view) {
                    LogUtils.e(TAG, "onADCloseOverlay");
                }
            });
            // Videos autoplay muted, on Wi-Fi only.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)// WIFI network auto play video
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            // Requests a single ad; onADLoaded uses the first one in the list.
            nativeExpressAD.loadAD(1);
        } else {
            //展示穿山甲信息流
            if (isShowTTad_Status.equals("0")) {
                loadExpressAd(detail_15_csjid, fAd);
            }
        }

    }

    /**
     * This page does not use the by-id status callbacks.
     */
    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback adViewStatusCallback) {

    }

    @Override
    public void getAdstatusFail(String meg) {

    }

    /**
     * A listener that only logs, attached in onADLoaded to video ads only.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
            LogUtils.e(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoStart: ");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPause: ");
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoComplete: ");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogUtils.e(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPageClose");
        }
    };

    @Override
    protected String setPageName() {
        return "15日预报";
    }

    /**
     * Empty, though onCreateView still calls it before initData.
     */
    private void initView() {

    }


}
