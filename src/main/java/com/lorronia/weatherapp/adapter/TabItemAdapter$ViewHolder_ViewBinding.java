/*
 * Connects the two views of a TabItemAdapter.ViewHolder to its fields and later clears them; the
 * constructor looks up the icon and the label by id in the row view.
 */
package com.lorronia.weatherapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

public class TabItemAdapter$ViewHolder_ViewBinding implements Unbinder {

  private TabItemAdapter.ViewHolder target;

  public TabItemAdapter$ViewHolder_ViewBinding(TabItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    TabItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTab = null;
    target.tvTab = null;
  }
}
