/*
 * Connects a ForecastDetailFragment to its inflated layout. The constructor finds each view under
 * source by id, checks its class and stores it in the matching fragment field, and unbind sets
 * every one of those fields back to null. No listeners are attached, so unbinding only clears
 * references. The fields are valid between construction and unbind, and unbind can run only once
 * per binding.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

public class ForecastDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind clears it, and a null value then marks the binding as
   * already cleared.
   */
  private ForecastDetailFragment target;

  /**
   * The parameter is not final here because no listener needs to capture it. Source must already
   * contain every id looked up below.
   */
  public ForecastDetailFragment_ViewBinding(ForecastDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing under source or the view is not the stated class. A missing
    // view therefore stops binding at that line instead of leaving a field null for later code.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tvAqi'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
    target.iconSun = Utils.findRequiredViewAsType(source, R.id.icon_sun, "field 'iconSun'", ImageView.class);
    target.tvSunTitle = Utils.findRequiredViewAsType(source, R.id.tv_sun_title, "field 'tvSunTitle'", TextView.class);
    target.tvSunTime = Utils.findRequiredViewAsType(source, R.id.tv_sun_time, "field 'tvSunTime'", TextView.class);
    target.relSun = Utils.findRequiredViewAsType(source, R.id.rel_sun, "field 'relSun'", RelativeLayout.class);
    target.iconSd = Utils.findRequiredViewAsType(source, R.id.icon_sd, "field 'iconSd'", ImageView.class);
    target.tvSdTitle = Utils.findRequiredViewAsType(source, R.id.tv_sd_title, "field 'tvSdTitle'", TextView.class);
    target.tvSdContent = Utils.findRequiredViewAsType(source, R.id.tv_sd_content, "field 'tvSdContent'", TextView.class);
    target.relSd = Utils.findRequiredViewAsType(source, R.id.rel_sd, "field 'relSd'", RelativeLayout.class);
    target.iconZwx = Utils.findRequiredViewAsType(source, R.id.icon_zwx, "field 'iconZwx'", ImageView.class);
    target.tvZwxTitle = Utils.findRequiredViewAsType(source, R.id.tv_zwx_title, "field 'tvZwxTitle'", TextView.class);
    target.relZwx = Utils.findRequiredViewAsType(source, R.id.rel_zwx, "field 'relZwx'", RelativeLayout.class);
    target.iconQy = Utils.findRequiredViewAsType(source, R.id.icon_qy, "field 'iconQy'", ImageView.class);
    target.tvQyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qy_title, "field 'tvQyTitle'", TextView.class);
    target.relQy = Utils.findRequiredViewAsType(source, R.id.rel_qy, "field 'relQy'", RelativeLayout.class);
    target.iconHightemp = Utils.findRequiredViewAsType(source, R.id.icon_hightemp, "field 'iconHightemp'", ImageView.class);
    target.tvHighTitle = Utils.findRequiredViewAsType(source, R.id.tv_high_title, "field 'tvHighTitle'", TextView.class);
    target.tvHighDays = Utils.findRequiredViewAsType(source, R.id.tv_high_days, "field 'tvHighDays'", TextView.class);
    target.relHighTemp = Utils.findRequiredViewAsType(source, R.id.rel_high_temp, "field 'relHighTemp'", RelativeLayout.class);
    target.iconRain = Utils.findRequiredViewAsType(source, R.id.icon_rain, "field 'iconRain'", ImageView.class);
    target.tvRainTitle = Utils.findRequiredViewAsType(source, R.id.tv_rain_title, "field 'tvRainTitle'", TextView.class);
    target.tvRainDays = Utils.findRequiredViewAsType(source, R.id.tv_rain_days, "field 'tvRainDays'", TextView.class);
    target.relRain = Utils.findRequiredViewAsType(source, R.id.rel_rain, "field 'relRain'", RelativeLayout.class);
    target.lin40Forecast = Utils.findRequiredViewAsType(source, R.id.lin_40_forecast, "field 'lin40Forecast'", LinearLayout.class);
    target.linCon = Utils.findRequiredViewAsType(source, R.id.lin_con, "field 'linCon'", LinearLayout.class);
    // Lookup order does not matter, because each search runs independently from source.
    target.tvFg = Utils.findRequiredViewAsType(source, R.id.tv_fg, "field 'tvFg'", TextView.class);
    target.tvZwxContent = Utils.findRequiredViewAsType(source, R.id.tv_zwx_content, "field 'tvZwxContent'", TextView.class);
    target.tvQyContent = Utils.findRequiredViewAsType(source, R.id.tv_qy_content, "field 'tvQyContent'", TextView.class);
    // Last lookup: every field is set once the constructor returns without an exception.
    target.fAd = Utils.findRequiredViewAsType(source, R.id.f_ad, "field 'fAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled before the fragment's fields are cleared.
    ForecastDetailFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields again without any
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the destroyed view tree be garbage collected while the fragment
    // instance survives. Code in the fragment must not use these fields after this point.
    target.imgIcon = null;
    target.imgIcon2 = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvWind = null;
    target.tvAqi = null;
    target.tvAir = null;
    target.iconSun = null;
    target.tvSunTitle = null;
    target.tvSunTime = null;
    target.relSun = null;
    target.iconSd = null;
    target.tvSdTitle = null;
    target.tvSdContent = null;
    target.relSd = null;
    target.iconZwx = null;
    target.tvZwxTitle = null;
    target.relZwx = null;
    target.iconQy = null;
    target.tvQyTitle = null;
    target.relQy = null;
    target.iconHightemp = null;
    target.tvHighTitle = null;
    target.tvHighDays = null;
    target.relHighTemp = null;
    target.iconRain = null;
    target.tvRainTitle = null;
    target.tvRainDays = null;
    target.relRain = null;
    target.lin40Forecast = null;
    target.linCon = null;
    target.tvFg = null;
    target.tvZwxContent = null;
    target.tvQyContent = null;
    // Last cleared field. With no listeners to detach, nothing in this binding refers to the views
    // after this line.
    target.fAd = null;
  }
}
