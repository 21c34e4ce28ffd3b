/*
 * Binds and clears the six views that UserManualActivity reads through its @BindView fields,
 * looking each up by id under a root view.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

public class UserManualActivity_ViewBinding implements Unbinder {
  private UserManualActivity target;

  @UiThread
  public UserManualActivity_ViewBinding(UserManualActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManualActivity_ViewBinding(UserManualActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and the quoted field
    // name appears in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.tvAgreen = Utils.findRequiredViewAsType(source, R.id.tv_agreen, "field 'tvAgreen'", TextView.class);
    target.tvUnAgreen = Utils.findRequiredViewAsType(source, R.id.tv_un_agreen, "field 'tvUnAgreen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManualActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target; the view
    // fields are then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgPhone = null;
    target.imgSave = null;
    target.imgLocation = null;
    target.tvAgreen = null;
    target.tvUnAgreen = null;
  }
}
