/*
 * Connects TodayFragment's view fields to the views under a given root, and sends clicks on the
 * add and share icons to the fragment's onViewClicked. The constructor does every lookup at once
 * and fails if a required id is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears the target's fields and may run only once; a
 * second call throws.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the bindings as already cleared.
   */
  private TodayFragment target;

  /**
   * Kept only so unbind can remove the listeners. The other bound views get no listener and need
   * no reference here.
   */
  private View iconAddClickView;
  private View iconShareClickView;

  public TodayFragment_ViewBinding(final TodayFragment target, View souce) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is missing from the layout.
    view = Utils.findRequiredView(souce, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    iconAddClickView = view;
    // Both icons call the same onViewClicked, which has to tell them apart by the view it
    // receives. The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(souce, R.id.tv_tab, "field 'tvTab'", BaseTextView.class);
    view = Utils.findRequiredView(souce, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", ImageView.class);
    iconShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(souce, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.vpWeather = Utils.findRequiredViewAsType(souce, R.id.vp_weather, "field 'vpWeather'", ViewPager.class);
    target.viewFade = Utils.findRequiredView(souce, R.id.view_fade, "field 'viewFade'");
    target.relContent = Utils.findRequiredViewAsType(souce, R.id.relContent, "field 'relContent'", RelativeLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(souce, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches a second call.
    this.target = null;

    target.iconAdd = null;
    target.tvTab = null;
    target.iconShare = null;
    target.titleBar = null;
    target.vpWeather = null;
    target.viewFade = null;
    target.relContent = null;
    target.rvCircle = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment they captured in
    // the constructor.
    iconAddClickView.setOnClickListener(null);
    iconAddClickView = null;
    iconShareClickView.setOnClickListener(null);
    iconShareClickView = null;
  }
}
