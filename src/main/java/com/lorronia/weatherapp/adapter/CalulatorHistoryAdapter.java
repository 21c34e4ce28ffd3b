/*
 * Lists saved calculator history in a swipe-to-delete list built on BaseSlidingDeleteAdapter.
 * Every item uses the item_edit_chistory layout. Each holder finds its text views once, when it is
 * created. onBindViewHolder calls the base binding first, then writes the formula and result on
 * two lines, plus the date.
 */
package com.lorronia.weatherapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseSlidingDeleteAdapter;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class CalulatorHistoryAdapter extends BaseSlidingDeleteAdapter<CalculatorHistoryEntity> {
    private List<CalculatorHistoryEntity> calculatorHistoryEntityList;

    public CalulatorHistoryAdapter(List<CalculatorHistoryEntity> calculatorHistoryEntityList) {
        super(calculatorHistoryEntityList);
        this.calculatorHistoryEntityList = calculatorHistoryEntityList;
    }

    @Override
    protected DeleteViewHolder<CalculatorHistoryEntity> onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder<CalculatorHistoryEntity> holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The entity comes from the base class's item list at the same position that the base
        // binding just used.
        CalculatorHistoryEntity mCalculatorHistory = getItems().get(position);

        // Input and result go on separate lines: "2+3 \n= 5" renders as "2+3" over "= 5".
        viewHolder.mTvName.setText(mCalculatorHistory.getInput() + " \n" + "= " + mCalculatorHistory.getResult());
        viewHolder.mTvDate.setText(mCalculatorHistory.getDate());
    }

    @Override
    protected int getItemViewType(CalculatorHistoryEntity calculatorHistoryEntity, int position) {
        // The layout id is returned as the view type, so all rows share one type and one layout.
        return R.layout.item_edit_chistory;
    }

    class ViewHolder extends DeleteViewHolder<CalculatorHistoryEntity> {

        private LinearLayout mItemLayout;
        /**
         * 公式
         */
        private TextView mTvName;
        /**
         * 日期
         */
        private TextView mTvDate;
        private View mViewHeader;

        ViewHolder(View itemView) {
            super(itemView);
            //加载布局
            Object tag = itemView.getTag();
            // A null tag marks a freshly inflated view. After ScreenAdapterTools scales it, the
            // tag is set to false so the view is not scaled again while the tag stays false. A tag
            // that is not a Boolean would make this cast throw.
            if (tag == null || ((Boolean) tag)) {
                //第一次运行的过程 itemView的tag为空 为空进行初始化操作，或者是tag = true时进行初始化
                ScreenAdapterTools.getInstance().loadView((ViewGroup) itemView);//加载itemView布局
                itemView.setTag(false);//更改tag状态，加快itemView加册速度
            }
            mItemLayout = itemView.findViewById(R.id.item_layout);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvDate = itemView.findViewById(R.id.tv_date);
        }

        /**
         * Binding is done in onBindViewHolder, so this hook has nothing to do.
         */
        @Override
        protected void onBind(CalculatorHistoryEntity mCalculatorHistory) {


        }
    }

}
