/*
 * Connects PrivacyActivity's annotated field and click method to views in its layout. The
 * constructor looks up both views, attaches a debounced click listener and stores the views in the
 * activity. unbind reverses all of this. The binding keeps the target and the back-icon view so
 * that unbind can clear them later.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

/**
 * Binds the back icon and the text view, and sends taps on the back icon to onViewClicked().
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View iconBackView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    // Kept only so that unbind can detach the listener.
    iconBackView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvPrivacy = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
