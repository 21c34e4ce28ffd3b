/*
 * Serves city search and the hot-city list from the local CityDao to an ICityModel listener.
 * Search runs the keyword query and wraps each City with a readable place path; a blank keyword
 * gives an empty success. Hot cities first fetch the user's city list through a MyCityModel that
 * calls back into this object. Either of those callbacks then builds the hot list, flagging cities
 * the user has already added.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.db.entities.City;
import com.lorronia.weatherapp.db.entities.HotCity;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.HotCityEntity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 城市搜索与热门城市：查询本地城市库，热门城市的已添加状态取自我的城市列表
 */
public class CityModel extends BaseModel implements IMyCityModel {

    private ICityModel iCityModel;
    /**
     * Created from the constructor's context and used both for searches and for the hot list.
     */
    private CityDao cityDao;

    public CityModel(Context context, ICityModel iCityModel) {
        super(context);
        this.iCityModel = iCityModel;
        cityDao = new CityDao(context);
    }

    /**
     * 按名称搜索城市，空白关键字返回空列表
     */
    public void getCityList(String cityName) {
        List<SearchCityCallBcak.AreaListBean> areaList = new ArrayList<>();
        // isEmpty covers null and "", and the trim check makes an all-space keyword skip the query
        // as well.
        if (!TextUtils.isEmpty(cityName) && cityName.trim().length() > 0) {
            List<City> cities = cityDao.queryCityListByKeyword(cityName.trim());
            // A null result from the DAO is the only failure here; an empty list is a success with
            // no entries.
            if (cities == null) {
                iCityModel.getCityListFail("搜索城市失败");
                return;
            }
            for (City city : cities) {
                areaList.add(new SearchCityCallBcak.AreaListBean(city.getId(), city.getCityZh(), city.getCountryZh(), getPath(city)));
            }
        }
        SearchCityCallBcak callBcak = new SearchCityCallBcak();
        callBcak.setAreaList(areaList);
        iCityModel.getCityListSuccess(callBcak);
    }

    // 国家/省份/上级城市/城市，相邻重名只留一个
    private static String getPath(City city) {
        // Example: country 中国, province 广东, leader 广州, city 广州 gives "中国/广东/广州". Empty names are
        // skipped, and only a name equal to the last appended one is dropped, so repeats that are
        // not adjacent stay.
        StringBuilder path = new StringBuilder();
        String last = null;
        for (String name : new String[]{city.getCountryZh(), city.getProvinceZh(), city.getLeaderZh(), city.getCityZh()}) {
            if (!TextUtils.isEmpty(name) && !name.equals(last)) {
                path.append(path.length() > 0 ? "/" : "").append(name);
                last = name;
            }
        }
        return path.toString();
    }

    /**
     * 热门城市，先取我的城市列表以标记已添加的城市
     */
    public void getHotCityList() {
        // This object is the callback, so the hot list is built in getMyCityListSuccess or
        // getMyCityListFail below.
        new MyCityModel(mActivity, this).getMyCityList();
    }

    private void hotCityList(List<MyCityListCallback.DataBean> myCities) {
        List<HotCity> hotCities = cityDao.queryAllHotCity();
        if (hotCities == null) {
            iCityModel.getHotCityListFail("获取热门城市失败");
            return;
        }
        // Holds the user's city ids for lookup. With no list it stays empty, and every hot city is
        // marked 0.
        Set<String> added = new HashSet<>();
        if (myCities != null) {
            for (MyCityListCallback.DataBean city : myCities) {
                added.add(city.getCityid());
            }
        }
        List<HotCityEntity.DataBean> data = new ArrayList<>();
        for (HotCity city : hotCities) {
            // The last argument is 1 when the hot city's id is in the user's list, else 0.
            data.add(new HotCityEntity.DataBean(city.getCityId(), city.getName(), city.getIsbig(), added.contains(city.getCityId()) ? 1 : 0));
        }
        HotCityEntity hotCityEntity = new HotCityEntity();
        hotCityEntity.setData(data);
        iCityModel.getHotCityListSuccess(hotCityEntity);
    }

    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
        // getData() may be null, which hotCityList treats the same as a failed fetch.
        hotCityList(myCityListCallback.getData());
    }

    /**
     * 我的城市列表取不到时，热门城市照常显示，均为未添加
     */
    @Override
    public void getMyCityListFail(String error_msg) {
        hotCityList(null);
    }

    /**
     * Only the list is requested from MyCityModel here, so delete and add results are ignored.
     */
    @Override
    public void delCitySuccess(DelCityCallback delCityCallback) {
    }

    @Override
    public void delCityFail(String msg) {
    }

    @Override
    public void addCitySuccess(AddCityCallback addCityCallback) {
    }

    @Override
    public void addCityFail(String msg) {
    }
}
