/*
 * Fills LoanCalculateActivity's five bound fields from the given root, also keeping the back icon
 * in iconBackView with a debounced listener. unbind clears target first, so a second call throws,
 * then nulls the fields and removes the listener through the kept view.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.R;

/**
 * Binds the loan calculator's title bar, tabs and pager; icon_back goes to onViewClicked().
 */
public class LoanCalculateActivity_ViewBinding implements Unbinder {
  private LoanCalculateActivity target;

  /**
   * Kept apart from target.iconBack so unbind can remove the listener after that field is nulled.
   */
  private View iconBackView;

  public LoanCalculateActivity_ViewBinding(LoanCalculateActivity target) {
    // Searches the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LoanCalculateActivity_ViewBinding(final LoanCalculateActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped so the same view gets the listener and is kept for unbind; castView then
    // checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // These views have no handler; a missing id or wrong type throws naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", TabLayout.class);
    target.vpLoan = Utils.findRequiredViewAsType(source, R.id.vp_loan, "field 'vpLoan'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoanCalculateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.tabbar = null;
    target.vpLoan = null;

    // Removing the listener also drops its captured reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
