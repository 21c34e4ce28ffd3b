/*
 * Connects ServiceAgreementActivity's back icon and agreement text view to the activity's fields,
 * and sends back-icon taps to its onViewClicked. The constructor finds the views, failing on a
 * missing id, and attaches a debounced listener. unbind clears the fields and the listener. target
 * and iconBackView are kept between the two calls for that cleanup.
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
public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  private View iconBackView;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    // Views are searched from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field and method names if icon_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    // Kept only so that unbind can remove the click listener.
    iconBackView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds the view and checks its type in one call; it throws if the view is missing or is not a
    // BaseTextView.
    target.tvServerAgreement = Utils.findRequiredViewAsType(source, R.id.tv_server_agreement, "field 'tvServerAgreement'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.iconBack = null;
    target.tvServerAgreement = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
