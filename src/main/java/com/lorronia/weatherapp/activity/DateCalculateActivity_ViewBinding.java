/*
 * Binds the date calculator's views to DateCalculateActivity's fields, routes clicks on eight
 * views to its onViewClicked(View), and undoes both in unbind. Each clickable view is looked up
 * with findRequiredView, cast to its field type, kept in a private field and given a debounced
 * listener. The text views and the title bar are only looked up and cast. The kept views let
 * unbind detach their listeners after the activity's fields are cleared, and unbind may run only
 * once.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

public class DateCalculateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private DateCalculateActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the seven view fields below serve
   * the same purpose for their views.
   */
  private View iconBackView;

  private View iconShareView;

  private View relStartDateView;

  private View relEndDateView;

  private View relDayView;

  private View relWeekView;

  private View relHourView;

  private View relMinView;

  public DateCalculateActivity_ViewBinding(DateCalculateActivity target) {
    // The search root is the window's decor view, which covers every view the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  public DateCalculateActivity_ViewBinding(final DateCalculateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the message names the field and the method that need the
    // view.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap yields one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // icon_share gets the same kind of listener as the other clickable views and also calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", ImageView.class);
    iconShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // findRequiredViewAsType looks up and casts in one step; no view is kept, since no listener is
    // attached.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_start_date, "field 'relStartDate' and method 'onViewClicked'");
    target.relStartDate = Utils.castView(view, R.id.rel_start_date, "field 'relStartDate'", RelativeLayout.class);
    relStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_end_date, "field 'relEndDate' and method 'onViewClicked'");
    target.relEndDate = Utils.castView(view, R.id.rel_end_date, "field 'relEndDate'", RelativeLayout.class);
    relEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each result row pairs a text view with a clickable row. The row's listener passes the row
    // view, and onViewClicked matches its id to choose the text to copy.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_day, "field 'relDay' and method 'onViewClicked'");
    target.relDay = Utils.castView(view, R.id.rel_day, "field 'relDay'", RelativeLayout.class);
    relDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_week, "field 'relWeek' and method 'onViewClicked'");
    target.relWeek = Utils.castView(view, R.id.rel_week, "field 'relWeek'", RelativeLayout.class);
    relWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_hour, "field 'relHour' and method 'onViewClicked'");
    target.relHour = Utils.castView(view, R.id.rel_hour, "field 'relHour'", RelativeLayout.class);
    relHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_min, "field 'relMin' and method 'onViewClicked'");
    target.relMin = Utils.castView(view, R.id.rel_min, "field 'relMin'", RelativeLayout.class);
    relMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateCalculateActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any later use of them finds null.
    target.iconBack = null;
    target.tvTitle = null;
    target.iconShare = null;
    target.titleBar = null;
    target.tvStart = null;
    target.relStartDate = null;
    target.tvEnd = null;
    target.relEndDate = null;
    target.tvDay = null;
    target.relDay = null;
    target.tvWeek = null;
    target.relWeek = null;
    target.tvHour = null;
    target.relHour = null;
    target.tvMin = null;
    target.relMin = null;

    // Listeners are removed from the kept views so the anonymous listeners, which hold the
    // activity, are no longer reachable through those views.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconShareView.setOnClickListener(null);
    iconShareView = null;
    relStartDateView.setOnClickListener(null);
    relStartDateView = null;
    relEndDateView.setOnClickListener(null);
    relEndDateView = null;
    relDayView.setOnClickListener(null);
    relDayView = null;
    relWeekView.setOnClickListener(null);
    relWeekView = null;
    relHourView.setOnClickListener(null);
    relHourView = null;
    relMinView.setOnClickListener(null);
    relMinView = null;
  }
}
