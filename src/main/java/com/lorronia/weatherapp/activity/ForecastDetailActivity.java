/*
 * Shows a day-by-day forecast as swipeable pages, with one tab per day, opening on a chosen day.
 * initDatas reads the city name, a start index and four serialized result objects from the
 * launching intent. It then builds two parallel lists, tab titles and fragment parameters, with
 * one entry per daily forecast. A state-saving pager adapter creates a ForecastDetailFragment for
 * each page from those parameters, and the tab bar takes its labels from the adapter's page
 * titles. Nothing is fetched here; all data comes from the intent.
 */
package com.lorronia.weatherapp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.entity.AqiDailyEntity;
import com.lorronia.weatherapp.entity.FdetailParams;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.IndexsEntity;
import com.lorronia.weatherapp.entity.SunrisesEntity;
import com.lorronia.weatherapp.entity.TabDataEntity;
import com.lorronia.weatherapp.fragment.ForecastDetailFragment;
import com.lorronia.weatherapp.presenter.TodayWeatherPresenter;
import com.lorronia.weatherapp.utils.SimpleCalendar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ForecastDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tabbar)
    TabLayout tabbar;
    @BindView(R.id.vp_weather)
    ViewPager vpWeather;
    //当前位置
    private int curPosition =0;
    private List<Forecast15Entity.ResultBean.DailyFcstsBean> forecast15BeanList=new ArrayList<>();
    private TodayWeatherPresenter todayWeatherPresenter;
    private FragmentStatePagerAdapter fragmentStatePagerAdapter;
    private Forecast15Entity.ResultBean forecast15Entity;
    private SunrisesEntity.ResultBean sunRisesEnity;
    private IndexsEntity.ResultBean indexsEntity;
    private AqiDailyEntity.ResultBean aqiDailyEntity;
    private String myCity="";//定位的当前城市地址
    private List<TabDataEntity> tabDataEntities = new ArrayList<>();



    @Override
    protected int setLayoutId() {
        return R.layout.activity_forecast_detail;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

        myCity=getIntent().getStringExtra("myCity");
        // The extra key is all lowercase; if it is absent, the first day (index 0) is shown.
        curPosition=getIntent().getIntExtra("curposition",0);
        // A missing extra yields null. A null forecast15Entity skips all pager setup, while the
        // other three objects are passed on to every page unchecked.
        forecast15Entity = (Forecast15Entity.ResultBean)getIntent().getSerializableExtra("forecast15days");
        aqiDailyEntity = (AqiDailyEntity.ResultBean)getIntent().getSerializableExtra("aqi15days");
        sunRisesEnity=(SunrisesEntity.ResultBean)getIntent().getSerializableExtra("sun15days");
        indexsEntity=(IndexsEntity.ResultBean)getIntent().getSerializableExtra("indexs15days");
        if (myCity!=null){
            tvTitle.setText(myCity);
        }
        if (forecast15Entity!=null){

            // Index i becomes both the page position and the day index in FdetailParams, so titles
            // and fdetailParamsList stay aligned position by position.
            for (int i=0;i<forecast15Entity.getDaily_fcsts().size();i++){
                SimpleCalendar.Element element = null;
                try {
                    // Parses the day's date with the yyyy-MM-dd pattern, so the label can use its
                    // month and day parts.
                    element = SimpleCalendar.getCalendarDetail(forecast15Entity.getDaily_fcsts().get(i).getDate(), "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The first two days get fixed labels for "today" and "tomorrow", and later days
                // use their week field. Each label continues with a newline and month.day, so a
                // third day with week W gives "W", a newline, then month.day.
                if (i==0){
                    titles.add("今天"+"\n"+element.getsMonth()+"."+ element.getsDay());
                }else if (i==1){
                    titles.add("明天"+"\n"+element.getsMonth()+"."+ element.getsDay());
                }else {
                    titles.add(forecast15Entity.getDaily_fcsts().get(i).getWeek()+"\n"+element.getsMonth()+"."+ element.getsDay());
                }
                // Every entry shares the same four result objects; only the index i differs from
                // one entry to the next.
                fdetailParamsList.add(new FdetailParams(i, forecast15Entity,sunRisesEnity,indexsEntity,aqiDailyEntity));
            }
            // Pages are built on demand in getItem from the entry at that position, and off-screen
            // pages may be destroyed and later rebuilt from the same entry with their saved state.
            fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return ForecastDetailFragment.newInstance(fdetailParamsList.get(position));
                }

                @Override
                public int getCount() {
                    return fdetailParamsList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            };
            vpWeather.setAdapter(fragmentStatePagerAdapter);
            // The tabs are built from the adapter's count and page titles, so this call has to
            // follow setAdapter.
            tabbar.setupWithViewPager(vpWeather);
            // curPosition must be below the number of days, since it selects both the starting tab
            // and the starting page.
            tabbar.getTabAt(curPosition).select();
            vpWeather.setCurrentItem(curPosition);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

    }


    @OnClick(R.id.icon_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * These are instance fields, initialized when the activity is constructed, so they are ready
     * before initDatas runs even though they are declared last.
     */
    private List<FdetailParams> fdetailParamsList = new ArrayList<>();
    private List<String> titles =new ArrayList<>();
}
