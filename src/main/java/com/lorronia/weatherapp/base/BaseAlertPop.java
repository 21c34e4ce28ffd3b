/*
 * A popup with a title, a message, a close icon and two buttons, built from
 * layout_base_alert_pop_0. initViews looks up the views, and the public setters then fill in text
 * and attach caller listeners, so they need initViews to have run first. Only the close icon goes
 * through onClickEvent, which dismisses the popup.
 */
package com.lorronia.weatherapp.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorronia.weatherapp.R;

public class BaseAlertPop extends BasePopWindow {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private TextView mTvPopTitle;
    private ImageView mImgPopClose;
    private TextView mTvPopMessage;

    private BaseTextView mTvPopBack;
    private BaseTextView mTvPopConfirm;

    private int mType;

    private final Context mcontext;

    public BaseAlertPop(Context context) {
        super(context);
        this.mcontext =context;
    }

    @Override
    protected void initViews(View view) {
        mTvPopTitle = view.findViewById(R.id.tv_pop_title);
        mImgPopClose = view.findViewById(R.id.img_pop_close);
        mTvPopMessage = view.findViewById(R.id.tv_pop_message);
        mTvPopBack = view.findViewById(R.id.tv_pop_back);
        mTvPopConfirm = view.findViewById(R.id.tv_pop_confirm);
    }

    @Override
    protected void initListeners() {
        // Only the close icon gets the popup as its listener; the two buttons get caller listeners
        // through setCancle and setConfirm.
        mImgPopClose.setOnClickListener(this);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_base_alert_pop_0;
    }

    @Override
    protected View setLayoutView() {
        return null;
    }


    public void setTitle(String title) {
        mTvPopTitle.setText(title);
    }

    public void setHintContent(String hintContent) {
        mTvPopMessage.setText(hintContent);
    }

    public void setCancle(String content, View.OnClickListener listener) {
        mTvPopBack.setText(content);
        // This replaces any earlier listener, and nothing here dismisses the popup on this click;
        // the caller's listener must do that if it is needed.
        mTvPopBack.setOnClickListener(listener);
    }

    public void setConfirm(String content, View.OnClickListener listener) {
        mTvPopConfirm.setText(content);
        mTvPopConfirm.setOnClickListener(listener);

    }

    public void setCancleGone() {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        mTvPopBack.setVisibility(View.GONE);
    }

    @Override
    protected void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.img_pop_close:
                dismiss();
                break;

            default:
                break;
        }

    }
}
