/*
 * Connects SydkFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each bound id in source, checks the view's type and stores it
 * in the fragment. The seven ids listed on onViewClicked also get a debouncing listener that
 * forwards to that method, and those views are kept here. unbind undoes this: it nulls every
 * fragment field, detaches the seven listeners and drops the kept views, and a second call throws.
 * The constructor must run before unbind, and after unbind the fragment's view fields are null.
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

public class SydkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and checks it first, which is how a repeated
   * call is detected.
   */
  private SydkFragment target;

  /**
   * These views carry click listeners and are kept only so unbind can remove those listeners.
   */
  private View linYearClickView;
  private View tvType1ClickView;
  private View tvType2ClickView;
  private View tvStand1ClickView;
  private View tvStand2ClickView;
  private View linRateClickView;
  private View btnCalculateClickView;

  public SydkFragment_ViewBinding(final SydkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", BaseTextView.class);
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", EditText.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", BaseTextView.class);
    target.linAmount = Utils.findRequiredViewAsType(source, R.id.lin_amount, "field 'linAmount'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", BaseTextView.class);
    target.inputYear = Utils.findRequiredViewAsType(source, R.id.input_year, "field 'inputYear'", BaseTextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.lin_year, "field 'linYear' and method 'onViewClicked'");
    target.linYear = Utils.castView(view, R.id.lin_year, "field 'linYear'", LinearLayout.class);
    linYearClickView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", BaseTextView.class);
    tvType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type_2, "field 'tvType2'", BaseTextView.class);
    tvType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.tvLvStand = Utils.findRequiredViewAsType(source, R.id.tv_lv_stand, "field 'tvLvStand'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stand_1, "field 'tvStand1' and method 'onViewClicked'");
    target.tvStand1 = Utils.castView(view, R.id.tv_stand_1, "field 'tvStand1'", BaseTextView.class);
    tvStand1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stand_2, "field 'tvStand2' and method 'onViewClicked'");
    target.tvStand2 = Utils.castView(view, R.id.tv_stand_2, "field 'tvStand2'", BaseTextView.class);
    tvStand2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linLvType = Utils.findRequiredViewAsType(source, R.id.lin_lv_type, "field 'linLvType'", LinearLayout.class);
    target.tvLpr = Utils.findRequiredViewAsType(source, R.id.tv_lpr, "field 'tvLpr'", BaseTextView.class);
    target.inputLpr = Utils.findRequiredViewAsType(source, R.id.input_lpr, "field 'inputLpr'", EditText.class);
    target.tvUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tvUnit4'", BaseTextView.class);
    target.linLpr = Utils.findRequiredViewAsType(source, R.id.lin_lpr, "field 'linLpr'", LinearLayout.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", BaseTextView.class);
    target.inputJd = Utils.findRequiredViewAsType(source, R.id.input_jd, "field 'inputJd'", EditText.class);
    target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", BaseTextView.class);
    target.linJd = Utils.findRequiredViewAsType(source, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", BaseTextView.class);
    target.inputRate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'inputRate'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rate, "field 'linRate' and method 'onViewClicked'");
    target.linRate = Utils.castView(view, R.id.lin_rate, "field 'linRate'", LinearLayout.class);
    linRateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", BaseTextView.class);
    btnCalculateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // alldetail gets no listener here; its long-press listener is added in SydkFragment.initData.
    target.alldetail = Utils.findRequiredViewAsType(source, R.id.alldetail, "field 'alldetail'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    SydkFragment target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the fragment; any later access to them through
    // the fragment sees null.
    target.tvAmount = null;
    target.inputAmount = null;
    target.tvUnit1 = null;
    target.linAmount = null;
    target.tvYear = null;
    target.inputYear = null;
    target.linYear = null;
    target.tvType = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.linType = null;
    target.tvLvStand = null;
    target.tvStand1 = null;
    target.tvStand2 = null;
    target.linLvType = null;
    target.tvLpr = null;
    target.inputLpr = null;
    target.tvUnit4 = null;
    target.linLpr = null;
    target.tvJd = null;
    target.inputJd = null;
    target.tvUnit3 = null;
    target.linJd = null;
    target.tvRate = null;
    target.inputRate = null;
    target.linRate = null;
    target.btnCalculate = null;
    target.alldetail = null;

    // Each listener is removed before its view reference is dropped, so these views no longer call
    // back into the fragment.
    linYearClickView.setOnClickListener(null);
    linYearClickView = null;
    tvType1ClickView.setOnClickListener(null);
    tvType1ClickView = null;
    tvType2ClickView.setOnClickListener(null);
    tvType2ClickView = null;
    tvStand1ClickView.setOnClickListener(null);
    tvStand1ClickView = null;
    tvStand2ClickView.setOnClickListener(null);
    tvStand2ClickView = null;
    linRateClickView.setOnClickListener(null);
    linRateClickView = null;
    btnCalculateClickView.setOnClickListener(null);
    btnCalculateClickView = null;
  }
}
