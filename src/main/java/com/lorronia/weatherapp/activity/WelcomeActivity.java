/*
 * Runs the launch screen. On each resume it logs the device in with its id and push token. After a
 * successful login it fetches the on/off states of all ad slots, filters them by app version and
 * channel, and saves the results, the login token and the weather host to shared preferences. The
 * five-second countdown starts only once the ad states arrive or fail. When it ends, or when the
 * user taps the countdown label, the screen opens MainActivity if the stored isAgree flag is set
 * and UserManualActivity otherwise, and push messages handled through the base class are also
 * saved to preferences.
 */
package com.lorronia.weatherapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.db.CityDatabaseHelper;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.entity.LoginCallback;
import com.lorronia.weatherapp.entity.VersionFilterEntity;
import com.lorronia.weatherapp.presenter.AdStatusPresenter;
import com.lorronia.weatherapp.presenter.IAdstatusPresenter;
import com.lorronia.weatherapp.presenter.ILoginPresenter;
import com.lorronia.weatherapp.presenter.LoginPresenter;
import com.lorronia.weatherapp.utils.DeviceIdUtil;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.StatusBarCompat;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.List;

public class WelcomeActivity extends UmengNotifyClickActivity implements
        ILoginPresenter, IAdstatusPresenter {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String time = "跳过";
    /**
     * Read from the isAgree preference in initDatas; it chooses MainActivity over
     * UserManualActivity when the screen is left.
     */
    private boolean isAgree;
    private LoginPresenter loginPresenter;
    private String deviceId;
    private String deviceToken;
    private String TAG = "WelcomeActivity";
    /**
     * Notice URL saved by an earlier run under ddNotice; compared with the server's URL to decide
     * the notice's first-show flag.
     */
    private String savedNoticeUrl;

    protected void initDatas(String deviceToken) {
        // getDeviceId is called twice, once to test for null and once for the value, and a null id
        // becomes an empty string.
        deviceId = DeviceIdUtil.getDeviceId(getApplicationContext()) != null ? DeviceIdUtil.getDeviceId(getApplicationContext()) : "";
        // This rewrites only the parameter; the deviceToken field set in onResume keeps its value.
        if (deviceToken == null) {
            deviceToken = "";
        }
        LogUtils.e("=====getDeviceId=====》》》》》", deviceId);
        // On first run the key is created as false and isAgree keeps its default false, so a fresh
        // install goes to UserManualActivity.
        if (SPUtil.contains(getApplicationContext(), "isAgree")) {
            isAgree = (boolean) SPUtil.get(getApplicationContext(), "isAgree", false);
        } else {
            SPUtil.put(getApplicationContext(), "isAgree", false);
        }

        loginPresenter = new LoginPresenter(getApplication(), WelcomeActivity.this);
        // The result arrives through onLoginSuccess or onLoginFail, and the rest of the launch
        // sequence continues from those callbacks.
        loginPresenter.login(deviceId, deviceToken);
        // hasLogin is written as soon as the request is issued, before either callback has run.
        SPUtil.put(getApplicationContext(), "hasLogin", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When other activities already lie beneath this one in the task, it finishes at once and
        // skips layout, binding and the city database import.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        StatusBarCompat.transparencyBar(this);
        ButterKnife.bind(this);
        CityDatabaseHelper.importCityDB();
        savedNoticeUrl = (String) SPUtil.get(getApplicationContext(), "ddNotice", "");
        // TextUtils.isEmpty is also true for null, so a missing value becomes "" and the later
        // equals comparison never sees null.
        if (TextUtils.isEmpty(savedNoticeUrl)) {
            savedNoticeUrl = "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新token
        deviceToken = (String) SPUtil.get(getApplicationContext(), "deviceToken", "");
        // This runs on every resume, not only the first, so returning to this screen re-reads the
        // stored push token and logs in again.
        initDatas(deviceToken != null ? deviceToken : "");
    }


    /**
     * Counts down five seconds in one-second steps; it is started only from the ad status
     * callbacks, never in onCreate.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvTime != null) {
                // Shows whole seconds through integer division; for example, 3400 ms left shows
                // 3s.
                tvTime.setText("跳过" + "(" + millisUntilFinished / 1000 + "s）");
            }
        }

        @Override
        public void onFinish() {
            timer.cancel();
            //进入app页面
            if (isAgree) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), UserManualActivity.class));
            }
            WelcomeActivity.this.finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, and keeps onFinish from opening another screen after
        // this one is destroyed.
        timer.cancel();
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // Cancelling first keeps the timer's onFinish from opening the next screen a second time.
        timer.cancel();
        //点击跳过，进入app页面
        if (isAgree) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), UserManualActivity.class));
        }
        WelcomeActivity.this.finish();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        if (intent != null) {
            String msg = intent.getStringExtra("body");
            LogUtils.e("--------", msg);
            SPUtil.put(getApplicationContext(), "isWarning", true);
            SPUtil.put(getApplicationContext(), "message_body", msg);
        }
    }

    @Override
    public void onLoginSuccess(LoginCallback callback) {
        // Token, token time and weather API host are saved before the ad status request, so that
        // request runs only after a successful login.
        SPUtil.put(getApplicationContext(), "token", callback.getData().getToken());
        SPUtil.put(getApplicationContext(), "tokentime", callback.getData().getToken_time());
        //天气接口：
        SPUtil.put(getApplicationContext(), "weatherHost", callback.getData().getTianqi_api());
        adStatusPresenter = new AdStatusPresenter(getApplicationContext(), WelcomeActivity.this);
        // The result returns through getALLAdstatusSuccess or getALLAdstatusFail, and both start
        // the countdown.
        adStatusPresenter.getAllAdstauts();
    }

    @Override
    public void onLoginFail(String msg) {
        // No countdown starts here, so the screen stays until the skip tap or until the next
        // resume retries the login.
        ToastUtils.showShortToast(getApplicationContext(), "登录失败：" + msg);
        LogUtils.e(TAG, "登录失败：-------->  " + msg);
    }

    /**
     * Ids of the two ad slots this screen evaluates; entries with other ids change neither status.
     */
    private final String YLVIDEO_ADVIEW_STATE = "6";
    private final String DD_NOTICE_STATE = "17";//dd公告
    /**
     * Later list entries with the same id can overwrite a value set by earlier ones.
     */
    private String ylvideo_status = "1";//默认打开广告
    private String dd_notice_status = "0";//dd公告广告
    private AdStatusPresenter adStatusPresenter;
    /**
     * True when the server's notice URL differs from the saved one; it stays true if the list has
     * no notice entry with a URL.
     */
    private boolean notice_firstShow = true;

    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback callback) {
        final String versionName = VersionUtils.getVersionName(getApplicationContext());
        final String quDao = VersionUtils.getQuDao(getApplicationContext());
        List<AdViewStatusCallback.DataBean.ListBean> list = callback.getData().getList();
        // Stays empty unless the list has a notice entry with a non-empty URL; this is the value
        // saved under ddNotice.
        String url = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdViewStatusCallback.DataBean.ListBean bean = list.get(i);
                VersionFilterEntity versionFilterEntity = null;
                // Only a detail starting with "{" is parsed as a version filter; anything else
                // leaves the filter null, which counts as no filtering.
                if (bean.getDetail() != null && bean.getDetail().startsWith("{")) {
                    versionFilterEntity = new Gson().fromJson(bean.getDetail(), VersionFilterEntity.class);
                }

                // The notice URL is taken whether or not the entry is enabled.
                if (bean.getId().equals(DD_NOTICE_STATE) && !TextUtils.isEmpty(bean.getUrl())) {
                    url = bean.getUrl();
                    if (url.equals(savedNoticeUrl)) {
                        notice_firstShow = false;
                    } else {
                        notice_firstShow = true;
                    }
                }
                // For an enabled entry with filters, a rule whose channel is "all" and whose
                // version contains the current version name sets "0". A rule for this app's
                // channel sets "0" on a version match and "1" otherwise. Any other rule changes
                // nothing. An enabled entry with no filter sets "1", and a disabled entry sets
                // "0". For example, id 6, enabled, with one rule for channel all matching the
                // version, gives ylvideo_status "0".
                if (bean.getIs_enable().equals("1")) {
                    if (versionFilterEntity != null) {
                        // Rules are applied in list order, so a later matching rule overrides an
                        // earlier one.
                        for (int j = 0; j < versionFilterEntity.getVersionfilter().size(); j++) {
                            if (versionFilterEntity.getVersionfilter().get(j).getQudao().equals("all")) {
                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (bean.getId().equals(YLVIDEO_ADVIEW_STATE))
                                        ylvideo_status = "0";
                                    if (bean.getId().equals(DD_NOTICE_STATE))
                                        dd_notice_status = "0";
                                }
                            } else if (quDao.equals(versionFilterEntity.getVersionfilter().get(j).getQudao())) {
                                if (versionFilterEntity.getVersionfilter().get(j).getVersion().contains(versionName)) {
                                    if (bean.getId().equals(YLVIDEO_ADVIEW_STATE))
                                        ylvideo_status = "0";
                                    if (bean.getId().equals(DD_NOTICE_STATE))
                                        dd_notice_status = "0";
                                } else {
                                    if (bean.getId().equals(YLVIDEO_ADVIEW_STATE))
                                        ylvideo_status = "1";
                                    if (bean.getId().equals(DD_NOTICE_STATE))
                                        dd_notice_status = "1";

                                }
                            }

                        }
                    } else {
                        if (bean.getId().equals(YLVIDEO_ADVIEW_STATE))
                            ylvideo_status = "1";
                        if (bean.getId().equals(DD_NOTICE_STATE))
                            dd_notice_status = "1";
                    }
                } else {
                    if (bean.getId().equals(YLVIDEO_ADVIEW_STATE))
                        ylvideo_status = "0";
                    if (bean.getId().equals(DD_NOTICE_STATE))
                        dd_notice_status = "0";
                }


            }
        }

        // The URL and first-show flag are kept only when the notice slot ends at "1". Otherwise
        // both are cleared, so the next launch compares the server URL against "".
        if (dd_notice_status.equals("1")) {
            SPUtil.put(getApplicationContext(), "notice_firstShow", notice_firstShow);
            SPUtil.put(getApplicationContext(), "ddNotice", url);

        } else {
            SPUtil.put(getApplicationContext(), "notice_firstShow", false);
            SPUtil.put(getApplicationContext(), "ddNotice", "");
        }
        SPUtil.put(getApplicationContext(), "ylvideo_status", ylvideo_status);

        //进入app页面; not once the screen was left by the skip or back
        if (!isFinishing()) {
            timer.start();
        }
    }

    @Override
    public void getALLAdstatusFail(String msg) {
        ToastUtils.showShortToast(getApplicationContext(), "获取广告位失败：" + msg);
        // Without a status list, ylvideo_status falls back to "1", its field default, and the
        // countdown still starts, so the app moves on after five seconds.
        SPUtil.put(getApplicationContext(), "ylvideo_status", "1");
        //进入app页面
        if (!isFinishing()) {
            timer.start();
        }
    }

    @Override
    public void getAdstatusFail(String msg) {
    }

    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback stausByidCallback) {
    }

}
