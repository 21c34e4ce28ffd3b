/*
 * Looks up the views of a WeatherIndexActivity layout by id, stores them in the activity's fields
 * and sends the back icon's clicks to the activity's onViewClicked; unbind later undoes all of
 * this. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the activity's content view is set, or the required lookups find nothing and throw.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

public class WeatherIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it for null to reject a second unbind call.
   */
  private WeatherIndexActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's fields have been
   * cleared.
   */
  private View iconBackView;

  public WeatherIndexActivity_ViewBinding(WeatherIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherIndexActivity_ViewBinding(final WeatherIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvSuggestDetail = Utils.findRequiredViewAsType(source, R.id.tv_suggest_detail, "field 'tvSuggestDetail'", TextView.class);
    target.tvZsTitle = Utils.findRequiredViewAsType(source, R.id.tv_zs_title, "field 'tvZsTitle'", TextView.class);
    target.tvZsInfo = Utils.findRequiredViewAsType(source, R.id.tv_zs_info, "field 'tvZsInfo'", TextView.class);
    target.fAd = Utils.findRequiredViewAsType(source, R.id.f_ad, "field 'fAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WeatherIndexActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvTitle = null;
    target.iconShare = null;
    target.titleBar = null;
    target.tvSuggest = null;
    target.tvWeather = null;
    target.tvSuggestDetail = null;
    target.tvZsTitle = null;
    target.tvZsInfo = null;
    target.fAd = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
