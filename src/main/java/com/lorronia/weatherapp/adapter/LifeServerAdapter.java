package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.IndexsEntity;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Life index grid whose last cell is an ad slot.
 */
public class LifeServerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;
    /**
     * Only "1" shows the ad. A null value throws NullPointerException at the check in convert.
     */
    private String adviewStatus;// 广告开关

    public LifeServerAdapter(Context mcontext, int layoutResId, List<T> mData, String adviewStatus) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
        this.context = mcontext;
        this.adviewStatus = adviewStatus;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        IndexsEntity.ResultBean.IndexesBean.DetailsBean detailsBean = (IndexsEntity.ResultBean.IndexesBean.DetailsBean) item;
        ImageView icon_life = mHelper.getView(R.id.icon_life);
        TextView tv_life1 = mHelper.getView(R.id.tv_life1);
        TextView tv_life2 = mHelper.getView(R.id.tv_life2);

        // The last position is the ad cell when the fragment appended it (named 游戏试玩). Its
        // detail field is loaded by Glide as the image source, and its brief and name are shown as
        // text.
        if (data.indexOf(item) == data.size() - 1 && "游戏试玩".equals(detailsBean.getName())) {
            // 广告
            if (adviewStatus.equals("1")) {
                tv_life1.setVisibility(View.VISIBLE);
                tv_life2.setVisibility(View.VISIBLE);
                icon_life.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(detailsBean.getDetail())
                        .into(icon_life);
                tv_life1.setText(detailsBean.getBrief());
                tv_life2.setText(detailsBean.getName());
            } else {
                // With the ad off, the cell's views are hidden but the cell still takes its place
                // in the grid.
                tv_life1.setVisibility(View.GONE);
                tv_life2.setVisibility(View.GONE);
                icon_life.setVisibility(View.GONE);
            }


        } else {
            // Ordinary cells map the index name to a bundled icon; a reused ad cell is shown again.
            tv_life1.setVisibility(View.VISIBLE);
            tv_life2.setVisibility(View.VISIBLE);
            icon_life.setVisibility(View.VISIBLE);
            icon_life.setImageResource(WeatherIconUtils.icon_Life(detailsBean.getName()));
            tv_life1.setText(detailsBean.getBrief());
            tv_life2.setText(detailsBean.getName());
        }
    }


}
