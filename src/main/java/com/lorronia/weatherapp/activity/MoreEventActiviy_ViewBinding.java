/*
 * Connects MoreEventActiviy's views to its fields and routes clicks on three of them to its
 * onViewClicked method, then undoes both in unbind. The constructor looks up every view under
 * source as a required view. For the three clickable views (iconBack, backHome, iconAdd), it keeps
 * the plain View in its own field so that unbind can still detach the listener after the
 * activity's fields are nulled. A second call to unbind throws.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

public class MoreEventActiviy_ViewBinding implements Unbinder {
  private MoreEventActiviy target;

  /**
   * The icon_back view, kept so that unbind can remove its click listener.
   */
  private View view7f0900d4;

  /**
   * The back_home view, kept for the same reason.
   */
  private View view7f09005e;

  /**
   * The icon_add view, kept for the same reason.
   */
  private View view7f0900d3;

  @UiThread
  public MoreEventActiviy_ViewBinding(MoreEventActiviy target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreEventActiviy_ViewBinding(final MoreEventActiviy target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast for the typed field and also stored untyped for the
    // listener. The cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view7f0900d4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this handler, and it receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain lookups with no listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.tvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    target.tvDate6 = Utils.findRequiredViewAsType(source, R.id.tv_date6, "field 'tvDate6'", TextView.class);
    target.tvDate7 = Utils.findRequiredViewAsType(source, R.id.tv_date7, "field 'tvDate7'", TextView.class);
    target.tvDate8 = Utils.findRequiredViewAsType(source, R.id.tv_date8, "field 'tvDate8'", TextView.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tvNl'", BaseTextView.class);
    target.linItemNl = Utils.findRequiredViewAsType(source, R.id.lin_item_nl, "field 'linItemNl'", LinearLayout.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.fAd = Utils.findRequiredViewAsType(source, R.id.f_ad, "field 'fAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreEventActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iconBack = null;
    target.backHome = null;
    target.iconAdd = null;
    target.titleBar = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.tvDate4 = null;
    target.tvDate5 = null;
    target.tvDate6 = null;
    target.tvDate7 = null;
    target.tvDate8 = null;
    target.tvNl = null;
    target.linItemNl = null;
    target.rvEvents = null;
    target.fAd = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity; the kept View
    // fields are used because the target fields are already null.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
