/*
 * Connects a CalculatorActivity to its layout: the constructor looks up each required view by id
 * and stores it in the activity's field, and for the eighteen keys and the back icon also keeps
 * the untyped view in a private field and installs a debounced listener that hands the clicked
 * view to target.onViewClicked. unbind undoes this exactly once. It nulls all 25 activity fields,
 * then removes the 19 listeners through the kept views and drops those references. The four views
 * without a handler get no kept field.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;

/**
 * Binds the calculator's displays, keys and title bar; every key and icon_back go to onViewClicked(View).
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null on the first unbind, which is how a repeated unbind is
   * detected.
   */
  private CalculatorActivity target;

  /**
   * This and the View fields below hold each clickable view apart from the activity's own field,
   * so unbind can still reach the view to remove its listener after that field has been nulled.
   */
  private View digitDivisionView;

  private View digit7View;

  private View digit8View;

  private View digit9View;

  private View digitMultView;

  private View digit4View;

  private View digit5View;

  private View digit6View;

  private View digitSubtractionView;

  private View digit1View;

  private View digit2View;

  private View digit3View;

  private View digitAddView;

  private View digit0View;

  private View digitDotView;

  private View digitEqualView;

  /**
   * Holds the delete key, which is bound as an ImageButton unlike the Button keys; as a plain View
   * its type does not matter for removing the listener.
   */
  private View digitDelView;

  private View digitCView;

  private View iconBackView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity content; the two-argument constructor binds against any other root.
   */
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type throws at once, naming
   * the field in the message, rather than leaving a null field for later code to hit.
   */
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; after each block the matching View field keeps it.
    View view;
    // The two displays only need a typed lookup; they have no click handler and no kept view.
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'inputNumTv'", TextView.class);
    target.resultNumTv = Utils.findRequiredViewAsType(source, R.id.result_num_tv, "field 'resultNumTv'", TextView.class);
    // Lookup and cast are split so the same untyped view can both be stored for unbind and given
    // the listener, while castView still checks it is a Button.
    view = Utils.findRequiredView(source, R.id.digit_division, "field 'digitDivision' and method 'onViewClicked'");
    target.digitDivision = Utils.castView(view, R.id.digit_division, "field 'digitDivision'", Button.class);
    digitDivisionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once; passing the clicked view lets
    // the activity tell the keys apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The digit, operator, dot, equals and clear keys below repeat the same four steps; each new
    // key needs its own View field here and the matching two lines in unbind.
    view = Utils.findRequiredView(source, R.id.digit_7, "field 'digit7' and method 'onViewClicked'");
    target.digit7 = Utils.castView(view, R.id.digit_7, "field 'digit7'", Button.class);
    digit7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_8, "field 'digit8' and method 'onViewClicked'");
    target.digit8 = Utils.castView(view, R.id.digit_8, "field 'digit8'", Button.class);
    digit8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_9, "field 'digit9' and method 'onViewClicked'");
    target.digit9 = Utils.castView(view, R.id.digit_9, "field 'digit9'", Button.class);
    digit9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_mult, "field 'digitMult' and method 'onViewClicked'");
    target.digitMult = Utils.castView(view, R.id.digit_mult, "field 'digitMult'", Button.class);
    digitMultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_4, "field 'digit4' and method 'onViewClicked'");
    target.digit4 = Utils.castView(view, R.id.digit_4, "field 'digit4'", Button.class);
    digit4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_5, "field 'digit5' and method 'onViewClicked'");
    target.digit5 = Utils.castView(view, R.id.digit_5, "field 'digit5'", Button.class);
    digit5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_6, "field 'digit6' and method 'onViewClicked'");
    target.digit6 = Utils.castView(view, R.id.digit_6, "field 'digit6'", Button.class);
    digit6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_subtraction, "field 'digitSubtraction' and method 'onViewClicked'");
    target.digitSubtraction = Utils.castView(view, R.id.digit_subtraction, "field 'digitSubtraction'", Button.class);
    digitSubtractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_1, "field 'digit1' and method 'onViewClicked'");
    target.digit1 = Utils.castView(view, R.id.digit_1, "field 'digit1'", Button.class);
    digit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_2, "field 'digit2' and method 'onViewClicked'");
    target.digit2 = Utils.castView(view, R.id.digit_2, "field 'digit2'", Button.class);
    digit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_3, "field 'digit3' and method 'onViewClicked'");
    target.digit3 = Utils.castView(view, R.id.digit_3, "field 'digit3'", Button.class);
    digit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_add, "field 'digitAdd' and method 'onViewClicked'");
    target.digitAdd = Utils.castView(view, R.id.digit_add, "field 'digitAdd'", Button.class);
    digitAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_0, "field 'digit0' and method 'onViewClicked'");
    target.digit0 = Utils.castView(view, R.id.digit_0, "field 'digit0'", Button.class);
    digit0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_dot, "field 'digitDot' and method 'onViewClicked'");
    target.digitDot = Utils.castView(view, R.id.digit_dot, "field 'digitDot'", Button.class);
    digitDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_equal, "field 'digitEqual' and method 'onViewClicked'");
    target.digitEqual = Utils.castView(view, R.id.digit_equal, "field 'digitEqual'", Button.class);
    digitEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_del, "field 'digitDel' and method 'onViewClicked'");
    // The delete key is cast to ImageButton; a layout that puts a Button under digit_del would
    // make castView throw.
    target.digitDel = Utils.castView(view, R.id.digit_del, "field 'digitDel'", ImageButton.class);
    digitDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digit_c, "field 'digitC' and method 'onViewClicked'");
    target.digitC = Utils.castView(view, R.id.digit_c, "field 'digitC'", Button.class);
    digitCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon goes to the same handler as the keys, so onViewClicked receives icon_back
    // clicks as well and must handle that id.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, share icon, title bar and history list get no listener here, so nothing is kept for
    // them and unbind only nulls their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second unbind fails loudly instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line fails the binding counts as spent;
    // the local copy serves the rest of the method.
    this.target = null;

    // After these lines the activity holds no view from this binding; any of its code that runs
    // later and reads these fields gets null.
    target.inputNumTv = null;
    target.resultNumTv = null;
    target.digitDivision = null;
    target.digit7 = null;
    target.digit8 = null;
    target.digit9 = null;
    target.digitMult = null;
    target.digit4 = null;
    target.digit5 = null;
    target.digit6 = null;
    target.digitSubtraction = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;
    target.digitAdd = null;
    target.digit0 = null;
    target.digitDot = null;
    target.digitEqual = null;
    target.digitDel = null;
    target.digitC = null;
    target.iconBack = null;
    target.tvTitle = null;
    target.iconShare = null;
    target.titleBar = null;
    target.rvHistory = null;

    // Listeners are removed through the kept View fields because the activity fields are already
    // null; removing them also drops each listener's captured reference to the old activity.
    digitDivisionView.setOnClickListener(null);
    digitDivisionView = null;
    digit7View.setOnClickListener(null);
    digit7View = null;
    digit8View.setOnClickListener(null);
    digit8View = null;
    digit9View.setOnClickListener(null);
    digit9View = null;
    digitMultView.setOnClickListener(null);
    digitMultView = null;
    digit4View.setOnClickListener(null);
    digit4View = null;
    digit5View.setOnClickListener(null);
    digit5View = null;
    digit6View.setOnClickListener(null);
    digit6View = null;
    digitSubtractionView.setOnClickListener(null);
    digitSubtractionView = null;
    digit1View.setOnClickListener(null);
    digit1View = null;
    digit2View.setOnClickListener(null);
    digit2View = null;
    digit3View.setOnClickListener(null);
    digit3View = null;
    digitAddView.setOnClickListener(null);
    digitAddView = null;
    digit0View.setOnClickListener(null);
    digit0View = null;
    digitDotView.setOnClickListener(null);
    digitDotView = null;
    digitEqualView.setOnClickListener(null);
    digitEqualView = null;
    digitDelView.setOnClickListener(null);
    digitDelView = null;
    digitCView.setOnClickListener(null);
    digitCView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
