/*
 * Shows the privacy and user-agreement consent screen and, once the user agrees, turns a one-shot
 * device location into the first saved city before opening the main screen. initDatas builds the
 * consent text with two clickable ranges and asks the ad-status presenter for entry "11". Only
 * that request's success or failure callback calls toClick, so the agree and disagree buttons do
 * nothing until the reply arrives. Agreeing runs the permission check, then startLocation, then a
 * location search by coordinates, then addMyCity, and a failure at any of these steps falls back
 * to adding a fixed default city. Both addMyCity callbacks store "isAgree" as true, open
 * MainActivity and finish.
 */
package com.lorronia.weatherapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.db.entities.MyCity;
import com.lorronia.weatherapp.entity.AdViewStatusCallback;
import com.lorronia.weatherapp.entity.AdViewStausByidCallback;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.SearchLocationEntity;
import com.lorronia.weatherapp.entity.VersionFilterEntity;
import com.lorronia.weatherapp.presenter.AdStatusPresenter;
import com.lorronia.weatherapp.presenter.AddMyCityPresenter;
import com.lorronia.weatherapp.presenter.IAddMyCityPresenter;
import com.lorronia.weatherapp.presenter.IAdstatusPresenter;
import com.lorronia.weatherapp.presenter.ISearchLocationPresenter;
import com.lorronia.weatherapp.presenter.SearchLocationPresenter;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.utils.VersionUtils;

/**
 * Acts as the callback target for three presenters: city adding, location search and ad status.
 * The two all-status callbacks are left empty.
 */
