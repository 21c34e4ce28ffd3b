/*
 * Shows today's date, its lunar-calendar line and a list of historical events for today's month
 * and day, with one native ad below the list and a share button that renders the list to an image.
 * Control runs as a chain: onCreate asks AdStatusPresenter for ad settings, and either reply calls
 * initListdata. initListdata fills the date views and asks HistoryTodayPresenter for events, and
 * the events reply fills the list and, if a login flag is stored, loads an ad from one of two SDKs
 * chosen at random. The ad settings (unit ids and three status flags) are fields read by the later
 * ad loaders, so they are set before the events are requested. When the screen was not opened with
 * from=app, leaving it goes through LoginPresenter, whose reply opens MainActivity.
 */
package com.lorronia.weatherapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorronia.weatherapp.adapter.HistoryEventsAdapter;
import com.lorronia.weatherapp.base.BaseAlertPop;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.config.TTAdManagerHolder;
import com.lorronia.weatherapp.entity.AdSetEentity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.entity.HistoryTodayEntity;
import com.lorronia.weatherapp.entity.LoginCallback;
import com.lorronia.weatherapp.entity.VersionFilterEntity;
import com.lorronia.weatherapp.presenter.AdStatusPresenter;
import com.lorronia.weatherapp.presenter.HistoryTodayPresenter;
import com.lorronia.weatherapp.presenter.IAdstatusPresenter;
import com.lorronia.weatherapp.presenter.IHistoryTodayPresenter;
import com.lorronia.weatherapp.presenter.ILoginPresenter;
import com.lorronia.weatherapp.presenter.LoginPresenter;
import com.lorronia.weatherapp.utils.BitmapUtil;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.SimpleCalendar;
import com.lorronia.weatherapp.utils.StatusBarCompat;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.lorronia.weatherapp.widget.DislikeDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as the callback target of the three presenters it implements; each presenter is built with
 * this activity and reports back through the matching success or fail method.
 */
