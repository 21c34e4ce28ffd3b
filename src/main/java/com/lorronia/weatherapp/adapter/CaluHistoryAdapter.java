/*
 * Shows calculator history entries as "input = result" text and styles the last entry in the list
 * apart from the earlier ones. The last row gets one color resource and larger sizes, and every
 * other row gets another color resource and smaller sizes. Within each group the font shrinks as
 * the text gets longer. Sizes are converted from dp to pixels by the local helper and then applied
 * in pixel units.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CaluHistoryAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private ArrayList<T> data;
    private int postion;

    public CaluHistoryAdapter(Context mcontext, int layoutResId, List<T> mData) {
        super(layoutResId, mData);
        context = mcontext;
        data = (ArrayList<T>) mData;
    }

    /**
     * Records the position and returns the same value; no refresh of the list is triggered.
     */
    public int setItemSelect(int postion) {
        this.postion = postion;
        return postion;
    }


    @Override
    protected void convert(BaseViewHolder mHelper, T item) {
        CalculatorHistoryEntity history = (CalculatorHistoryEntity) item;

        BaseTextView tv_history = mHelper.getView(R.id.tv_history);
        String historyText = history.getInput()+" = "+ history.getResult();
        tv_history.setText(historyText);
        // indexOf returns the first equal element, so an earlier entry equal to the last one is
        // also styled as the newest.
        if (data.indexOf(item) == data.size() - 1) {
            tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(12f));
            tv_history.setTextColor(context.getResources().getColor(R.color.color_9B918A));
            // Example: "12+3 = 15" has 9 characters and falls to the last branch; a 10-character
            // text lands there too, because the middle branch needs more than 10.
            if(historyText.length()>=20){
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(6f));
            }else if(historyText.length()<20&&historyText.length()>10){
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10f));
            }else{
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15f));
            }
        } else {
            tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10f));
            tv_history.setTextColor(context.getResources().getColor(R.color.gray_bg_eeeeee));
            if(historyText.length()>=20){
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(6f));
            }else if(historyText.length()<20&&historyText.length()>10){
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(8f));
            }else{
                tv_history.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10f));
            }
        }


    }


    /**
     * Multiplies by screen density and adds 0.5 before the int cast, which rounds to nearest; for
     * example, 12dp at density 2.75 gives 33.5, which is truncated to 33.
     */
    private int dp2px(float dpVal ){
        return (int) (dpVal*context.getResources().getDisplayMetrics().density+0.5f);
    }

}
