/*
 * Supplies one header cell per DateForBarEntity to a RecyclerView. Each inflated item_date_title
 * view shows the weekday and a month/day label. The list is held by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package com.lorronia.weatherapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.DateForBarEntity;

import java.util.List;

/**
 * 15天日期标题栏：星期和月/日
 */
public class Title15dateAdapter extends RecyclerView.Adapter<Title15dateAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports no items.
     */
    private List<DateForBarEntity> dateList;

    public Title15dateAdapter(List<DateForBarEntity> dateList) {
        this.dateList = dateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DateForBarEntity date = dateList.get(position);
        holder.tvWeek.setText(date.getWeek());
        // The values are joined as the entity returns them, with no padding. For example, month 3
        // and day 15 give "3/15".
        holder.tvDate.setText(date.getMonth() + "/" + date.getDay());
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id. Ids only matter when stable ids are turned on, and this
        // class never turns them on.
        return position;
    }

    @Override
    public int getItemCount() {
        return dateList == null ? 0 : dateList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWeek;
        TextView tvDate;

        /**
         * Both views are looked up once per holder, so binding does not search the view tree each
         * time.
         */
        ViewHolder(View view) {
            super(view);
            tvWeek = view.findViewById(R.id.tv_title_week);
            tvDate = view.findViewById(R.id.tv_title_date);
        }
    }
}
