/*
 * Connects EditCiytActivity's annotated view fields and its click handler to views found under a
 * root view, and disconnects them in unbind. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type. Both icons send clicks into the same
 * onViewClicked, which switches on the view id. The icon views are also kept here so unbind can
 * remove their listeners.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.widget.DeleteRecyclerView;

public class EditCiytActivity_ViewBinding implements Unbinder {
  private EditCiytActivity target;

  private View iconBackView;
  private View iconAddView;

  @UiThread
  public EditCiytActivity_ViewBinding(EditCiytActivity target) {
    // Searches from the window's decor view, so the layout must already be in the window when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCiytActivity_ViewBinding(final EditCiytActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener drops further clicks until its posted reset has run, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    iconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", DeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCiytActivity target = this.target;
    // unbind may run only once and a second call throws; it nulls the activity's view fields and
    // removes both listeners, so the views stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.iconAdd = null;
    target.titleBar = null;
    target.rvCity = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconAddView.setOnClickListener(null);
    iconAddView = null;
  }
}
