/*
 * Builds a warning alert popup on BasePopWindow from the layout_base_alert_pop_2 resource.
 * initViews binds the title, message, close icon and two text buttons. The public setters use
 * those fields without null checks, so they must run only after initViews. Only the close icon is
 * routed through onClickEvent, where it dismisses the popup. setBackgroundAlpha fades a
 * caller-supplied view in. When the popup is dismissed it fades that view out, hides it and stores
 * false under the "isWarning" preference key.
 */
package com.lorronia.weatherapp.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BasePopWindow;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.WeatherIconUtils;

public class WarningPop extends BasePopWindow {
    private TextView mTvPopTitle;
    private ImageView mImgPopClose;
    private TextView mTvPopMessage;
    private BaseTextView mTvPopBack;
    private BaseTextView mTvPopConfirm;

    public WarningPop(Context mContext) {
        super(mContext);
        // The context is stored again in the inherited mContext field, which setLevCode and the
        // dismiss handler read.
        this.mContext = mContext;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View mPopRoot) {
        mTvPopTitle = mPopRoot.findViewById(R.id.tv_pop_title);
        mImgPopClose = mPopRoot.findViewById(R.id.img_pop_close);
        mTvPopMessage = mPopRoot.findViewById(R.id.tv_pop_message);
        mTvPopBack = mPopRoot.findViewById(R.id.tv_pop_back);
        mTvPopConfirm = mPopRoot.findViewById(R.id.tv_pop_confirm);
    }

    @Override
    protected void initListeners() {
        mImgPopClose.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_base_alert_pop_2;
    }

    /**
     * No prebuilt view is supplied; the layout comes only from setLayoutId.
     */
    @Override
    protected View setLayoutView() {
        return null;
    }

    /**
     * Only the close icon id is handled. The back and confirm buttons get their own listeners from
     * setCancle and setConfirm, so their clicks never reach here.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.img_pop_close:
                dismiss();
                break;
        }
    }


    public void setTitle(String title) {
        mTvPopTitle.setText(title);
    }

    /**
     * The level string is resolved twice, once for the title's background drawable id and once for
     * its text color id.
     */
    public void setLevCode(String levCode){
        mTvPopTitle.setBackground(mContext.getResources().getDrawable(WeatherIconUtils.getAlarmLevevByStr(mContext, levCode).getBgColor()));
        mTvPopTitle.setTextColor(mContext.getResources().getColor(WeatherIconUtils.getAlarmLevevByStr(mContext, levCode).getTextColor()));
    }

    public void setHintContent(String hint) {
        mTvPopMessage.setText(hint);
    }

    /**
     * This listener replaces any earlier one on the back button and does not dismiss the popup
     * itself.
     */
    public void setCancle(String hintCancle, View.OnClickListener onClickListener) {
        mTvPopBack.setText(hintCancle);
        mTvPopBack.setOnClickListener(onClickListener);
    }

    public void setConfirm(String hintConfirm, View.OnClickListener onClickListener) {
        mTvPopConfirm.setText(hintConfirm);
        mTvPopConfirm.setOnClickListener(onClickListener);
    }

    public void setCancleGone() {
        mTvPopBack.setVisibility(View.GONE);
    }

    /**
     * 设置外部背景色
     */
    @Override
    public void setBackgroundAlpha(final View viewFade) {
        // Alpha goes from 0.1 to 1 over 400 ms, so the faded view never starts fully transparent.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewFade, "alpha", .1f, 1f);
        fadeIn.setDuration(400);
        fadeIn.start();
        viewFade.setVisibility(View.VISIBLE);
        // Each call replaces the popup's dismiss listener, so only the view from the latest call
        // is faded out.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewFade, "alpha", 1f, .1f);
                fadeOut.setDuration(400);
                fadeOut.start();
                fadeOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Visibility becomes GONE only after the 400 ms fade-out ends, so the view
                        // stays on screen while it dims.
                        viewFade.setVisibility(View.GONE);
                        // The isWarning preference is reset only on this path, that is, after a
                        // dismiss whose fade-out reaches its end.
                        SPUtil.put(mContext, "isWarning", false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });
    }

}
