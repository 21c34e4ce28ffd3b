/*
 * Connects FormulaSetFragment's bound fields to the views of an inflated layout and clears them
 * again. The constructor looks up six views by id and casts each to its field's type. unbind nulls
 * the same six fields and drops the fragment reference.
 */
package com.lorronia.weatherapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseTextView;

public class FormulaSetFragment_ViewBinding implements Unbinder {
    private FormulaSetFragment target;

    public FormulaSetFragment_ViewBinding(FormulaSetFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws with the field
        // named in the message.
        target.iconAdd = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", ImageView.class);
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", BaseTextView.class);
        target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.rvFormula = Utils.findRequiredViewAsType(source, R.id.rv_formula, "field 'rvFormula'", RecyclerView.class);
        target.linCon = Utils.findRequiredViewAsType(source, R.id.lin_con, "field 'linCon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FormulaSetFragment target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconAdd = null;
        target.tvTab = null;
        target.iconShare = null;
        target.titleBar = null;
        target.rvFormula = null;
        target.linCon = null;
    }
}
