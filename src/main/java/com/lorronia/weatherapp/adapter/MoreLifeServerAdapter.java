/*
 * Lists additional service entries, each row showing an icon taken from the entity's resource id
 * and the entry's name.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.LifeServerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多生活服务
 * @param <T>
 */
public class MoreLifeServerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;

    /**
     * No Context is passed in; binding needs none, because the icon is a resource id.
     */
    public MoreLifeServerAdapter(int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        // Items must be LifeServerEntity instances, or this cast throws ClassCastException.
        LifeServerEntity service = (LifeServerEntity) item;
        ImageView icon_life = mHelper.getView(R.id.icon_life);
        icon_life.setImageResource(service.getIcon());

        TextView tv_life = mHelper.getView(R.id.tv_life);
        tv_life.setText(service.getName());

    }


}
