/*
 * Shows city search results in a list, one row per result, and sets each row's text to that
 * result's path.
 */
package com.lorronia.weatherapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.SearchCityCallBcak;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public SearchResultAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.data = (ArrayList<T>) data;
    }

    private ArrayList<T> data;


    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {

        // Items must be SearchCityCallBcak.AreaListBean objects regardless of T; anything else
        // fails this cast.
        SearchCityCallBcak.AreaListBean areaListBean= (SearchCityCallBcak.AreaListBean) item;
        ((TextView) helper.getView(R.id.tv_city_name)).setText(areaListBean.getPath());
    }


}
