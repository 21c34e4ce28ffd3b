/*
 * Shows a three-column grid of tool entries taken from FormulaUtils.getFormulaList and opens a
 * matching activity when a cell is tapped. onCreateView inflates the layout and binds the views.
 * It then calls initView, which sets up the grid and the adapter, and initData, which fills the
 * list the adapter already holds and wires the title-bar icon. The list field is shared with the
 * adapter, so it is refilled in place rather than replaced. The click handler picks its target by
 * position alone, so the order of FormulaUtils' list and the cases of the switch must stay in
 * step.
 */
package com.lorronia.weatherapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.BMIActivity;
import com.lorronia.weatherapp.activity.CalculatorActivity;
import com.lorronia.weatherapp.activity.DateCalculateActivity;
import com.lorronia.weatherapp.activity.HuilvActivity;
import com.lorronia.weatherapp.activity.LoanCalculateActivity;
import com.lorronia.weatherapp.activity.NumSystemActivity;
import com.lorronia.weatherapp.activity.PersonalTaxesActivity;
import com.lorronia.weatherapp.activity.RelationShipActivity;
import com.lorronia.weatherapp.activity.SettingActivity;
import com.lorronia.weatherapp.activity.UnitConvertActivity;
import com.lorronia.weatherapp.activity.UpperNumActivity;
import com.lorronia.weatherapp.adapter.FormulaSetAdapter;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.entity.FormulaItemEntity;
import com.lorronia.weatherapp.utils.FormulaUtils;
import com.umeng.analytics.MobclickAgent;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class FormulaSetFragment extends BaseFragment {
    /**
     * Handed to the adapter by reference in initAdapter and never reassigned. initData clears and
     * refills this same instance, so the adapter always sees the current items.
     */
    private List<FormulaItemEntity> formulaItemEntityList = new ArrayList<>();

    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.tv_tab)
    BaseTextView tvTab;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rv_formula)
    RecyclerView rvFormula;
    @BindView(R.id.lin_con)
    LinearLayout linCon;

    /**
     * Fixed page name this fragment reports through the BaseFragment hook.
     */
    @Override
    protected String setPageName() {
        return "更多";
    }

    /**
     * Held by the fragment rather than by the view, so it survives a new onCreateView. initAdapter
     * creates it only while it is still null.
     */
    private FormulaSetAdapter<FormulaItemEntity> formulaSetAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_formula_set, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        // Fills the @BindView fields, so it has to run before initView and initData, which use
        // rvFormula and iconShare. The returned unbinder is kept in the field inherited from
        // BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        // initView must come before initData. initAdapter creates formulaSetAdapter on the first
        // pass, and initData calls notifyDataSetChanged on it, which would fail on a null adapter
        // if the order were swapped.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Clearing first keeps a second onCreateView from appending the same items twice. If
        // getFormulaList returns 20 entries each time, the list stays at 20 instead of growing to
        // 40.
        formulaItemEntityList.clear();
        formulaItemEntityList.addAll(FormulaUtils.getFormulaList(getActivity()));
        // The adapter already holds this list, so a full refresh is enough to show the new
        // contents.
        formulaSetAdapter.notifyDataSetChanged();

        // The view bound as iconShare opens SettingActivity; nothing here shares content.
        iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    private void initView() {
        rvFormula.setNestedScrollingEnabled(false);
        // Three columns per row. With positions 0 to 19 handled below, 20 items fill six full rows
        // and leave two cells in a seventh.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvFormula.setLayoutManager(gridLayoutManager);
        initAdapter();
    }

    /**
     * Called from initView on every onCreateView, after rvFormula has been rebound to the newly
     * inflated grid.
     */
    private void initAdapter() {
        // The adapter is built only once per fragment instance. Later calls keep the existing
        // adapter and its click listener and hand it to the new grid.
        if (formulaSetAdapter == null) {
            formulaSetAdapter = new FormulaSetAdapter<>(R.layout.item_formula, formulaItemEntityList);
            formulaSetAdapter.bindToRecyclerView(rvFormula);

            // The handler ignores the tapped item and reads only its position. Moving an entry in
            // FormulaUtils' list therefore opens a different screen unless this switch is
            // reordered to match.
            formulaSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = null;
                    // Each case records an analytics event under a fixed key and builds the Intent
                    // for its screen. Position 3 records no event.
                    switch (position) {
                        case 0:
                            MobclickAgent.onEvent(getActivity(), "tab_jsq");
                            intent = new Intent(getActivity(), CalculatorActivity.class);
                            break;
                        case 1:
                            MobclickAgent.onEvent(getActivity(), "tab_huilv");
                            intent = new Intent(getActivity(), HuilvActivity.class);
                            break;
                        case 2:
                            MobclickAgent.onEvent(getActivity(), "tab_qinqi");
                            intent = new Intent(getActivity(), RelationShipActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getActivity(), LoanCalculateActivity.class);
                            break;
                        case 4:
                            MobclickAgent.onEvent(getActivity(), "tab_geshui");
                            intent = new Intent(getActivity(), PersonalTaxesActivity.class);
                            break;
                        case 5:
                            MobclickAgent.onEvent(getActivity(), "tab_bmi");
                            intent = new Intent(getActivity(), BMIActivity.class);
                            break;
                        case 6:
                            MobclickAgent.onEvent(getActivity(), "tab_jinzhi");
                            intent = new Intent(getActivity(), NumSystemActivity.class);
                            break;
                        case 7:
                            MobclickAgent.onEvent(getActivity(), "tab_daxiejiner");
                            intent = new Intent(getActivity(), UpperNumActivity.class);
                            break;
                        case 8:
                            MobclickAgent.onEvent(getActivity(), "tab_yaqiang");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            // Positions 8 to 18 all open UnitConvertActivity and differ only in
                            // the integer passed as the UnitType extra. The values do not follow
                            // the positions: position 8 sends 9, position 9 sends 0, position 16
                            // sends 10, and position 18 sends 7.
                            intent.putExtra("UnitType", 9);
                            break;
                        case 9:
                            MobclickAgent.onEvent(getActivity(), "tab_changdu");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 0);
                            break;
                        case 10:
                            MobclickAgent.onEvent(getActivity(), "tab_mianji");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 1);
                            break;
                        case 11:
                            MobclickAgent.onEvent(getActivity(), "tab_tiji");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 2);
                            break;
                        case 12:
                            MobclickAgent.onEvent(getActivity(), "tab_wendu");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 3);
                            break;
                        case 13:
                            MobclickAgent.onEvent(getActivity(), "tab_sudu");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 4);
                            break;
                        case 14:
                            MobclickAgent.onEvent(getActivity(), "tab_shijian");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 5);
                            break;
                        case 15:
                            MobclickAgent.onEvent(getActivity(), "tab_zhongliang");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 6);
                            break;
                        case 16:
                            MobclickAgent.onEvent(getActivity(), "tab_gonglv");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 10);
                            break;
                        case 17:
                            MobclickAgent.onEvent(getActivity(), "tab_reliang");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 8);
                            break;
                        case 18:
                            MobclickAgent.onEvent(getActivity(), "tab_li");
                            intent = new Intent(getActivity(), UnitConvertActivity.class);
                            intent.putExtra("UnitType", 7);
                            break;
                        case 19:
                            MobclickAgent.onEvent(getActivity(), "tab_riqi");
                            // Position 19 is the highest position with a target.
                            intent = new Intent(getActivity(), DateCalculateActivity.class);
                            break;
                        default:
                            break;
                    }
                    startActivity(intent);
                }
            });
        }
        rvFormula.setAdapter(formulaSetAdapter);
    }
}
