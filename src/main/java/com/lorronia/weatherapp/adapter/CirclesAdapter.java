/*
 * Draws a row of indicator dots. Only the row at the stored position is marked selected, and every
 * other row is cleared. setItemSelect only records the position, so the caller must refresh the
 * list for the change to show.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;

import java.util.ArrayList;
import java.util.List;

public class CirclesAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;
    /**
     * Defaults to 0, so the first dot is selected until setItemSelect is called.
     */
    private int postion;

    public CirclesAdapter(Context mcontext, int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        data = (ArrayList<T>) mData;
        context = mcontext;
    }

    public int setItemSelect(int postion) {
        this.postion = postion;
        return postion;
    }


    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor, which must be an ArrayList.
        return data.size();
    }

    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        LinearLayout circle = mHelper.getView(R.id.circle);
        // The row's own position is compared, so equal items each keep their own dot.
        if (postion == mHelper.getLayoutPosition()) {
            circle.setSelected(true);
        } else {
            circle.setSelected(false);
        }


    }


}
