/*
 * Binds the history screen's views to CalulatorHistoryActivity's fields, routes clicks to its
 * handlers, and undoes both in unbind. The back icon and the clear row each get a debounced
 * listener, and their views are kept so unbind can detach those listeners; the other views are
 * only looked up and cast. unbind may run just once, because it clears target and throws on a
 * second call.
 */
package com.lorronia.weatherapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.widget.DeleteRecyclerView;

public class CalulatorHistoryActivity_ViewBinding implements Unbinder {
  private CalulatorHistoryActivity target;

  private View iconBackView;

  private View lnClearView;

  public CalulatorHistoryActivity_ViewBinding(CalulatorHistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CalulatorHistoryActivity_ViewBinding(final CalulatorHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", DeleteRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ln_clear, "field 'lnClear', method 'onViewClicked', and method 'onViewClicked'");
    target.lnClear = Utils.castView(view, R.id.ln_clear, "field 'lnClear'", LinearLayout.class);
    lnClearView = view;
    // One tap on the clear row runs onViewClicked(View) and then onViewClicked(), so the delete
    // and reload finish before the empty handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalulatorHistoryActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvTitle = null;
    target.iconShare = null;
    target.titleBar = null;
    target.rvHistory = null;
    target.lnClear = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    lnClearView.setOnClickListener(null);
    lnClearView = null;
  }
}
