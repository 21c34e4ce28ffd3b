/*
 * Shows formula entries, each as its title text plus an icon whose drawable resource id is taken
 * directly from the entity.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.entity.FormulaItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FormulaSetAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;
    private int postion;

    /**
     * No Context is taken here, and convert needs none, because icons are plain resource ids.
     */
    public FormulaSetAdapter(int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
    }

    /**
     * Stores the position and returns it unchanged; no refresh of the list is triggered.
     */
    public int setItemSelect(int postion) {
        this.postion = postion;
        return postion;
    }


    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        FormulaItemEntity formula = (FormulaItemEntity) item;

        RelativeLayout rel_bg = mHelper.getView(R.id.rel_bg);
        BaseTextView tv_name = mHelper.getView(R.id.tv_name);
        ImageView img_icon = mHelper.getView(R.id.img_icon);
        tv_name.setText(formula.getTitle());
        // getIcon must return a drawable resource id, which setImageResource resolves at bind
        // time.
        img_icon.setImageResource(formula.getIcon());
    }


}
