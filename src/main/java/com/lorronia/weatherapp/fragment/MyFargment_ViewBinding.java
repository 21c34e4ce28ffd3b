/*
 * Connects a MyFargment to its layout's views. The constructor finds each id in source and casts
 * the view into the fragment's field. It gives five views a debounced click listener that calls
 * onViewClicked with the tapped view. unbind clears all seventeen fields, removes those five
 * listeners and marks the binding used, so it may run only once. Both are marked for the main
 * thread, and a subclass that overrides unbind must call this one.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.widget.CusHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFargment's views and forwards clicks on the add, edit and share views to its
 * onViewClicked.
 */
public class MyFargment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check at the start of unbind relies on that.
   */
  private MyFargment target;
  /**
   * The five clickable views are held here so unbind can still detach their listeners after the
   * fragment's fields are null.
   */
  private View iconAddView;
  private View iconEditView;
  private View linAddCityView;
  private View linEditCityView;
  private View linShareView;

  /**
   * Marked for the main thread, since it touches views and sets listeners on them.
   */
  @UiThread
  public MyFargment_ViewBinding(final MyFargment target, View source) {
    this.target = target;

    View view;
    // Throws if title_bar is missing or isn't a RelativeLayout, so a layout change shows up at
    // bind time rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // For clickable views, lookup and cast are separate steps so the raw View can be kept for
    // unbind. The text names both the field and the method for a missing-id error.
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    iconAddView = view;
    // Rapid repeat taps are dropped. All five listeners go to the same onViewClicked, which gets
    // the tapped view and must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_edit, "field 'iconEdit' and method 'onViewClicked'");
    target.iconEdit = Utils.castView(view, R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.rvDateTitle = Utils.findRequiredViewAsType(source, R.id.rv_date_title, "field 'rvDateTitle'", RecyclerView.class);
    // scDate and scWeather must both be CusHorizontalScrollView, so a layout that uses a plain
    // HorizontalScrollView fails the cast here.
    target.scDate = Utils.findRequiredViewAsType(source, R.id.sc_date, "field 'scDate'", CusHorizontalScrollView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.relRefresh = Utils.findRequiredViewAsType(source, R.id.rel_refresh, "field 'relRefresh'", SmartRefreshLayout.class);
    target.rvWeatherCity = Utils.findRequiredViewAsType(source, R.id.rv_weather_city, "field 'rvWeatherCity'", RecyclerView.class);
    target.rvWeather = Utils.findRequiredViewAsType(source, R.id.rv_weather, "field 'rvWeather'", RecyclerView.class);
    target.scWeather = Utils.findRequiredViewAsType(source, R.id.sc_weather, "field 'scWeather'", CusHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.lin_add_city, "field 'linAddCity' and method 'onViewClicked'");
    target.linAddCity = Utils.castView(view, R.id.lin_add_city, "field 'linAddCity'", LinearLayout.class);
    linAddCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_edit_city, "field 'linEditCity' and method 'onViewClicked'");
    target.linEditCity = Utils.castView(view, R.id.lin_edit_city, "field 'linEditCity'", LinearLayout.class);
    linEditCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linDateTitle = Utils.findRequiredViewAsType(source, R.id.lin_date_title, "field 'linDateTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFargment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iconAdd = null;
    target.iconEdit = null;
    target.tvMonth = null;
    target.tvToday = null;
    target.tvWeek = null;
    target.rvDateTitle = null;
    target.scDate = null;
    target.linContent = null;
    target.relRefresh = null;
    target.rvWeatherCity = null;
    target.rvWeather = null;
    target.scWeather = null;
    target.linAddCity = null;
    target.linEditCity = null;
    target.linShare = null;
    target.linDateTitle = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop referencing the fragment.
    iconAddView.setOnClickListener(null);
    iconAddView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
    linAddCityView.setOnClickListener(null);
    linAddCityView = null;
    linEditCityView.setOnClickListener(null);
    linEditCityView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
  }
}
