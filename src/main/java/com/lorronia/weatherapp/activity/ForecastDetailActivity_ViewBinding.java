/*
 * Binds ForecastDetailActivity's six view fields to views found under a root view, and sends the
 * back icon's clicks to its no-argument onViewClicked. Each lookup throws an exception naming the
 * field if the view is missing or has another type. unbind reverses this and may run only once.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.R;

public class ForecastDetailActivity_ViewBinding implements Unbinder {
  private ForecastDetailActivity target;

  private View iconBackView;

  @UiThread
  public ForecastDetailActivity_ViewBinding(ForecastDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be in the window
    // already or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastDetailActivity_ViewBinding(final ForecastDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // Only the back icon gets a listener. Its handler takes no view, so the clicked view is
    // ignored, and repeated clicks are dropped until the posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iconAdd is bound as a field only; no click handling is attached to it here.
    target.iconAdd = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", TabLayout.class);
    target.vpWeather = Utils.findRequiredViewAsType(source, R.id.vp_weather, "field 'vpWeather'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastDetailActivity target = this.target;
    // A second unbind throws; the first nulls all six fields and removes the back icon's listener
    // so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvTitle = null;
    target.iconAdd = null;
    target.titleBar = null;
    target.tabbar = null;
    target.vpWeather = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
