/*
 * Fills MainActivity's three view fields from a view tree and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set. Each lookup is required and fails if the id is missing or the view has another type.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.widget.bottom_tool_bar.BottomTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'bottomTabBar'", BottomTabBar.class);
    target.viewFade = Utils.findRequiredView(source, R.id.view_fade, "field 'viewFade'");
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; after that target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabBar = null;
    target.viewFade = null;
    target.relContent = null;
  }
}
