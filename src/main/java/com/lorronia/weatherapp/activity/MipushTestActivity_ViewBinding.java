/*
 * Looks up tv_msg in the given root and stores it in tvMsg; unbind nulls it and throws if already
 * cleared. No listener is installed, so no view is kept.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

/**
 * Binds the message text view of MipushTestActivity.
 */
public class MipushTestActivity_ViewBinding implements Unbinder {
  private MipushTestActivity target;

  @UiThread
  public MipushTestActivity_ViewBinding(MipushTestActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MipushTestActivity_ViewBinding(MipushTestActivity target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MipushTestActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}
