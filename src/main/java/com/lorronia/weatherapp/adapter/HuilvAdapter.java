/*
 * Binds each row from a list of strings. Element 0 is a type key that supplies the label, the
 * English text and the icon through HuilvUtils, and element 5 supplies the shown value.
 */
package com.lorronia.weatherapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.utils.HuilvUtils;

import java.util.ArrayList;
import java.util.List;

public class HuilvAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private ArrayList<T> data;

    public HuilvAdapter(int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        // Each item must be a List<String> with at least six elements, or get(5) throws
        // IndexOutOfBoundsException.
        List<String> fields = (List<String>) item;
        TextView tv_en = mHelper.getView(R.id.tv_en);
        tv_en.setText(HuilvUtils.type_En(fields.get(0)));

        TextView tv_type = mHelper.getView(R.id.tv_type);
        tv_type.setText(fields.get(0));

        TextView tv_value = mHelper.getView(R.id.tv_value);
        // Elements 1 to 4 are not displayed; only index 5 fills the value field.
        tv_value.setText(fields.get(5));

        ImageView icon_type = mHelper.getView(R.id.icon_type);
        icon_type.setImageResource(HuilvUtils.icon_L(fields.get(0)));
    }


}
