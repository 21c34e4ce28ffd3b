/*
 * Lists history events, each row showing a shortened date and the event title.
 */
package com.lorronia.weatherapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.HistoryTodayEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryEventsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private ArrayList<T> data;

    public HistoryEventsAdapter(int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        HistoryTodayEntity.ResultBean event = (HistoryTodayEntity.ResultBean) item;

        TextView tv_event_time = mHelper.getView(R.id.tv_event_time);
        TextView tv_event_content = mHelper.getView(R.id.tv_event_content);
        // Keeps the text before the first 年, so "X年Y" shows "X". A date with no 年 is shown whole,
        // because split then returns the entire string.
        tv_event_time.setText(event.getDate().split("年")[0]);
        tv_event_content.setText(event.getTitle());
    }

}
