/*
 * Binds weather alert items to a list row. The row text joins the alert type and level, and its
 * background drawable and text color come from the level code looked up through WeatherIconUtils.
 * The item count is read from the adapter's own reference to the list passed to the constructor.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.entity.AlarmsEntity;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警
 */
public class AlarmsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;

    public AlarmsAdapter(Context mcontext, int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        // The constructor requires an ArrayList; any other List implementation makes this cast
        // throw ClassCastException.
        data = (ArrayList<T>) mData;
        this.context = mcontext;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        // Items must be alert beans; T is only a formal type here, so any other element fails this
        // cast.
        AlarmsEntity.ResultBean.AlertsBean alert = (AlarmsEntity.ResultBean.AlertsBean) item;
        TextView tv_alert = mHelper.getView(R.id.tv_alert);
        // Type and level are joined with no separator, so a type "X" and level "Y" show as "XY".
        tv_alert.setText(alert.getType() + alert.getLevel());
        tv_alert.setBackground(context.getResources().getDrawable(WeatherIconUtils.getAlarmLevevByStr(context,alert.getLevelCode()).getBgColor()));
        tv_alert.setTextColor(context.getResources().getColor(WeatherIconUtils.getAlarmLevevByStr(context,alert.getLevelCode()).getTextColor()));
    }


}
