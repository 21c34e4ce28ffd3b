package com.lorronia.weatherapp.base;

import android.animation.ObjectAnimator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base popup. The constructor builds the content view (setLayoutView, or else setLayoutId) and
 * runs initViews, initListeners and initData, so setters can be called right after new.
 * Clicks on views given this as listener go to onClickEvent.
 */
public abstract class BasePopWindow extends PopupWindow implements View.OnClickListener {

    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        this.mContext = context;
        View view = setLayoutView();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(setLayoutId(), null, false);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        initViews(view);
        initListeners();
        initData();
    }

    protected abstract void initViews(View view);

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract int setLayoutId();

    protected abstract View setLayoutView();

    protected abstract void onClickEvent(View view);

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    /**
     * Fades the dim view in while the popup shows; on dismiss it fades out and is hidden.
     * This replaces any dismiss listener set earlier.
     */
    public void setBackgroundAlpha(final View viewFade) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewFade, "alpha", .1f, 1f);
        fadeIn.setDuration(400);
        fadeIn.start();
        viewFade.setVisibility(View.VISIBLE);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewFade, "alpha", 1f, .1f);
                fadeOut.setDuration(400);
                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        viewFade.setVisibility(View.GONE);
                    }
                });
                fadeOut.start();
            }
        });
    }
}
