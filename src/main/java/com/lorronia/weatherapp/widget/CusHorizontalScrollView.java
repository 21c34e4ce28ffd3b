/*
 * A HorizontalScrollView that copies each horizontal scroll position onto one partner view. To
 * keep two views in step, each must be given the other through setSynHorizontalScrollView.
 */
package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时同步滚动另一个CusHorizontalScrollView
 */
public class CusHorizontalScrollView extends HorizontalScrollView {

    private CusHorizontalScrollView synView;

    public CusHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSynHorizontalScrollView(CusHorizontalScrollView view) {
        synView = view;
    }

    /**
     * 子View宽度不受限且以0为参考宽度，内部横向RecyclerView才会排出全部列，整行都能滚到
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int heightSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        // The width is UNSPECIFIED with size 0, so the child takes its full wanted width; the
        // height is measured from the parent spec less padding, margins and heightUsed.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 对方已在同一位置时scrollTo不再回调，不会互相循环
        if (synView != null && synView.getScrollX() != l) {
            // Only the horizontal position is copied; the partner keeps its own vertical scroll.
            synView.scrollTo(l, synView.getScrollY());
        }
    }
}
