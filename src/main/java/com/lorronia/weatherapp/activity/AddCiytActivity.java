/*
 * Lets the user choose a city to add from four sources: a grid of domestic hot cities, a grid of
 * international hot cities, a live search list, or the device's current location. CityPresenter
 * supplies the hot cities, which are split by their isbig value into two lists behind two
 * HotCityAdapter instances. Each change in the search box swaps the hot-city panels for the search
 * list and sends the text to CityPresenter, whose results refill the search adapter. If location
 * permission is held, the AMap client takes one fix and passes its coordinates to
 * SearchLocationPresenter, which resolves an area code that fills locationCity. Any pick records
 * curCityId and calls AddMyCityPresenter.addMyCity; on success the id is returned to the caller
 * and stored, and the activity finishes.
 */
package com.lorronia.weatherapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.HotCityAdapter;
import com.lorronia.weatherapp.adapter.SearchResultAdapter;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.db.entities.MyCity;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.HotCityEntity;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;
import com.lorronia.weatherapp.entity.SearchLocationEntity;
import com.lorronia.weatherapp.presenter.AddMyCityPresenter;
import com.lorronia.weatherapp.presenter.CityPresenter;
import com.lorronia.weatherapp.presenter.IAddMyCityPresenter;
import com.lorronia.weatherapp.presenter.ICityPresenter;
import com.lorronia.weatherapp.presenter.ISearchLocationPresenter;
import com.lorronia.weatherapp.presenter.SearchLocationPresenter;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter callback interfaces so the three presenters report straight back to
 * this activity, and implements TextWatcher so it can watch the search box.
 */
