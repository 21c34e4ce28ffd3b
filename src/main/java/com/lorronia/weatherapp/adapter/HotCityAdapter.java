/*
 * Shows popular cities as tiles, marking a tile selected when the city's isadd flag equals 1.
 */
package com.lorronia.weatherapp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.HotCityEntity;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private ArrayList<T> data;

    public HotCityAdapter(int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        HotCityEntity.DataBean hotCity = (HotCityEntity.DataBean) item;

        RelativeLayout rel_bg = mHelper.getView(R.id.rel_hot_city);
        TextView tv = mHelper.getView(R.id.tv_city);

        tv.setText(hotCity.getName());
        // Only the exact value 1 selects the tile; any other value clears the state, which also
        // resets recycled tiles.
        if (hotCity.getIsadd() == 1) {
            rel_bg.setSelected(true);
        } else {
            rel_bg.setSelected(false);
        }
    }




}
