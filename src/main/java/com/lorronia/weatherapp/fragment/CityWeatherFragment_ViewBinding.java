/*
 * Connects a CityWeatherFragment to the views of an already inflated layout. The constructor finds
 * each view by its id under source, stores it in the matching field of the fragment, and wires two
 * container layouts so their clicks reach the fragment's onViewClicked. unbind reverses this by
 * nulling every field it set and removing both click listeners. The fragment's fields are usable
 * only between construction and unbind, and unbind may run once per binding, since a second call
 * throws.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.widget.HoursWeatherView.HoursWeatherView;
import com.lorronia.weatherapp.widget.MarqueeTextView;
import com.lorronia.weatherapp.widget.ObservableScrollView;
import com.lorronia.weatherapp.widget.zzweatherview.ZzWeatherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityWeatherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a null value then marks the
   * bindings as already cleared.
   */
  private CityWeatherFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this container, because nulling the
   * fragment field alone would leave the listener attached.
   */
  private View linTodayWeatherConClickView;

  /**
   * Same role as linTodayWeatherConClickView, for the current-weather container.
   */
  private View linNowWeatherConClickView;

  public CityWeatherFragment_ViewBinding(final CityWeatherFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the two clickable containers. Each needs both the raw View for
    // its listener and a cast LinearLayout for its field.
    View view;
    // Each lookup is required. If source has no view with the id, or the view is not of the given
    // class, ButterKnife throws an IllegalStateException whose message includes the quoted
    // description, so a layout change that drops an id fails at bind time instead of leaving a
    // null field.
    target.iconNodata = Utils.findRequiredViewAsType(source, R.id.icon_nodata, "field 'iconNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.relNodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'relNodata'", RelativeLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
    target.tvTodayUpdate = Utils.findRequiredViewAsType(source, R.id.tv_today_update, "field 'tvTodayUpdate'", TextView.class);
    target.imgIconToday = Utils.findRequiredViewAsType(source, R.id.img_icon_today, "field 'imgIconToday'", ImageView.class);
    target.tvTodyaTemperature = Utils.findRequiredViewAsType(source, R.id.tv_todya_temperature, "field 'tvTodyaTemperature'", TextView.class);
    target.tvTodayWind = Utils.findRequiredViewAsType(source, R.id.tv_today_wind, "field 'tvTodayWind'", TextView.class);
    target.tvTodayWeatherType = Utils.findRequiredViewAsType(source, R.id.tv_today_weather_type, "field 'tvTodayWeatherType'", TextView.class);
    target.tvTodayAir = Utils.findRequiredViewAsType(source, R.id.tv_today_air, "field 'tvTodayAir'", TextView.class);
    // Found as a plain View and then cast, because the same object becomes both the fragment field
    // and the click target. The description also names the method, so a failure points to the
    // handler it was meant for.
    view = Utils.findRequiredView(source, R.id.lin_today_weather_con, "field 'linTodayWeatherCon' and method 'onViewClicked'");
    target.linTodayWeatherCon = Utils.castView(view, R.id.lin_today_weather_con, "field 'linTodayWeatherCon'", LinearLayout.class);
    linTodayWeatherConClickView = view;
    // DebouncingOnClickListener passes a click to doClick only while clicks are enabled, then
    // briefly disables them, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final parameter rather than the field, so this listener still
        // reaches the fragment after unbind nulls the field; clearing the listener in unbind is
        // what breaks that link. Both containers call the same method, so onViewClicked must tell
        // them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvNowDate = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'tvNowDate'", TextView.class);
    target.tvNowUpdate = Utils.findRequiredViewAsType(source, R.id.tv_now_update, "field 'tvNowUpdate'", TextView.class);
    target.imgNowIcon = Utils.findRequiredViewAsType(source, R.id.img_now_icon, "field 'imgNowIcon'", ImageView.class);
    target.tvNowTemperature = Utils.findRequiredViewAsType(source, R.id.tv_now_temperature, "field 'tvNowTemperature'", TextView.class);
    target.tvNowWind = Utils.findRequiredViewAsType(source, R.id.tv_now_wind, "field 'tvNowWind'", TextView.class);
    target.tvNowWeatherType = Utils.findRequiredViewAsType(source, R.id.tv_now_weather_type, "field 'tvNowWeatherType'", TextView.class);
    target.tvNowAir = Utils.findRequiredViewAsType(source, R.id.tv_now_air, "field 'tvNowAir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_now_weather_con, "field 'linNowWeatherCon' and method 'onViewClicked'");
    target.linNowWeatherCon = Utils.castView(view, R.id.lin_now_weather_con, "field 'linNowWeatherCon'", LinearLayout.class);
    // Stored for the same reason as the today container, so that unbind can detach this listener.
    linNowWeatherConClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv24Title = Utils.findRequiredViewAsType(source, R.id.tv_24_title, "field 'tv24Title'", TextView.class);
    target.iconSunUp = Utils.findRequiredViewAsType(source, R.id.icon_sun_up, "field 'iconSunUp'", ImageView.class);
    target.tvSunUp = Utils.findRequiredViewAsType(source, R.id.tv_sun_up, "field 'tvSunUp'", TextView.class);
    target.iconSunDown = Utils.findRequiredViewAsType(source, R.id.icon_sun_down, "field 'iconSunDown'", ImageView.class);
    target.tvSunDown = Utils.findRequiredViewAsType(source, R.id.tv_sun_down, "field 'tvSunDown'", TextView.class);
    target.relTitle24hours = Utils.findRequiredViewAsType(source, R.id.rel_title_24hours, "field 'relTitle24hours'", RelativeLayout.class);
    target.relAd = Utils.findRequiredViewAsType(source, R.id.rel_ad, "field 'relAd'", FrameLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.relTitleServer = Utils.findRequiredViewAsType(source, R.id.rel_title_server, "field 'relTitleServer'", RelativeLayout.class);
    target.rvServer = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rvServer'", RecyclerView.class);
    target.relAd2 = Utils.findRequiredViewAsType(source, R.id.rel_ad2, "field 'relAd2'", FrameLayout.class);
    target.tv15days = Utils.findRequiredViewAsType(source, R.id.tv_15days, "field 'tv15days'", TextView.class);
    target.relTitle15days = Utils.findRequiredViewAsType(source, R.id.rel_title_15days, "field 'relTitle15days'", RelativeLayout.class);
    target.weather15ForecastView = Utils.findRequiredViewAsType(source, R.id.weather_15_forecast_view, "field 'weather15ForecastView'", ZzWeatherView.class);
    target.linCon = Utils.findRequiredViewAsType(source, R.id.lin_con, "field 'linCon'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ObservableScrollView.class);
    // Bound as a plain View with no class check, so any widget type under this id is accepted.
    target.viewFade = Utils.findRequiredView(source, R.id.view_fade, "field 'viewFade'");
    target.tvNowcastingToday = Utils.findRequiredViewAsType(source, R.id.tv_nowcasting_today, "field 'tvNowcastingToday'", MarqueeTextView.class);
    target.tvNowcastingNow = Utils.findRequiredViewAsType(source, R.id.tv_nowcasting_now, "field 'tvNowcastingNow'", MarqueeTextView.class);
    target.rvTodayWarning = Utils.findRequiredViewAsType(source, R.id.rv_today_warning, "field 'rvTodayWarning'", RecyclerView.class);
    target.rvNowWarning = Utils.findRequiredViewAsType(source, R.id.rv_now_warning, "field 'rvNowWarning'", RecyclerView.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", SmartRefreshLayout.class);
    target.relFade = Utils.findRequiredViewAsType(source, R.id.rel_fade, "field 'relFade'", RelativeLayout.class);
    target.hoursForecastView = Utils.findRequiredViewAsType(source, R.id.hours_forecast_view, "field 'hoursForecastView'", HoursWeatherView.class);
    target.relAd3 = Utils.findRequiredViewAsType(source, R.id.rel_ad3, "field 'relAd3'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are, which marks
    // this binding as cleared from the start.
    CityWeatherFragment target = this.target;
    // A second unbind ends here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old view tree be collected while the fragment object
    // lives on. The fragment must not touch these fields after unbind.
    target.iconNodata = null;
    target.tvNodata = null;
    target.relNodata = null;
    target.tvToday = null;
    target.tvTodayDate = null;
    target.tvTodayUpdate = null;
    target.imgIconToday = null;
    target.tvTodyaTemperature = null;
    target.tvTodayWind = null;
    target.tvTodayWeatherType = null;
    target.tvTodayAir = null;
    target.linTodayWeatherCon = null;
    target.tvNow = null;
    target.tvNowDate = null;
    target.tvNowUpdate = null;
    target.imgNowIcon = null;
    target.tvNowTemperature = null;
    target.tvNowWind = null;
    target.tvNowWeatherType = null;
    target.tvNowAir = null;
    target.linNowWeatherCon = null;
    target.tv24Title = null;
    target.iconSunUp = null;
    target.tvSunUp = null;
    target.iconSunDown = null;
    target.tvSunDown = null;
    target.relTitle24hours = null;
    target.relAd = null;
    target.tvServer = null;
    target.relTitleServer = null;
    target.rvServer = null;
    target.relAd2 = null;
    target.tv15days = null;
    target.relTitle15days = null;
    target.weather15ForecastView = null;
    target.linCon = null;
    target.scView = null;
    target.viewFade = null;
    target.tvNowcastingToday = null;
    target.tvNowcastingNow = null;
    target.rvTodayWarning = null;
    target.rvNowWarning = null;
    target.relContent = null;
    target.relFade = null;
    target.hoursForecastView = null;
    target.relAd3 = null;

    // Listeners are removed last. They hold the fragment through the captured constructor
    // parameter, so leaving them set would keep the fragment reachable from the container views.
    linTodayWeatherConClickView.setOnClickListener(null);
    linTodayWeatherConClickView = null;
    linNowWeatherConClickView.setOnClickListener(null);
    linNowWeatherConClickView = null;
  }
}