public class MoreEventActiviy extends UmengNotifyClickActivity implements IHistoryTodayPresenter, IAdstatusPresenter, ILoginPresenter {

    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;
    /**
     * Created once in initListdata over eventList, so later refreshes only change eventList and
     * notify the adapter.
     */
    private HistoryEventsAdapter historyEventsAdapter;
    /**
     * Backing list shared with the adapter; getHistoryTodaySuccess replaces its contents in place
     * and share reads it, and the reference is never reassigned.
     */
    private List<HistoryTodayEntity.ResultBean> eventList = new ArrayList<>();
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.tv_date5)
    TextView tvDate5;
    @BindView(R.id.tv_date6)
    TextView tvDate6;
    @BindView(R.id.tv_date7)
    TextView tvDate7;
    @BindView(R.id.tv_date8)
    TextView tvDate8;
    @BindView(R.id.f_ad)
    FrameLayout fAd;

    @BindView(R.id.lin_item_nl)
    LinearLayout linItemNl;
    @BindView(R.id.tv_nl)
    BaseTextView tvNl;

    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private BaseAlertPop mBaseAlertPop;

    private TTAdNative mTTAdNative;
    /**
     * Read from SPUtil in initListdata; an events reply triggers an ad load only when this is
     * true.
     */
    private boolean hasLogin;
    /**
     * Stays null until the first loginToMain call, which is what the guard there checks.
     */
    private LoginPresenter loginPresenter;
    private String deviceId;
    private String deviceToken;
    private HistoryTodayPresenter historyTodayPresenter;
    /**
     * Characters of the formatted date string; the first eight fill tvDate1 to tvDate8.
     */
    private char[] today;
    /**
     * Unit ids for the CSJ and GDT ad loaders, set only by an ad-settings entry whose id is
     * HISTORYENENT_ADVIEW_STATE; they stay null if no such entry arrives.
     */
    private String history_csjid;
    private String history_gdtid;
    private String history_bdid;
    private AdStatusPresenter adStatusPresenter;
    /**
     * 0 loads the CSJ express ad first and 1 the GDT ad; drawn again on each initListdata call.
     */
    private int randomType = 0;
    /**
     * Intent extra; "app" makes back simply finish, any other value routes back through
     * loginToMain.
     */
    private String from;
    private String adView_1_Status = "1";//0关闭 1开启
    private String isShowTTad_Status = "0";//0展示 1不展示
    private String isShowGdtad_Status = "0";//0展示 1不展示
    /**
     * Ids of the ad-settings entries that drive adView_1_Status, isShowTTad_Status and
     * isShowGdtad_Status respectively, compared with ListBean.getId().
     */
    private final String HISTORYENENT_ADVIEW_STATE = "4";
    private final String HIDETTAD_ADVIEW_STATE = "8";
    private final String HIDEGDTAD_ADVIEW_STATE = "9";
    /**
     * Reassigned in refreshAd to include the GDT id, so later logs from that path and from
     * mediaListener use the new tag.
     */
    private String TAG = "MoreEventActiviy";
    /**
     * Last loaded CSJ ad, kept so onDestroy can release it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Share outcome callbacks passed to ShareAction in share; every outcome except start shows a
     * short toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(getApplicationContext(),"分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(getApplicationContext(),"分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(getApplicationContext(),"取消分享");
        }
    };
   @Override
   public void onMessage(Intent intent) {
       super.onMessage(intent);
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_event);
        // Binding has to come before initViews, which touches the bound views.
        ButterKnife.bind(this);
        StatusBarCompat.transparencyBar(MoreEventActiviy.this);
        initViews();
        // Starts the async chain; the list stays empty until the ad-settings reply and then the
        // events reply arrive.
        initDatas();
    }

    protected void initViews() {
        rvEvents.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvents.setLayoutManager(layoutManager);
        // A missing extra becomes an empty string so the later from.equals calls never see null.
        from = getIntent().getStringExtra("from");
        if (from == null) {
            from = "";
        }
        // back_home is shown only when the screen was not opened from the app, matching the login
        // route in onViewClicked and onKeyDown.
        if (!from.equals("app")) {
            backHome.setVisibility(View.VISIBLE);
        }

    }

    protected void initDatas() {
        // With this activity as callback, getALLAdstatusSuccess or getALLAdstatusFail then calls
        // initListdata, so list loading waits for the ad settings whichever way they end.
        adStatusPresenter = new AdStatusPresenter(getApplicationContext(), this);
        adStatusPresenter.getAllAdstauts();

    }

    private void initListdata() {
        // nextInt(2) returns 0 or 1 with equal odds; getHistoryTodaySuccess uses it to pick which
        // SDK is tried first.
        randomType = new Random().nextInt(2);//0穿山甲  1广点通
        // Defaults to false when the key was never written; loginToMain writes true.
        hasLogin = (boolean) SPUtil.get(getApplicationContext(), "hasLogin", false);
        // mTTAdNative has to exist before loadExpressAd runs, which happens later in the events
        // reply.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //申请广告所需权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        try {
            // This one Element supplies the lunar month, day and festival for tvNl and the solar
            // month and day for the events query.
            SimpleCalendar.Element element = SimpleCalendar.getCalendarDetail(new Date());
            String timenow = DateUtils.timeStampToStr(new Date().getTime());
            // The eight digit views need the string to have at least eight characters.
            today = timenow.toCharArray();
            tvDate1.setText(today[0]+"");
            tvDate2.setText(today[1]+"");
            tvDate3.setText(today[2]+"");
            tvDate4.setText(today[3]+"");
            tvDate5.setText(today[4]+"");
            tvDate6.setText(today[5]+"");
            tvDate7.setText(today[6]+"");
            tvDate8.setText(today[7]+"");
            tvNl.setText("农历" + element.getlMonthChinese() + "月" + element.getcDay() + "  " + element.getSolarFestival());
            historyTodayPresenter = new HistoryTodayPresenter(getApplicationContext(), this);
            // The query key is solar month and day joined by a slash, e.g. 5 and 12 give "5/12";
            // the reply comes to getHistoryTodaySuccess.
            historyTodayPresenter.getHistoryToday(element.getsMonth() + "/" + element.getsDay());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The guard keeps one adapter across repeated initListdata calls; its empty layout shows
        // while eventList is empty, including before the first reply.
        if (historyEventsAdapter == null) {
            historyEventsAdapter = new HistoryEventsAdapter(R.layout.item_event, eventList);
            historyEventsAdapter.bindToRecyclerView(rvEvents);
            historyEventsAdapter.setEmptyView(R.layout.layout_empty_search);
            historyEventsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            rvEvents.setAdapter(historyEventsAdapter);
        }
    }

    @Override
    public void getHistoryTodaySuccess(HistoryTodayEntity result) throws ParseException {
        // error_code 0 means success; any other code shows the reply's reason and leaves the list
        // unchanged.
        if (result.getError_code() == 0) {
            // Clearing then adding keeps the same list object the adapter holds, so
            // notifyDataSetChanged sees the new rows.
            eventList.clear();
            eventList.addAll(result.getResult());
            historyEventsAdapter.notifyDataSetChanged();
            // An ad loads only with the stored login flag and adView_1_Status "1"; randomType then
            // picks the first SDK, and that loader hands over to the other SDK if its own flag
            // hides it.
            if (hasLogin) {
                if (adView_1_Status.equals("1")) {
                    if (randomType == 0) {
                        loadExpressAd(history_csjid, fAd);
                    } else {
                        refreshAd(history_gdtid);
                    }
                }
            }

        } else {
            ToastUtils.showShortToast(getApplicationContext(), result.getReason());
        }
    }

    /**
     * A failed request leaves the list as it was and loads no ad.
     */
    @Override
    public void getHistoryTodayFail(String msg) {

    }

    @OnClick({R.id.back_home, R.id.icon_back, R.id.icon_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_home:
            case R.id.icon_back:
                // Opened from the app, back just closes; otherwise it logs in and moves to
                // MainActivity.
                if (from.equals("app")) {
                    finish();
                } else {
                    loginToMain();
                }

                break;
            case R.id.icon_add:
                //分享历史上的今天
                if (eventList != null) {
                    share(eventList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs in with the device id and stored device token; onLoginSuccess then opens MainActivity
     * and onLoginFail only closes this screen.
     */
    private void loginToMain() {
        // One login per screen: its reply opens MainActivity once.
        if (loginPresenter != null) {
            return;
        }
        // A null device id becomes an empty string.
        deviceId = DeviceIdUtil.getDeviceId(getApplicationContext()) != null ? DeviceIdUtil.getDeviceId(getApplicationContext()) : "";
        deviceToken = (String) SPUtil.get(getApplicationContext(), "deviceToken", "");
        loginPresenter = new LoginPresenter(getApplication(), this);
        loginPresenter.login(deviceId, deviceToken);
        // hasLogin is stored as true as soon as the request is sent, before any reply arrives.
        SPUtil.put(getApplicationContext(), "hasLogin", true);
    }

    /**
     * Renders the event list to a bitmap with BitmapUtil and opens the share panel limited to the
     * three WEIXIN targets; results go to umShareListener.
     */
    private void share(List<HistoryTodayEntity.ResultBean> data) {
        Bitmap bitmap = BitmapUtil.getHistoryBitmap(this,data);
        UMImage image = new UMImage(getApplicationContext(),bitmap);

        ShareAction shareAction = new ShareAction(this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(umShareListener);
        shareAction.open();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever ad objects were loaded; each may be null if no ad of that SDK
        // arrived.
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Requests one CSJ express ad sized to fAd's width when isShowTTad_Status is "0"; otherwise
     * hands over to refreshAd if GDT is allowed. refreshAd only calls back here when GDT is hidden
     * and TT is allowed, so the two loaders never bounce more than once.
     */
    private void loadExpressAd(String csjid, FrameLayout fAd) {
        if (isShowTTad_Status.equals("0")) {
            fAd.removeAllViews();
            // fAd.getWidth() is in pixels and pxF2dp converts it, e.g. 1080 px at density 3.0
            // gives 360.5 after rounding offset, cast to 360 dp.
            float expressViewWidth = pxF2dp(getApplicationContext(), fAd.getWidth());//实际使用中根据广告容器实际宽度填写
            //创建广告请求参数AdSlot,注意其中的setExpressViewAcceptedSize是必须调用的，具体参考api文档中的description
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(csjid)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(expressViewWidth, 0) //期望模板广告view的size,单位dp
                    .build();

            //请求广告
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A failed request leaves the container empty.
                    fAd.removeAllViews();
                }

                //设置广告请求的结果
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad is used, matching setAdCount(1).
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    mTTAd = ads.get(0);
                    // Listeners are bound before render so onRenderSuccess can place the rendered
                    // view.
                    bindAdListener(mTTAd, fAd);
                    startTime = System.currentTimeMillis();
                    mTTAd.render();//调用render方法开始渲染广告
                }
            });

        } else {
            if (isShowGdtad_Status.equals("0")) {
                refreshAd(history_gdtid);
            }
        }
    }

    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;//CSJ

    /**
     * Wires the render callback that swaps the rendered view into fAd, the dislike handling and,
     * for download-type ads only, a download listener.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout fAd) {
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
                fAd.removeAllViews();
                // The rendered view replaces anything already in the container, including an
                // earlier ad from either SDK.
                fAd.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false, fAd);
        //4:下载类广告
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type stop here and get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is never reset in this class, so only the first active-download
                // callback per screen passes this check.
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
     * customStyle true shows a DislikeDialog built from the ad's filter words and is skipped when
     * there are none; false uses the SDK's default dislike popup. Both routes clear fAd when a
     * reason is picked, and this class only passes false.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout fAd) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    ToastUtils.showShortToast(getApplicationContext(), "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    fAd.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                fAd.removeAllViews();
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
     * 创建展示广告的NativeExpressADView并异步获取数据，加载后展示在fAd中
     */
    private void refreshAd(String gdtId) {
        // When GDT is hidden it falls back to the CSJ loader only if TT is allowed; with both
        // hidden no ad loads.
        if (isShowGdtad_Status.equals("0")) {
            //加载广告
            TAG = "--------" + gdtId + "--------";
            // Width in dp with auto height lets the SDK fit the ad to the container's width.
            int adWidthDp = pxF2dp(getApplicationContext(), fAd.getWidth());
            nativeExpressAD = new NativeExpressAD(getApplicationContext(), new ADSize(adWidthDp, ADSize.AUTO_HEIGHT), gdtId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    // loadAD(1) asks for one ad and only the first entry of the list is used
                    // below.
                    LogUtils.e(TAG, "onADLoaded: " + adList.size());

                    // 释放前一个NativeExpressADView的资源
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }

                    // 渲染广告
                    // 拿到展示自定义渲染的广告和拿到模板渲染的广告的代码是一样的
                    nativeExpressADView = adList.get(0);
                    //2:视频广告
                    if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                        // Only video-pattern ads get mediaListener, which only logs playback
                        // events.
                        nativeExpressADView.setMediaListener(mediaListener);
                    }
                    nativeExpressADView.render();// 调用render方法后sdk才会开始展示广告

                    // Clearing first keeps at most one ad view in fAd, whichever SDK placed the
                    // old one.
                    if (fAd.getChildCount() > 0) {
                        fAd.removeAllViews();
                    }
                    fAd.addView(nativeExpressADView);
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
                public void onADClicked(NativeExpressADView nativeExpressADView) {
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
            });
            // Video ads autoplay only on Wi-Fi under this policy.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());

            nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            // Requests one ad; the result arrives in onADLoaded or onNoAD above.
            nativeExpressAD.loadAD(1);
        } else {
            if (isShowTTad_Status.equals("0")) {
                loadExpressAd(history_csjid, fAd);
            }
        }
    }

    /**
     * 视频模板广告的播放回调，仅输出日志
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
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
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

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }
    };

    /**
     * Divides pixels by screen density and rounds to nearest by adding 0.5 before the int cast,
     * e.g. 1000 px at density 2.75 is 363.6, plus 0.5 is 364.1, giving 364.
     */
    public static int pxF2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;//屏幕密度
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback result) {

    }

    @Override
    public void getAdstatusFail(String msg) {

    }

    /**
     * Walks every settings entry, taking ad unit ids from entry HISTORYENENT_ADVIEW_STATE and
     * setting the three status flags from entries 4, 8 and 9, then starts list loading. Entries
     * with other ids change nothing.
     */
    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback result) {
        // Version name and channel are matched against each entry's version filter below.
        String versionName = VersionUtils.getVersionName(getApplicationContext());
        String quDao = VersionUtils.getQuDao(getApplicationContext());
        List<AdViewStatusCallback.DataBean.ListBean> list = result.getData().getList();
        // A null list leaves the default ids and flags and goes straight to initListdata.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdViewStatusCallback.DataBean.ListBean listBean = list.get(i);
                VersionFilterEntity versionFilterEntity = null;
                // detail holds an optional JSON version filter; any value not starting with "{"
                // means no filter.
                if (listBean.getDetail() != null && listBean.getDetail().startsWith("{")) {
                    versionFilterEntity = new Gson().fromJson(listBean.getDetail(), VersionFilterEntity.class);
                }

                //广告选择类型
                if (TextUtils.isEmpty(listBean.getUrl()) || !listBean.getUrl().startsWith("{")) {
                    //使用默认广告位
                    if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                        // Entry 4 without a JSON url gets these fixed default ids.
                        history_csjid = "YOUR_CSJ_CODE_ID";
                        history_gdtid = "YOUR_GDT_POS_ID";
                        history_bdid = "YOUR_CSJ_CODE_ID";
                    }
                } else {
                    // The url JSON supplies per-SDK ids; any missing one falls back to the same
                    // default as above.
                    AdSetEentity adSetEentity = new Gson().fromJson(listBean.getUrl(), AdSetEentity.class);
                    if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                        history_csjid = adSetEentity.getCsj() != null ? adSetEentity.getCsj() : "YOUR_CSJ_CODE_ID";
                        history_gdtid = adSetEentity.getGdt() != null ? adSetEentity.getGdt() : "YOUR_GDT_POS_ID";
                        history_bdid = adSetEentity.getBaidu() != null ? adSetEentity.getBaidu() : "YOUR_CSJ_CODE_ID";
                    }
                }
                // is_enable "1" with no filter sets the entry's flag to "1"; any other is_enable
                // value sets it to "0".
                if (listBean.getIs_enable().equals("1")) {
                    if (versionFilterEntity == null) {
                        if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                            adView_1_Status = "1";
                        }
                        if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                            isShowTTad_Status = "1";
                        }
                        if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                            isShowGdtad_Status = "1";
                        }
                    } else {
                        // Filter rows are checked in order and later matching rows overwrite
                        // earlier ones. A row with qudao "all" sets the flag to "0" when its
                        // version string contains versionName and otherwise leaves it alone; a row
                        // for this channel sets "0" on a version match and "1" on a miss; rows for
                        // other channels change nothing.
                        for (int j = 0; j < versionFilterEntity.getVersionfilter().size(); j++) {
                            if (versionFilterEntity.getVersionfilter().get(j).getQudao().equals("all")) {
                                // contains is a substring test, e.g. versionName "1.2" matches a
                                // version string "1.2.0,1.3.0".
                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                                        adView_1_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                        isShowTTad_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                }
                            } else {
                                if (quDao.equals(versionFilterEntity.getVersionfilter().get(j).getQudao())) {
                                    if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                        if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                                            adView_1_Status = "0";
                                        }
                                        if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                            isShowTTad_Status = "0";
                                        }
                                        if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                            isShowGdtad_Status = "0";
                                        }
                                    } else {
                                        if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                                            adView_1_Status = "1";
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
                        }
                    }
                } else {
                    if (listBean.getId().equals(HISTORYENENT_ADVIEW_STATE)) {
                        adView_1_Status = "0";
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
        // Runs after ids and flags are set, so the ad loaders triggered by the events reply read
        // the final values.
        initListdata();
    }

    @Override
    public void getALLAdstatusFail(String msg) {
        // On failure the field defaults stay: adView_1_Status "1", both SDK flags "0", and null
        // unit ids.
        initListdata();
    }

    @Override
    public void onLoginSuccess(LoginCallback loginCallback) {
        // Stores the token, its time and the weather API host under these SPUtil keys before
        // starting MainActivity and finishing this screen.
        SPUtil.put(getApplicationContext(), "token", loginCallback.getData().getToken());
        SPUtil.put(getApplicationContext(), "tokentime", loginCallback.getData().getToken_time());
        SPUtil.put(getApplicationContext(), "weatherHost", loginCallback.getData().getTianqi_api());
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onLoginFail(String msg) {
        // Without a successful login the screen closes and MainActivity is not opened.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is redirected, and only when not opened from the app; returning true
        // stops the default back handling.
        if (!from.equals("app")) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                loginToMain();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
