/*
 * Shows the user's saved cities in a swipe-to-delete list built on BaseSlidingDeleteAdapter, with
 * the item_edit_city layout for every entry. The holder looks up its views once, when it is
 * created. onBindViewHolder runs the base binding, attaches a click listener to the edit icon and
 * shows the entry's address as the row text.
 */
package com.lorronia.weatherapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseSlidingDeleteAdapter;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class EditCityAdapter extends BaseSlidingDeleteAdapter<MyCityListCallback.DataBean> {
    private List<MyCityListCallback.DataBean> myCityList;

    public EditCityAdapter(List<MyCityListCallback.DataBean> myCityList) {
        super(myCityList);
        this.myCityList = myCityList;
    }

    @Override
    protected DeleteViewHolder<MyCityListCallback.DataBean> onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder<MyCityListCallback.DataBean> holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        MyCityListCallback.DataBean mMyCity = getItems().get(position);
        // A new listener is attached on every bind and replaces the one left on the recycled row.
        viewHolder.mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.mTvName.setText(mMyCity.getAddress());
    }

    @Override
    protected int getItemViewType(MyCityListCallback.DataBean dataBean, int position) {
        // The layout id is returned as the view type, so every row shares one type and one layout.
        return R.layout.item_edit_city;
    }

    class ViewHolder extends DeleteViewHolder<MyCityListCallback.DataBean> {

        private LinearLayout mItemLayout;
        private TextView mTvName;
        private ImageView mImgEdit;
        private View mViewHeader;

        ViewHolder(View view) {
            super(view);
            //加载布局
            Object tag = view.getTag();
            // A null tag marks a freshly inflated view. After ScreenAdapterTools scales it, the
            // tag is set to false so the view is not scaled again while it stays false. A tag that
            // is not a Boolean would make this cast throw.
            if (tag == null || ((Boolean) tag)) {
                //第一次运行的过程 itemView的tag为空 为空进行初始化操作，或者是tag = true时进行初始化
                ScreenAdapterTools.getInstance().loadView((ViewGroup) view);//加载itemView布局
                view.setTag(false);//更改tag状态，加快itemView加册速度
            }
            mItemLayout = view.findViewById(R.id.item_layout);
            mTvName = view.findViewById(R.id.tv_name);
            mImgEdit = view.findViewById(R.id.img_edit);
        }

        /**
         * All binding happens in onBindViewHolder, so this hook has nothing to do.
         */
        @Override
        protected void onBind(MyCityListCallback.DataBean dataBean) {


        }
    }

}