public class AddCiytActivity extends BaseAppCompatActivity implements ISearchLocationPresenter, ICityPresenter, BaseQuickAdapter.OnItemChildClickListener, TextWatcher, IAddMyCityPresenter {

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_hot_city)
    RecyclerView rvHotCity;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.rel_hot_city)
    RelativeLayout relHotCity;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.lin_location)
    LinearLayout linLocation;
    @BindView(R.id.tv_gjhot)
    TextView tvGjhot;
    @BindView(R.id.rv_gjhot_city)
    RecyclerView rvGjhotCity;
    @BindView(R.id.rel_gjhot_city)
    RelativeLayout relGjhotCity;
    /**
     * Adapter over hotcityList for domestic hot cities; gjhotCityAdapter uses the same class over
     * gjhotcityList for international ones.
     */
    private HotCityAdapter hotCityAdapter;

    private HotCityAdapter gjhotCityAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * The adapters are built over these list instances, so callbacks clear and refill them in
     * place and then notify the adapters, rather than assigning new lists.
     */
    private List<HotCityEntity.DataBean> hotcityList = new ArrayList<>();

    private CityDao cityDao;

    private CityPresenter cityPresenter;
    private List<HotCityEntity.DataBean> gjhotcityList = new ArrayList<>();
    private List<SearchCityCallBcak.AreaListBean> city_resultList = new ArrayList<>();

    /**
     * Tags set on the recycler views in initAdapter; both hot-city grids get RV_HOT.
     */
    private static final int RV_HOT = 1;
    private static final int RV_SEARCH = 2;

    private SearchLocationPresenter searchLocationPresenter;

    /**
     * Request code passed to callPermission and matched in onRequestPermissionsResult.
     */
    private final int LOCATION_PERMISSION = 108;
    /**
     * Stays null until a fix has been resolved to an area code, and is reset at each
     * startLocation, so a tap on the location row does nothing before resolution.
     */
    private MyCity locationCity;
    /**
     * Last successful fix; getSearchLocationSuccess reads its POI name or district for display.
     */
    private AMapLocation _aMapLocation;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private AddMyCityPresenter addMyCityPresenter;
    private int curStatus = 0;//0-普通   1-定位添加
    /**
     * Id of the city being added. It is set just before each addMyCity call and read back in
     * addCitySuccess, so a second pick made before the first reply overwrites it.
     */
    private String curCityId;
    /**
     * Set from the resolved country in getSearchLocationSuccess and passed as the last addMyCity
     * argument for location adds.
     */
    private int location_isBig = 0;//0-国内   1-国际

    /**
     * Registers with the default EventBus so receiveEvent can receive String events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        EventBus.getDefault().register(this);
    }


    /**
     * Releases the location client if startLocation created one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_city;
    }

    /**
     * Creates the add and location-search presenters, which report to this activity. It then gives
     * both hot-city lists a 3-column grid and the search results a vertical list, with nested
     * scrolling turned off on all three.
     */
    @Override
    protected void initViews() {
        addMyCityPresenter=new AddMyCityPresenter(getApplicationContext(),this);
        searchLocationPresenter = new SearchLocationPresenter(getApplicationContext(), this);
        rvHotCity.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rvHotCity.setLayoutManager(gridLayoutManager);

        rvGjhotCity.setNestedScrollingEnabled(false);
        GridLayoutManager overseasGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rvGjhotCity.setLayoutManager(overseasGridLayoutManager);

        rvSearchResult.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchResult.setLayoutManager(linearLayoutManager);

    }

    /**
     * When callPermission returns true, location starts at once; otherwise a toast is shown, and a
     * later grant reaching onRequestPermissionsResult starts it.
     */
    @Override
    protected void initDatas() {
        if (callPermission(LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            showToast("获取定位权限失败");
        }
        cityDao = new CityDao(getApplicationContext());
        initAdapter();

        cityPresenter = new CityPresenter(getApplicationContext(), this);
        cityPresenter.getHotCityList();

        // Added only after cityPresenter exists, because every text change calls
        // cityPresenter.getCityList.
        etSearch.addTextChangedListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Back closes the activity without setting a result. The location row adds locationCity with
     * type 1 and location_isBig, but only once locationCity has been built.
     */
    @OnClick({R.id.icon_back, R.id.lin_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.lin_location:
                if (locationCity != null) {
                    curCityId=locationCity.getCityId();
                    addMyCityPresenter=new AddMyCityPresenter(getApplicationContext(),this);
                    curStatus=1;
                    addMyCityPresenter.addMyCity(curCityId,locationCity.getCityName(),1,location_isBig);
                }
                break;
        }
    }

    /**
     * Builds each adapter only once, guarded by null checks. Each is bound to its RecyclerView
     * with an empty view, and item taps are wired to addMyCity. Taps read the row from the backing
     * list by position, so each list must hold exactly what its adapter shows.
     */
    private void initAdapter() {
        if (hotCityAdapter == null) {
            hotCityAdapter = new HotCityAdapter(R.layout.item_hot_city, hotcityList);
            hotCityAdapter.bindToRecyclerView(rvHotCity);
            hotCityAdapter.setEmptyView(R.layout.layout_empty_view_airportsend);
            hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is converted to a string for both curCityId and the call. Type 0
                    // marks a list pick, and the final 0 marks the city as domestic.
                    curCityId=hotcityList.get(position).getCity_id()+"";
                    curStatus=0;
                    addMyCityPresenter.addMyCity(hotcityList.get(position).getCity_id()+"",hotcityList.get(position).getName(),0,0);
                }
            });

            hotCityAdapter.setOnItemChildClickListener(this);
            rvHotCity.setTag(RV_HOT);
            rvHotCity.setAdapter(hotCityAdapter);
        }
        if (gjhotCityAdapter == null) {
            gjhotCityAdapter = new HotCityAdapter(R.layout.item_hot_city, gjhotcityList);
            gjhotCityAdapter.bindToRecyclerView(rvGjhotCity);
            gjhotCityAdapter.setEmptyView(R.layout.layout_empty_view_airportsend);
            gjhotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    curCityId=gjhotcityList.get(position).getCity_id()+"";
                    curStatus=0;
                    // Same as the domestic grid, except the final argument is 1 for international
                    // cities.
                    addMyCityPresenter.addMyCity(gjhotcityList.get(position).getCity_id()+"",gjhotcityList.get(position).getName(),0,1);
                }
            });

            gjhotCityAdapter.setOnItemChildClickListener(this);
            rvGjhotCity.setTag(RV_HOT);
            rvGjhotCity.setAdapter(gjhotCityAdapter);
        }

        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(R.layout.item_city_result, city_resultList);
            searchResultAdapter.bindToRecyclerView(rvSearchResult);
            searchResultAdapter.setEmptyView(R.layout.layout_empty_search);
            searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    curCityId=city_resultList.get(position).getAreacode()+"";
                    curStatus=0;
                    // A result counts as domestic (0) only when its country equals "中国" exactly;
                    // any other country gives 1. getCountry must return non-null here, since
                    // equals is called on it.
                    int isBig=city_resultList.get(position).getCountry().equals("中国")?0:1;
                    addMyCityPresenter.addMyCity(city_resultList.get(position).getAreacode()+"",city_resultList.get(position).getName(),0,isBig);
                }
            });
            searchResultAdapter.setOnItemChildClickListener(this);
            rvSearchResult.setTag(RV_SEARCH);
            rvSearchResult.setAdapter(searchResultAdapter);
        }


    }

    /**
     * Replaces the search results with the callback's area list. A null list leaves the results
     * empty, so the adapter shows its empty-search view.
     */
    @Override
    public void getCityListSuccess(SearchCityCallBcak callback) {
        LogUtils.e("-----搜索城市-----", callback.toString());
        city_resultList.clear();
        if (callback.getAreaList() != null) {
            city_resultList.addAll(callback.getAreaList());
        }
        searchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCityListFail(String msg) {
        ToastUtils.showLongToast(getApplicationContext(), msg);
    }

    /**
     * Sorts the returned cities by isbig: the string "1" goes to the international grid and any
     * other value to the domestic grid, keeping server order within each. For example, isbig
     * values "0", "1", "0" give two domestic cities and one international. Both lists are cleared
     * first, so a repeated call does not duplicate entries. getData and every isbig must be
     * non-null.
     */
    @Override
    public void getHotCityListSuccess(HotCityEntity hotCityEntity) {
        hotcityList.clear();
        gjhotcityList.clear();
        List<HotCityEntity.DataBean> domesticCity = new ArrayList<>();
        List<HotCityEntity.DataBean> overseasCity = new ArrayList<>();
        for (int i = 0; i < hotCityEntity.getData().size(); i++) {
            if (hotCityEntity.getData().get(i).getIsbig().equals("1")) {
//                国际
                overseasCity.add(hotCityEntity.getData().get(i));
            } else {
//                国内
                domesticCity.add(hotCityEntity.getData().get(i));
            }
        }
        hotcityList.addAll(domesticCity);
        gjhotcityList.addAll(overseasCity);
        hotCityAdapter.notifyDataSetChanged();
        gjhotCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotCityListFail(String msg) {
        LogUtils.e("---热门城市获取失败-----", msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any non-empty text hides the location row and both hot-city panels and shows the search
     * list; an empty box reverses this. The search request is sent on every change, including when
     * the text becomes empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            rvSearchResult.setVisibility(View.VISIBLE);
            relHotCity.setVisibility(View.GONE);
            linLocation.setVisibility(View.GONE);
            relGjhotCity.setVisibility(View.GONE);
        } else {
            rvSearchResult.setVisibility(View.GONE);
            relHotCity.setVisibility(View.VISIBLE);
            linLocation.setVisibility(View.VISIBLE);
            relGjhotCity.setVisibility(View.VISIBLE);
        }
        cityPresenter.getCityList(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Asks for a single high-accuracy fix with address data. A successful fix (error code 0)
     * stores its district under "curLocation" in shared preferences and sends its coordinates
     * onward. Any other code shows the failure text, and code 12 gets its own toast.
     */
    private void startLocation() {
        locationCity = null;
        // The dialog is dismissed on a failed fix, or in getSearchLocationSuccess or
        // getSearchLocationFail after a successful fix has been passed on to the location search.
        showLoadingDialog("定位中");
        //初始化定位
        mlocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    _aMapLocation = aMapLocation;
                    SPUtil.put(getApplicationContext(), "curLocation", aMapLocation.getDistrict());
                    // Longitude is passed first, then latitude, each converted to a string.
                    searchLocationPresenter.startSearch(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
                } else if (aMapLocation.getErrorCode() == 12) {
                    dismissLoadingDialog();
                    tvLocationCity.setText("定位失败");
                    ToastUtils.showShortToast(getApplicationContext(), "请在设备的设置中开启获取定位开关");
                } else {
                    dismissLoadingDialog();
                    tvLocationCity.setText("定位失败");
                    ToastUtils.showShortToast(getApplicationContext(), "获取定位失败");
                }
            }
        });

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With setOnceLocation the client stops after one result, so the listener fires once per
        // startLocation.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }


    /**
     * Location starts only when the first result for LOCATION_PERMISSION is granted. An empty
     * results array, which Android delivers when the request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case LOCATION_PERMISSION:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShortToast(this, "拒绝获取用户位置，可能影响部分功能的正常使用");
                    } else {
                        startLocation();
                    }
                }
                break;
            default:
                break;

        }

    }


    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    public void addCitySuccess(AddCityCallback callback) {
        // The caller receives the added id under "curCity_code". The same id is also stored as
        // "curCityid" in shared preferences, the key every reader uses.
        Intent intent=new Intent();
        intent.putExtra("curCity_code",curCityId+"");
        this.setResult(RESULT_OK,intent);

        SPUtil.put(getApplicationContext(),"curCityid",curCityId+"");

        finish();
    }

    @Override
    public void addCityFail(String msg) {
        ToastUtils.showShortToast(getApplicationContext(),msg);

    }


    /**
     * Main-thread EventBus subscriber for String events; it takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String msg) {

    }

    /**
     * Builds locationCity with type 1 and the resolved area code as its id, but only if a fix was
     * stored. The display name is the fix's POI name when that is non-empty, and otherwise its
     * district. The null checks on tvLocationCity cover a callback that arrives after unbind has
     * cleared the view fields.
     */
    @Override
    public void getSearchLocationSuccess(SearchLocationEntity searchLocationEntity) {
        if (_aMapLocation != null) {
             locationCity = new MyCity();
            locationCity.setType(1);
             locationCity.setCityId(searchLocationEntity.getLocation().getAreacode());
            if (!TextUtils.isEmpty(_aMapLocation.getPoiName())) {
                if (tvLocationCity != null) {
                    tvLocationCity.setText(_aMapLocation.getPoiName());
                }
                locationCity.setCityName(_aMapLocation.getPoiName());
            } else {
                if (tvLocationCity != null) {
                    tvLocationCity.setText(_aMapLocation.getDistrict());
                }
                locationCity.setCityName(_aMapLocation.getDistrict());
            }

            // Only a country exactly equal to "中国" is treated as domestic.
            if (searchLocationEntity.getLocation().getCountry().equals("中国")) {
               location_isBig=0;
            } else {
                location_isBig=1;
            }


        }
        // The loading dialog opened in startLocation is closed here whether or not a fix was
        // stored.
        if (mDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * On failure the row shows the failure text and locationCity stays null, so tapping the row
     * adds nothing.
     */
    @Override
    public void getSearchLocationFail(String msg) {
        if (tvLocationCity != null) {
            tvLocationCity.setText("定位失败");

        }
        if (mDialog != null) {
            dismissLoadingDialog();
        }
    }

}
