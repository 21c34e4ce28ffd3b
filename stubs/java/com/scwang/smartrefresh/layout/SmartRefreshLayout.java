// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-to-refresh around
// one scrolling child, built on androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Qualified: the simple name would mean SwipeRefreshLayout's own nested listener type here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private float dragRate = 0.5f;
    private float headerHeightDp = 100f;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
        applyTriggerDistance();
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** The refresh starts when the finger has pulled headerHeight / dragRate. */
    private void applyTriggerDistance() {
        float headerPx = headerHeightDp * getResources().getDisplayMetrics().density;
        // SwipeRefreshLayout already halves the finger distance before comparing with this value.
        setDistanceToTriggerSync((int) (headerPx * 0.5f / dragRate));
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setDragRate(float rate) {
        if (rate > 0) {
            dragRate = rate;
            applyTriggerDistance();
        }
        return this;
    }

    /** SwipeRefreshLayout's spinner animations have fixed lengths, so the duration is not used. */
    public RefreshLayout setReboundDuration(int duration) {
        return this;
    }

    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeightDp = heightDp;
        applyTriggerDistance();
        return this;
    }

    /** This layout offers pull-down refresh only; there is no load-more footer to enable. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /**
     * Shows the spinner and calls the listener on the next main-loop turn, so a listener set just after this
     * call still runs.
     */
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing()) {
                    notifyRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
