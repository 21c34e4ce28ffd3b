/*
 * Shows one weather index, passed in through Intent extras, and may show a native express ad below
 * it. initDatas fills the text views, sends an analytics event, picks a random ad source and asks
 * AdStatusPresenter for the remote ad settings. getALLAdstatusSuccess writes those settings into
 * shared fields: placement IDs for two indexes and four string status flags. It then starts
 * loadExpressAd (the TT SDK) or refreshAd (the GDT SDK). Each loader hands over to the other when
 * its own flag is off, and the loaded ad view replaces whatever fAd holds. onDestroy releases
 * whichever ad objects were created.
 */
package com.lorronia.weatherapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.config.TTAdManagerHolder;
import com.lorronia.weatherapp.entity.AdSetEentity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.Random;

/**
 * Receives the ad-settings results as an IAdstatusPresenter; only the all-settings success
 * callback does any work.
 */
public class WeatherIndexActivity extends BaseAppCompatActivity implements IAdstatusPresenter{


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_suggest_detail)
    TextView tvSuggestDetail;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_zs_title)
    TextView tvZsTitle;
    @BindView(R.id.f_ad)
    FrameLayout fAd;
    @BindView(R.id.tv_zs_info)
    TextView tvZsInfo;
    /**
     * Read from the "indexName" extra. It decides the analytics event and whether an ad is shown
     * at all, since only "穿衣指数" and "感冒指数" get one.
     */
    private String indexName;
    private AdStatusPresenter adStatusPresenter;
    /**
     * 0 or 1, assigned once in initDatas.
     */
    private int randomType = 0;
    /**
     * For settings entries "15" and "16", "1" lets the ad load and "0" blocks it. They start at
     * "1", so an index gets an ad unless an entry turns it off.
     */
    private String adView_15_Status = "1";
    private String adView_16_Status = "1";
    /**
     * Unlike the two flags above, "0" here means that SDK may be used. Both start at "0", so both
     * SDKs are allowed until settings entries "8" and "9" say otherwise.
     */
    private String isShowTTad_Status = "0";
    private String isShowGdtad_Status = "0";
    /**
     * Placement IDs for the two indexes, one for each SDK. getALLAdstatusSuccess overwrites them
     * from entries "15" and "16". The bdid values are assigned but never passed to a loader in
     * this class.
     */
    private String cyzs_csjid = "YOUR_CSJ_CODE_ID";
    private String cyzs_gdtid = "YOUR_CYZS_GDT_POS_ID";
    private String cyzs_bdid = "YOUR_CSJ_CODE_ID";
    private String gmzs_csjid = "YOUR_CSJ_CODE_ID";
    private String gmzs_gdtid = "YOUR_GMZS_GDT_POS_ID";
    private String gmzs_bdid = "YOUR_CSJ_CODE_ID";
    /**
     * Settings-entry IDs matched against ListBean.getId(): "15" and "16" gate the two index ads,
     * and "8" and "9" gate the TT and GDT SDKs.
     */
    private final String GMZS_ADVIEW_STATE = "16";
    private final String CYZS_ADVIEW_STATE = "15";
    private final String HIDETTAD_ADVIEW_STATE = "8";
    private final String HIDEGDTAD_ADVIEW_STATE = "9";

    /**
     * Created in initDatas. loadExpressAd uses it, so the status callback must arrive after
     * initDatas has run.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set to the time render was requested on the last loaded TT ad.
     */
    private long startTime = 0;

    /**
     * Turns true on the first active-download progress callback and stays true.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * The most recent TT ad. Keeping it here lets onDestroy destroy it.
     */
    private TTNativeExpressAd mTTAd;


    /**
     * The GDT ad view currently shown. It is destroyed before a newer one replaces it, and again
     * in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;


    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_weather_index;
    }

    /**
     * super.onDestroy runs first, and then each SDK ad that was created is destroyed. Either field
     * may still be null if no ad of that kind ever loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    protected void initViews() {

    }



    @Override
    protected void initListeners() {

    }

    /**
     * Fills the page from Intent extras, then starts the asynchronous settings request. Any ad
     * appears only after that request succeeds.
     */
    @Override
    protected void initDatas() {

        Intent intent = getIntent();
        // The indexName extra must be present: statistical switches on it, and a switch on a null
        // String throws NullPointerException. Missing city or weather extras show up as the text
        // "null", because Java string concatenation and setText accept null.
        indexName = intent.getStringExtra("indexName");
        String indexValue = intent.getStringExtra("indexValue");
        String indexSuggest = intent.getStringExtra("indexSuggest");

        String city = intent.getStringExtra("city");
        String weather = intent.getStringExtra("weather");
        // picks between the TT (0) and GDT (1) ad source
        // randomType only picks which SDK is tried first; loadExpressAd and refreshAd each hand
        // over to the other when their own source is off.
        randomType = new Random().nextInt(2);
        // The native ad loader must exist before getALLAdstatusSuccess can call loadExpressAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        tvTitle.setText(city + "今日" + indexName);
        tvSuggest.setText(indexValue);
        tvSuggestDetail.setText(indexSuggest);
        tvWeather.setText(weather);
        tvZsTitle.setText(indexName+"小知识");
        statistical(indexName);
        // WeatherIconUtils.indexExplain maps the index name to a string resource for the
        // explanatory text.
        tvZsInfo.setText(getString(WeatherIconUtils.indexExplain(indexName)));
        // The application context is passed so the presenter does not hold this activity's
        // context. The activity itself is passed as the callback receiver.
        adStatusPresenter = new AdStatusPresenter(getApplicationContext(), this);
        adStatusPresenter.getAllAdstauts();
    }

    /**
     * Sends one analytics event for each known index name; for example, "穿衣指数" sends "cy_index".
     * Any other name falls through to default and sends nothing.
     */
    private void statistical(String zsTitle) {
        switch (zsTitle){
            case "穿衣指数":
                MobclickAgent.onEvent(this,"cy_index");
                break;
            case "带伞指数":
                MobclickAgent.onEvent(this,"ds_index");
                break;
            case "感冒指数":
                MobclickAgent.onEvent(this,"gm_index");
                break;
            case "晨练指数":
                MobclickAgent.onEvent(this,"cl_index");
                break;
            case "紫外线指数":
                MobclickAgent.onEvent(this,"zwx_index");
                break;
            case "晾晒指数":
                MobclickAgent.onEvent(this,"ls_index");
                break;
            case "开车指数":
                MobclickAgent.onEvent(this,"kc_index");
                break;
            case "旅游指数":
                MobclickAgent.onEvent(this,"ly_index");
                break;
            case "洗车指数":
                MobclickAgent.onEvent(this,"xc_index");
                break;
            case "钓鱼指数":
                MobclickAgent.onEvent(this,"dy_index");
                break;
            case "舒适度指数":
                MobclickAgent.onEvent(this,"ssd_index");
                break;
            case "过敏指数":
                MobclickAgent.onEvent(this,"gming_index");
                break;
            case "啤酒指数":
                MobclickAgent.onEvent(this,"pj_index");
                break;
            case "运动指数":
                MobclickAgent.onEvent(this,"yd_index");
                break;
            default:

                break;
        }


    }

    /**
     * Page collection mode is set to manual here, and only custom events are sent from this class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * The back icon simply finishes the activity.
     */
    @OnClick(R.id.icon_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Applies the remote settings list in order, so a later entry with the same ID overwrites an
     * earlier one. Each entry can set placement IDs (entries "15" and "16") and one status flag.
     * After the loop, an ad loads only for "穿衣指数" or "感冒指数" whose flag is "1". If the list is null
     * nothing loads, while an empty list keeps the defaults and loads with the default IDs.
     */
    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback statusCallback) {
        // The version name and channel read here are matched against each entry's version filter
        // below.
        String versionName = VersionUtils.getVersionName(getApplicationContext());
        String quDao = VersionUtils.getQuDao(getApplicationContext());
        LogUtils.e("0-----当前qudao--------",quDao);
        LogUtils.e("0-----当前versionName--------",versionName);
        // getData() is dereferenced without a check, so a response without data throws here.
        List<AdViewStatusCallback.DataBean.ListBean> list = statusCallback.getData().getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdViewStatusCallback.DataBean.ListBean listBean = list.get(i);
                VersionFilterEntity entity = null;
                // Detail is parsed as a version filter only when it looks like a JSON object
                // (starts with "{"); otherwise entity stays null.
                if (listBean.getDetail() != null && listBean.getDetail().startsWith("{")) {
                    entity = new Gson().fromJson(listBean.getDetail(), VersionFilterEntity.class);
                }
                // Url holds per-SDK placement IDs as JSON. Any null field in it falls back to the
                // default ID for that slot.
                if(!TextUtils.isEmpty(listBean.getUrl()) && listBean.getUrl().startsWith("{")){
                    AdSetEentity adSetEentity = new Gson().fromJson(listBean.getUrl(), AdSetEentity.class);
                    if(listBean.getId().equals(CYZS_ADVIEW_STATE)){
                        cyzs_csjid = adSetEentity.getCsj()!=null ? adSetEentity.getCsj() : "YOUR_CSJ_CODE_ID";
                        cyzs_gdtid = adSetEentity.getGdt()!=null ? adSetEentity.getGdt() : "YOUR_CYZS_GDT_POS_ID";
                        cyzs_bdid = adSetEentity.getBaidu()!=null ? adSetEentity.getBaidu() : "YOUR_CSJ_CODE_ID";
                    }
                    if(listBean.getId().equals(GMZS_ADVIEW_STATE)){
                        gmzs_csjid = adSetEentity.getCsj()!=null ? adSetEentity.getCsj() : "YOUR_CSJ_CODE_ID";
                        gmzs_gdtid = adSetEentity.getGdt()!=null ? adSetEentity.getGdt() : "YOUR_GMZS_GDT_POS_ID";
                        gmzs_bdid = adSetEentity.getBaidu()!=null ? adSetEentity.getBaidu() : "YOUR_CSJ_CODE_ID";
                    }
                }else {
                    // Without JSON in url, entries "15" and "16" reset their IDs to the defaults,
                    // which undoes values set by an earlier duplicate entry.
                    if(listBean.getId().equals(CYZS_ADVIEW_STATE)){
                        cyzs_csjid = "YOUR_CSJ_CODE_ID";
                        cyzs_gdtid ="YOUR_CYZS_GDT_POS_ID";
                        cyzs_bdid ="YOUR_CSJ_CODE_ID";
                    }
                    if(listBean.getId().equals(GMZS_ADVIEW_STATE)){
                        gmzs_csjid = "YOUR_CSJ_CODE_ID";
                        gmzs_gdtid = "YOUR_GMZS_GDT_POS_ID";
                        gmzs_bdid = "YOUR_CSJ_CODE_ID";
                    }
                }
                // Only is_enable equal to "1" makes the version filter matter. Any other value
                // forces that entry's flag to "0", which blocks the "15" and "16" ads but allows
                // the TT and GDT SDKs.
                if (listBean.getIs_enable().equals("1")) {
                    if (entity != null) {
                        // Filters are applied in list order. A "qudao" of "all" only ever sets the
                        // flag to "0" on a version match. A filter naming this channel sets "0" on
                        // a match and "1" on a miss, so a later channel filter can undo an earlier
                        // "all" hit.
                        for (int j = 0; j < entity.getVersionfilter().size(); j++) {
                            if(entity.getVersionfilter().get(j).getQudao().equals("all")){
                                // The match is a substring test on the version list. For example,
                                // versionName "1.0" matches a version string "1.0.1,2.0" and so
                                // sets the flag to "0".
                                if (entity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (listBean.getId().equals(GMZS_ADVIEW_STATE)) {
                                        adView_16_Status = "0";
                                    }

                                    if (listBean.getId().equals(CYZS_ADVIEW_STATE)) {
                                        adView_15_Status = "0";
                                    }

                                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                        isShowTTad_Status = "0";
                                    }
                                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                        isShowGdtad_Status = "0";
                                    }
                                }
                            }else {
                                // Filters for other channels are skipped and leave the flag as it
                                // was.
                                if(quDao.equals(entity.getVersionfilter().get(j).getQudao())){
                                    if (entity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                        if (listBean.getId().equals(GMZS_ADVIEW_STATE)) {
                                            adView_16_Status = "0";
                                        }

                                        if (listBean.getId().equals(CYZS_ADVIEW_STATE)) {
                                            adView_15_Status = "0";
                                        }

                                        if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                                            isShowTTad_Status = "0";
                                        }
                                        if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                                            isShowGdtad_Status = "0";
                                        }
                                    } else {
                                        // The version is not listed for this channel, so the flag
                                        // is set to "1".
                                        if (listBean.getId().equals(GMZS_ADVIEW_STATE)) {
                                            adView_16_Status = "1";
                                        }

                                        if (listBean.getId().equals(CYZS_ADVIEW_STATE)) {
                                            adView_15_Status = "1";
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
                    } else {
                        // Enabled with no parseable filter means the flag is set to "1" for every
                        // version and channel.
                        if (listBean.getId().equals(GMZS_ADVIEW_STATE)) {
                            adView_16_Status = "1";
                        }

                        if (listBean.getId().equals(CYZS_ADVIEW_STATE)) {
                            adView_15_Status = "1";
                        }

                        if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                            isShowTTad_Status = "1";
                        }
                        if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                            isShowGdtad_Status = "1";
                        }
                    }
                } else {
                    // A disabled entry sets its flag to "0".
                    if (listBean.getId().equals(GMZS_ADVIEW_STATE)) {
                        adView_16_Status = "0";
                    }
                    if (listBean.getId().equals(CYZS_ADVIEW_STATE)) {
                        adView_15_Status = "0";
                    }
                    if (listBean.getId().equals(HIDETTAD_ADVIEW_STATE)) {
                        isShowTTad_Status = "0";
                    }
                    if (listBean.getId().equals(HIDEGDTAD_ADVIEW_STATE)) {
                        isShowGdtad_Status = "0";
                    }
                }

            }
            LogUtils.e("0-----adView_15_Status--------",adView_15_Status);
            LogUtils.e("0-----adView_16_Status--------",adView_16_Status);
            // An ad is requested only for these two index names. randomType 0 tries TT first and 1
            // tries GDT first, each with that index's placement ID.
            if(indexName.equals("穿衣指数")){
                if(adView_15_Status.equals("1")){
                    if(randomType == 0 ){
                        loadExpressAd(cyzs_csjid,fAd);
                    }else {
                        refreshAd(cyzs_gdtid);
                    }
                }
            }else if(indexName.equals("感冒指数")){
                if(adView_16_Status.equals("1")){
                    if(randomType == 0 ){
                        loadExpressAd(gmzs_csjid,fAd);
                    }else {
                        refreshAd(gmzs_gdtid);
                    }
                }
            }
        }
    }

    /**
     * A failed settings request leaves fAd empty, because nothing here starts a load.
     */
    @Override
    public void getALLAdstatusFail(String msg) {

    }

    /**
     * Results of single-ID lookups are not used.
     */
    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback callback) {

    }

    @Override
    public void getAdstatusFail(String msg) {

    }

    /**
     * Loads one TT express ad into frameLayout when isShowTTad_Status is "0". Otherwise it falls
     * back to GDT, choosing the GDT ID from indexName and ignoring the id argument. If both SDKs
     * are off, nothing loads. The fallback cannot loop, because refreshAd runs its own load
     * whenever GDT is on.
     */
    private void loadExpressAd(String id, FrameLayout frameLayout) {
        if(isShowTTad_Status.equals("0")){
            // Old content is cleared before the request, so a failed load leaves the frame empty.
            frameLayout.removeAllViews();
            // The width is sent to the SDK in dp. A frame that has not been laid out yet reports 0
            // px.
            float expressViewWidth = pxF2dp(getApplicationContext(),frameLayout.getWidth());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressViewWidth,0)
                    .build();
            // The load is asynchronous. The view is added to the frame only later, in
            // onRenderSuccess inside bindAdListener.
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    frameLayout.removeAllViews();

                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result just ends the load, and the frame stays empty.
                    if (ads == null || ads.size() == 0){
                        return;
                    }

                    // Only the first ad is used, because the request asked for one.
                    mTTAd = ads.get(0);
                    // Listeners are bound before render() so the render callbacks are not missed.
                    bindAdListener(mTTAd,frameLayout);
                    startTime = System.currentTimeMillis();
                    mTTAd.render();
                }
            });
        }else {
            if(isShowGdtad_Status.equals("0")){
                if(indexName.equals("穿衣指数")){
                    refreshAd(cyzs_gdtid);
                }else if(indexName.equals("感冒指数")){
                    refreshAd(gmzs_gdtid);
                }

            }
        }

    }

    /**
     * Wires the TT ad's callbacks. A successful render swaps the ad view into frameLayout, and the
     * dislike handler removes it again. Download progress is tracked only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad,FrameLayout frameLayout) {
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
                // Clearing first keeps the frame holding exactly one ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(view);

            }
        });
        // Called with customStyle false, so the SDK's own dislike dialog is used here.
        bindDislike(ad, false,frameLayout);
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
                // Only the first progress callback changes the flag.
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
     * Converts pixels to dp, rounding to the nearest whole number by adding 0.5 before truncation.
     * For example, 1080 px at density 3.0 gives 360 + 0.5, which truncates to 360.
     */
    public static int pxF2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * With customStyle true it installs DislikeDialog built from the ad's filter words, or no
     * dislike handling at all if there are none. Otherwise it registers the SDK dislike callback.
     * In both paths a selection removes the ad from frameLayout.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle,FrameLayout frameLayout) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, words);
            // Picking a reason shows a toast with the word's name and then clears the ad.
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    ToastUtils.showShortToast(getApplicationContext(),"点击 " + filterWord.getName());
                    frameLayout.removeAllViews();

                }
            });
            // The return keeps the SDK callback below from being registered too.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(WeatherIndexActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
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
     * Loads one GDT express ad into fAd when isShowGdtad_Status is "0". Otherwise it falls back to
     * TT when TT is on.
     */
    private void refreshAd(String gdtId) {
        if(isShowGdtad_Status.equals("0")){
            TAG = "--------" + gdtId + "--------";
            // The width is given in dp with automatic height.
            int width = pxF2dp(getApplicationContext(),fAd.getWidth());
            int height = ADSize.AUTO_HEIGHT;
            // The application context is used for the ad object. Callbacks arrive asynchronously,
            // and onADLoaded puts the view into fAd.
            nativeExpressAD = new NativeExpressAD(getApplicationContext(), new ADSize(width, height), gdtId,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            LogUtils.e("AD_DEMO", String.format("onADError, error code: %d, error msg: %s",
                                    adError.getErrorCode(), adError.getErrorMsg()));
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            LogUtils.e(TAG, "onADLoaded: " + adList.size());
                            // The earlier view is destroyed before it is replaced, so at most one
                            // GDT view is kept alive.
                            if (nativeExpressADView != null) {
                                nativeExpressADView.destroy();
                            }
                            nativeExpressADView = adList.get(0);
                            // Only ads with pattern type 2 get mediaListener for video events.
                            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                                nativeExpressADView.setMediaListener(mediaListener);
                            }
                            nativeExpressADView.render();
                            // fAd is cleared before the add so it never holds two ads; a frame
                            // with no children skips the clear.
                            if (fAd != null && fAd.getChildCount() > 0) {
                                fAd.removeAllViews();
                            }
                            fAd.addView(nativeExpressADView);

                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            LogUtils.e(TAG, "onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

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
                        public void onADClosed(NativeExpressADView nativeExpressADView) {

                            LogUtils.e(TAG, "onADClosed");
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                            LogUtils.e(TAG, "onADLeftApplication");
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView adView) {

                            LogUtils.e(TAG, "onADOpenOverlay");
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                            LogUtils.e(TAG, "onADCloseOverlay");
                        }
                    });

            // Video ads autoplay only on Wi-Fi and start muted.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true)
                    .build());

            nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            // Requests a single ad, matching the single view that onADLoaded uses.
            nativeExpressAD.loadAD(1);
        }else {
            if(isShowTTad_Status.equals("0")){
                // The TT placement ID is chosen by indexName: "感冒指数" uses the gmzs ID and any
                // other name uses the cyzs ID.
                loadExpressAd(indexName.equals("感冒指数") ? gmzs_csjid : cyzs_csjid,fAd);
            }
        }


    }

    /**
     * Attached only to GDT views of pattern type 2. It only logs video lifecycle events under TAG,
     * and onVideoCached does nothing.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoLoading");

        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            LogUtils.e(TAG,"onVideoReady");

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoStart: ");

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoPause: ");

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoComplete: ");

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogUtils.e(TAG,"onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoPageOpen");

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG,"onVideoPageClose");
        }
    };
}