public class UserManualActivity extends BaseAppCompatActivity implements
        IAddMyCityPresenter, ISearchLocationPresenter, IAdstatusPresenter {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_save)
    ImageView imgSave;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_agreen)
    TextView tvAgreen;
    @BindView(R.id.tv_un_agreen)
    TextView tvUnAgreen;
    private AdStatusPresenter adStatusPresenter;
    private AddMyCityPresenter addMyCityPresenter;
    private CityDao cityDao;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private SearchLocationPresenter searchLocationPresenter;
    /**
     * Last successful fix, set in the location listener and read by getSearchLocationSuccess to
     * choose the city name; it stays null until a fix with error code 0 arrives.
     */
    private AMapLocation _aMapLocation;

    private final int LOCATION_PERMISSION = 108;
    private final int PHONE_STATE = 109;

    /**
     * applypermission checks and requests these together, but only the fine-location result drives
     * the flow in onRequestPermissionsResult.
     */
    String[] allpermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initDatas() {
        cityDao = new CityDao(getApplicationContext());
        String consentText = "感谢您选择晴雨助手APP!\n感谢您使用晴雨助手！我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全。在您使用晴雨助手提供的服务前，请仔细阅读《隐私政策》、《用户协议》内容，我们将严格按照前述政策，为您提供更好的服务。如您同意该隐私政策，请点击“同意\"并开始使用我们的产品及服务。\n" +
                " 如您对本政策内容有任何疑问、意见或建议，您可以通过邮箱service@app.example与我们联系。\n\n为了保证您可以正常使用晴雨助手的各项基本工具，我们将根据您使用的不同功能，可能会分别向您申请以下一项或多项权限\n";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(consentText);
        // These offsets index into consentText and must match the click spans set later; editing the
        // text before them moves the highlighted and clickable area.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 82, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on the ClickableSpan ranges reach their onClick;
        // without it the spans draw but do not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        adStatusPresenter = new AdStatusPresenter(getApplicationContext(), this);
        // The reply to this request decides the "hasLogin" preference, and its callbacks are the
        // only path that wires the agree and disagree buttons.
        adStatusPresenter.getAdstautByID("11");

        addMyCityPresenter = new AddMyCityPresenter(getApplicationContext(), this);
        searchLocationPresenter = new SearchLocationPresenter(getApplicationContext(), this);
        // The click spans cover the same ranges as the blue ForegroundColorSpans above, so the
        // visible highlight comes from those color spans.
        spannableStringBuilder.setSpan(new PrivacyClick(), 75, 81, 1);
        spannableStringBuilder.setSpan(new AgreementClick(), 82, 88, 2);
        tvContent.setText(spannableStringBuilder);
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_manual;
    }

    /**
     * Opens PrivacyActivity. The empty updateDrawState override keeps ClickableSpan from applying
     * its default link color and underline.
     */
    private class PrivacyClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(getApplicationContext(), PrivacyActivity.class));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }

    /**
     * Opens ServiceAgreementActivity for the second highlighted range, with the same empty drawing
     * override as PrivacyClick.
     */
    private class AgreementClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(getApplicationContext(), ServiceAgreementActivity.class));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }

    /**
     * Called only from the two ad-status callbacks; the null checks skip wiring a button whose
     * view was not bound.
     */
    private void toClick() {
        if (tvAgreen != null) {
            tvAgreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below API 23 permissions are granted at install time, so location starts
                    // straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        applypermission();
                    } else {
                        startLocation();
                    }
                }
            });
        }

        if (tvUnAgreen != null) {
            tvUnAgreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores "isAgree" as false and closes the screen without starting
                    // location or adding a city.
                    SPUtil.put(getApplicationContext(), "isAgree", false);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {
        // Success and failure end the same way: the user has agreed whatever happened to the city,
        // so the flow moves on to MainActivity.
        SPUtil.put(getApplicationContext(), "isAgree", true);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        if (mDialog != null) {
            dismissLoadingDialog();
        }
        finish();
    }

    @Override
    public void addCityFail(String errorMessage) {
        // Mirrors addCitySuccess, so a failed city save does not block entry to the main screen.
        SPUtil.put(getApplicationContext(), "isAgree", true);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        if (mDialog != null) {
            dismissLoadingDialog();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading dialog and the location client; the client exists only after
        // startLocation has run.
        if (mDialog != null) {
            dismissLoadingDialog();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void getSearchLocationSuccess(SearchLocationEntity searchLocationEntity) {
        // Acts only when a location fix has been stored, because the city name comes from that
        // fix.
        if (_aMapLocation != null) {
            MyCity locatedCity = new MyCity();
            locatedCity.setType(1);
            locatedCity.setCityId(searchLocationEntity.getLocation().getAreacode());//还是搜索的区域的id
            // The POI name is preferred, and an empty one falls back to the district. For example,
            // an empty POI name with district X names the city X.
            if (!TextUtils.isEmpty(_aMapLocation.getPoiName())) {
                locatedCity.setCityName(_aMapLocation.getPoiName());
            } else {
                locatedCity.setCityName(_aMapLocation.getDistrict());
            }

            // isOversea is 0 only when the search result's country equals "中国" exactly, otherwise
            // 1. The area code from the search, not from the fix, becomes the city id.
            int isOversea = searchLocationEntity.getLocation().getCountry().equals("中国") ? 0 : 1;
            addMyCityPresenter.addMyCity(searchLocationEntity.getLocation().getAreacode(),
                    locatedCity.getCityName(),
                    1, isOversea);
        }
    }

    @Override
    public void getSearchLocationFail(String errorMessage) {
        // A failed search falls back to the fixed default city with type 1 and isOversea 0, the
        // same values used by the location and permission failure paths.
        addMyCityPresenter.addMyCity("101280101", "广州",
                1, 0);
    }

    @Override
    public void getAdstatusSuccess(AdViewStausByidCallback adViewStausByidCallback) {
        boolean openVerifyCode = false;
        String versionName = VersionUtils.getVersionName(this);
        String channel = VersionUtils.getQuDao(this);
        VersionFilterEntity filterEntity = null;
        // Detail is parsed as a VersionFilterEntity only when it starts with "{"; any other text
        // leaves filterEntity null.
        if (adViewStausByidCallback.getData().getDetail() != null && adViewStausByidCallback.getData().getDetail().startsWith("{")) {
            filterEntity = new Gson().fromJson(adViewStausByidCallback.getData().getDetail(), VersionFilterEntity.class);
        }
        // Only the exact string "1" enables the check. When it is disabled, openVerifyCode stays
        // false and "hasLogin" is stored as false.
        boolean isEnable = adViewStausByidCallback.getData().getIs_enable().equals("1");
        if (isEnable) {
            if (filterEntity != null) {
                // With an enabled status and a filter, the default is true, so an empty filter
                // list stores true.
                openVerifyCode = true;

                // 每个匹配的过滤项都会覆盖之前的结果
                for (int i = 0; i < filterEntity.getVersionfilter().size(); i++) {
                    // Every matching entry overwrites the result. For example, with version name
                    // "2.1" and channel "x", entries {all: "2.0"} then {x: "2.1"} give true after
                    // the first and false after the second, so "hasLogin" ends up false.
                    if (filterEntity.getVersionfilter().get(i).getQudao().equals("all")) {
                        if (filterEntity.getVersionfilter().get(i).getVersion().contains(versionName)) {
                            openVerifyCode = false;
                        } else {
                            openVerifyCode = true;
                        }
                    } else {
                        // An entry for another channel is skipped and leaves the previous result
                        // unchanged.
                        if (!channel.equals(filterEntity.getVersionfilter().get(i).getQudao())) {
                            continue;
                        }
                        if (filterEntity.getVersionfilter().get(i).getVersion().contains(versionName)) {
                            openVerifyCode = false;
                        } else {
                            openVerifyCode = true;
                        }
                    }
                }
            } else {
                // When the status is enabled but there is no parsable filter, the check is turned
                // on for every version and channel.
                openVerifyCode = true;
            }
        }

        if (openVerifyCode) {
            SPUtil.put(getApplicationContext(), "hasLogin", true);
        } else {
            SPUtil.put(getApplicationContext(), "hasLogin", false);
        }
        toClick();
    }

    @Override
    public void getAdstatusFail(String errMessage) {
        // If the status request fails, "hasLogin" is stored as true and the buttons are still
        // wired, so the consent flow does not wait on a successful reply.
        SPUtil.put(getApplicationContext(), "hasLogin", true);
        toClick();
    }

    /**
     * Reached from the agree button, from applypermission and from a granted location permission.
     * Each call creates a new client and stores it in mlocationClient.
     */
    private void startLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 is a usable fix: it is kept for getSearchLocationSuccess, and the
                // loading dialog stays up until an addMyCity callback dismisses it. The district
                // is saved as "curLocation" before the search by longitude and latitude, passed as
                // strings.
                if (location.getErrorCode() == 0) {
                    _aMapLocation = location;
                    showLoadingDialog();
                    SPUtil.put(getApplicationContext(), "curLocation", location.getDistrict());
                    searchLocationPresenter.startSearch(location.getLongitude() + "", location.getLatitude() + "");
                } else if (location.getErrorCode() == 12) {
                    // Error code 12 takes the fallback city like any other error, but also shows a
                    // toast asking the user to turn on location in the device settings.
                    addMyCityPresenter.addMyCity("101280101", "广州",
                            1, 0);
                    ToastUtils.showShortToast(getApplicationContext(), "请在设备的设置中开启获取定位开关");
                    if (mDialog != null) {
                        dismissLoadingDialog();
                    }
                } else {
                    //定位失败
                    addMyCityPresenter.addMyCity("101280101", "广州",
                            1, 0);
                    if (mDialog != null) {
                        dismissLoadingDialog();
                    }
                }

            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // Asks for address fields, such as district and POI name, which the listener and
        // getSearchLocationSuccess read.
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 申请权限
     */
    public void applypermission() {
        // If any one of the four permissions is missing, the whole list goes to the system dialog
        // with request code 1 and the answer arrives in onRequestPermissionsResult. When all are
        // held, location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean allGranted = true;
            for (int i = 0; i < allpermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), allpermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                ActivityCompat.requestPermissions(this, allpermissions, 1);
            } else {
                startLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are checked one by one, and only ACCESS_FINE_LOCATION changes the flow: granted
        // starts location, and denied shows a toast and adds the fallback city. The other three
        // results are only logged.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.e("====权限回调=====", permissions[i] + "-=------" + grantResults[i]);
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    startLocation();
                }
            } else {
                LogUtils.e("====权限回调=====", permissions[i] + "-=------" + grantResults[i]);
                // 用户没有同意了授权
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtils.showShortToast(getApplicationContext(), "授权定位失败");
                    addMyCityPresenter.addMyCity("101280101", "广州",
                            1, 0);
                }
            }
        }
    }

    /**
     * Left empty because this screen requests a single status by id.
     */
    @Override
    public void getALLAdstatusSuccess(AdViewStatusCallback adViewStatusCallback) {

    }

    @Override
    public void getALLAdstatusFail(String errorMessage) {

    }
}
