/*
 * Connects a GjjFragment to the views of its inflated layout. The constructor looks up each id in
 * source, casts the view and stores it in the fragment's field. Five of these views also get a
 * click listener that calls onViewClicked. unbind reverses this by clearing the fragment's fields
 * and removing those listeners, and it may run only once per binding. Build the binding after the
 * layout exists and unbind it before the views are discarded, or the fragment keeps stale view
 * references.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

/**
 * Binds GjjFragment's fields to views in source; the five clickable views go to onViewClicked(View).
 */
public class GjjFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GjjFragment target;

  /**
   * Clickable views are also kept here because unbind must detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View linYearView;

  private View tvType1View;

  private View tvType2View;

  private View linRateView;

  private View btnCalculateView;

  public GjjFragment_ViewBinding(final GjjFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and this text names the field
    // and method in that error. castView throws if the view isn't a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_year, "field 'linYear' and method 'onViewClicked'");
    target.linYear = Utils.castView(view, R.id.lin_year, "field 'linYear'", LinearLayout.class);
    linYearView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onViewClicked once. All five listeners share that handler, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. A wrong type, such as tv_year
    // not being a BaseTextView, throws at bind time.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", BaseTextView.class);
    target.linAmount = Utils.findRequiredViewAsType(source, R.id.lin_amount, "field 'linAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", BaseTextView.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", BaseTextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", BaseTextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type_2, "field 'tvType2'", BaseTextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rate, "field 'linRate' and method 'onViewClicked'");
    target.linRate = Utils.castView(view, R.id.lin_rate, "field 'linRate'", LinearLayout.class);
    linRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", BaseTextView.class);
    btnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alldetail = Utils.findRequiredViewAsType(source, R.id.alldetail, "field 'alldetail'", BaseTextView.class);
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", BaseTextView.class);
    target.inputYear = Utils.findRequiredViewAsType(source, R.id.input_year, "field 'inputYear'", BaseTextView.class);
    // Bound as an EditText, while inputRate and inputYear are bound as BaseTextView.
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    GjjFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linYear = null;
    target.tvYear = null;
    target.linAmount = null;
    target.tvAmount = null;
    target.linType = null;
    target.tvType = null;
    target.tvUnit1 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.linRate = null;
    target.tvRate = null;
    target.btnCalculate = null;
    target.alldetail = null;
    target.inputRate = null;
    target.inputYear = null;
    target.inputAmount = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views
    // stop holding the fragment.
    linYearView.setOnClickListener(null);
    linYearView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    linRateView.setOnClickListener(null);
    linRateView = null;
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
  }
}
