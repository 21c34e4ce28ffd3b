/*
 * Binds AddCiytActivity's view fields to the views with matching ids under a source view, and
 * routes clicks on the back icon and the location row to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. Each lookup requires the view to exist
 * and to be of the declared type. unbind nulls every bound field and both click listeners, and it
 * can run once; a second call throws IllegalStateException.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.EditText;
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

public class AddCiytActivity_ViewBinding implements Unbinder {
  private AddCiytActivity target;

  /**
   * Kept so unbind can remove the click listeners from the back icon and the location row.
   */
  private View view7f0900d4;

  private View view7f090137;

  @UiThread
  public AddCiytActivity_ViewBinding(AddCiytActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCiytActivity_ViewBinding(final AddCiytActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view7f0900d4 = view;
    // DebouncingOnClickListener passes clicks through doClick and drops rapid repeats, so both
    // views reach onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'rvHotCity'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.relHotCity = Utils.findRequiredViewAsType(source, R.id.rel_hot_city, "field 'relHotCity'", RelativeLayout.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onViewClicked'");
    target.linLocation = Utils.castView(view, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGjhot = Utils.findRequiredViewAsType(source, R.id.tv_gjhot, "field 'tvGjhot'", TextView.class);
    target.rvGjhotCity = Utils.findRequiredViewAsType(source, R.id.rv_gjhot_city, "field 'rvGjhotCity'", RecyclerView.class);
    target.relGjhotCity = Utils.findRequiredViewAsType(source, R.id.rel_gjhot_city, "field 'relGjhotCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCiytActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.etSearch = null;
    target.rvHotCity = null;
    target.rvSearchResult = null;
    target.relHotCity = null;
    target.tvLocationCity = null;
    target.linLocation = null;
    target.tvGjhot = null;
    target.rvGjhotCity = null;
    target.relGjhotCity = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
