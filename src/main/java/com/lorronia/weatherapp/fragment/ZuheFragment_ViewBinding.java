/*
 * Connects a ZuheFragment to its inflated layout. The constructor looks up each view by id under
 * source, casts it and stores it in the matching target field. For eight clickable views it also
 * keeps the view here and attaches a listener that calls target.onViewClicked with the clicked
 * view. unbind undoes this once: it nulls every target field, then removes the eight listeners and
 * drops the kept views. The constructor must run before unbind, and unbind may be called only
 * once.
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
 * Binds ZuheFragment's fields to views in source; the eight clickable views go to onViewClicked(View).
 */
public class ZuheFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private ZuheFragment target;

  /**
   * Each of the eight View fields keeps a clickable view, so unbind can still reach it and remove
   * its listener after the target's own field has been nulled.
   */
  private View tvType1View;

  private View tvType2View;

  private View linYearView;

  private View tvStand1View;

  private View tvStand2View;

  private View linRateView;

  private View linGjjRateView;

  private View btnCalculateView;

  public ZuheFragment_ViewBinding(final ZuheFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first, then cast to its field type,
    // kept here and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.linLpr = Utils.findRequiredViewAsType(source, R.id.lin_lpr, "field 'linLpr'", LinearLayout.class);
    target.linJd = Utils.findRequiredViewAsType(source, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", BaseTextView.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    // The message names both the field and onViewClicked, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", BaseTextView.class);
    tvType1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once. The clicked view is passed on so
    // the fragment can tell the eight sources apart by id.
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
    // Bound without a listener; only the views fetched with findRequiredView get click handling.
    target.tvLvStand = Utils.findRequiredViewAsType(source, R.id.tv_lv_stand, "field 'tvLvStand'", BaseTextView.class);
    target.linLvType = Utils.findRequiredViewAsType(source, R.id.lin_lv_type, "field 'linLvType'", LinearLayout.class);
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", BaseTextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", BaseTextView.class);
    target.linAmount = Utils.findRequiredViewAsType(source, R.id.lin_amount, "field 'linAmount'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", BaseTextView.class);
    // Bound as a BaseTextView rather than an EditText, unlike inputAmount, inputLpr and inputJd,
    // and its row linYear below is clickable.
    target.inputYear = Utils.findRequiredViewAsType(source, R.id.input_year, "field 'inputYear'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_year, "field 'linYear' and method 'onViewClicked'");
    target.linYear = Utils.castView(view, R.id.lin_year, "field 'linYear'", LinearLayout.class);
    linYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stand_1, "field 'tvStand1' and method 'onViewClicked'");
    target.tvStand1 = Utils.castView(view, R.id.tv_stand_1, "field 'tvStand1'", BaseTextView.class);
    tvStand1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stand_2, "field 'tvStand2' and method 'onViewClicked'");
    target.tvStand2 = Utils.castView(view, R.id.tv_stand_2, "field 'tvStand2'", BaseTextView.class);
    tvStand2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLpr = Utils.findRequiredViewAsType(source, R.id.tv_lpr, "field 'tvLpr'", BaseTextView.class);
    target.inputLpr = Utils.findRequiredViewAsType(source, R.id.input_lpr, "field 'inputLpr'", EditText.class);
    target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", BaseTextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", BaseTextView.class);
    target.inputJd = Utils.findRequiredViewAsType(source, R.id.input_jd, "field 'inputJd'", EditText.class);
    target.tvUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tvUnit4'", BaseTextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", BaseTextView.class);
    // inputRate, and inputGjjRate further down, are likewise BaseTextView, each inside a clickable
    // row (linRate, linGjjRate).
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rate, "field 'linRate' and method 'onViewClicked'");
    target.linRate = Utils.castView(view, R.id.lin_rate, "field 'linRate'", LinearLayout.class);
    linRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linGjjAmount = Utils.findRequiredViewAsType(source, R.id.lin_gjj_amount, "field 'linGjjAmount'", LinearLayout.class);
    target.tvGjjAmount = Utils.findRequiredViewAsType(source, R.id.tv_gjj_amount, "field 'tvGjjAmount'", BaseTextView.class);
    target.inputGjjAmount = Utils.findRequiredViewAsType(source, R.id.input_gjj_amount, "field 'inputGjjAmount'", EditText.class);
    target.tvGjjUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_gjj_unit1, "field 'tvGjjUnit1'", BaseTextView.class);
    target.tvGjjRate = Utils.findRequiredViewAsType(source, R.id.tv_gjj_rate, "field 'tvGjjRate'", BaseTextView.class);
    target.inputGjjRate = Utils.findRequiredViewAsType(source, R.id.input_gjj_rate, "field 'inputGjjRate'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gjj_rate, "field 'linGjjRate' and method 'onViewClicked'");
    target.linGjjRate = Utils.castView(view, R.id.lin_gjj_rate, "field 'linGjjRate'", LinearLayout.class);
    linGjjRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    // Cast to BaseTextView, so the layout's view at btn_calculate must be of that class or
    // castView throws.
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", BaseTextView.class);
    btnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alldetail = Utils.findRequiredViewAsType(source, R.id.alldetail, "field 'alldetail'", BaseTextView.class);
  }

  /**
   * Must follow the constructor and runs once; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ZuheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call fails at the check above.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds its views; fragment code must
    // not use these fields after unbind.
    target.linLpr = null;
    target.linJd = null;
    target.tvType = null;
    target.linType = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvLvStand = null;
    target.linLvType = null;
    target.inputAmount = null;
    target.tvAmount = null;
    target.tvUnit1 = null;
    target.linAmount = null;
    target.tvYear = null;
    target.inputYear = null;
    target.linYear = null;
    target.tvStand1 = null;
    target.tvStand2 = null;
    target.tvLpr = null;
    target.inputLpr = null;
    target.tvUnit3 = null;
    target.tvJd = null;
    target.inputJd = null;
    target.tvUnit4 = null;
    target.tvRate = null;
    target.inputRate = null;
    target.linRate = null;
    target.linGjjAmount = null;
    target.tvGjjAmount = null;
    target.inputGjjAmount = null;
    target.tvGjjUnit1 = null;
    target.tvGjjRate = null;
    target.inputGjjRate = null;
    target.linGjjRate = null;
    target.btnCalculate = null;
    target.alldetail = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target, so the views no longer keep the fragment reachable.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    linYearView.setOnClickListener(null);
    linYearView = null;
    tvStand1View.setOnClickListener(null);
    tvStand1View = null;
    tvStand2View.setOnClickListener(null);
    tvStand2View = null;
    linRateView.setOnClickListener(null);
    linRateView = null;
    linGjjRateView.setOnClickListener(null);
    linGjjRateView = null;
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
  }
}
