/*
 * Runs a loan repayment calculator screen. The user enters an amount, picks a term, and either
 * picks a preset rate from a list or builds a custom rate from two typed fields, then asks for a
 * result. onCreateView binds the views, and initData sets the defaults and attaches the text
 * watchers. After that, the picker dialogs, the watchers and onViewClicked all write the shared
 * fields month and dkll, and the calculate branch reads them to fill alldetail through the
 * JzhlUitl calculators. curtype picks which calculator runs, curStand picks where dkll comes from,
 * and a long press on the result copies it.
 */
package com.lorronia.weatherapp.fragment;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.entity.JzllEntity;
import com.lorronia.weatherapp.utils.JzhlUitl;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.widget.PickerView;
import com.umeng.analytics.MobclickAgent;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业贷款
 */
public class SydkFragment extends BaseFragment {

    @BindView(R.id.tv_amount)
    BaseTextView tvAmount;
    @BindView(R.id.input_amount)
    EditText inputAmount;
    @BindView(R.id.tv_unit1)
    BaseTextView tvUnit1;
    @BindView(R.id.lin_amount)
    LinearLayout linAmount;
    @BindView(R.id.tv_year)
    BaseTextView tvYear;
    @BindView(R.id.input_year)
    BaseTextView inputYear;
    @BindView(R.id.lin_year)
    LinearLayout linYear;
    @BindView(R.id.tv_type)
    BaseTextView tvType;
    @BindView(R.id.tv_type_1)
    BaseTextView tvType1;
    @BindView(R.id.tv_type_2)
    BaseTextView tvType2;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.tv_lv_stand)
    BaseTextView tvLvStand;
    @BindView(R.id.tv_stand_1)
    BaseTextView tvStand1;
    @BindView(R.id.tv_stand_2)
    BaseTextView tvStand2;
    @BindView(R.id.lin_lv_type)
    LinearLayout linLvType;
    @BindView(R.id.tv_lpr)
    BaseTextView tvLpr;
    @BindView(R.id.input_lpr)
    EditText inputLpr;
    @BindView(R.id.tv_unit4)
    BaseTextView tvUnit4;
    @BindView(R.id.lin_lpr)
    LinearLayout linLpr;
    @BindView(R.id.tv_jd)
    BaseTextView tvJd;
    @BindView(R.id.input_jd)
    EditText inputJd;
    @BindView(R.id.tv_unit3)
    BaseTextView tvUnit3;
    @BindView(R.id.lin_jd)
    LinearLayout linJd;
    @BindView(R.id.tv_rate)
    BaseTextView tvRate;
    @BindView(R.id.input_rate)
    BaseTextView inputRate;
    @BindView(R.id.lin_rate)
    LinearLayout linRate;
    @BindView(R.id.btn_calculate)
    BaseTextView btnCalculate;
    @BindView(R.id.alldetail)
    BaseTextView alldetail;
    /**
     * Read once in onCreateView and used by showPickerDialog for the dialog offset.
     */
    private Resources mResources;
    /**
     * Replaced by a new dialog on every showPickerDialog call, so the commit and cancel buttons
     * dismiss whichever dialog was created last.
     */
    private AlertDialog myAlertDialog;
    /**
     * Picker inside the latest dialog; the commit button reads its current position.
     */
    private PickerView mUnitPickerView;
    /**
     * Term labels "1" to "30", filled by initData; index i stands for i + 1 years.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Labels built from jzllEntities in the same order, so one index names the same entry in both
     * lists, which the rate picker relies on.
     */
    private ArrayList<String> jzllList = new ArrayList<>();
    private List<JzllEntity> jzllEntities;

    /**
     * true runs calculateEqualPrincipal on calculate, false runs
     * calculateEqualPrincipalAndInterest.
     */
    private boolean curtype = true;
    private boolean curStand = false;//false基准 true 其他

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to fill the view fields before initData runs, because initData
        // reads and writes those views at once.
        View view = inflater.inflate(R.layout.fragment_sydk, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        mResources = getResources();
        initView();
        initData();
        return view;
    }

    /**
     * Sets the defaults (equal principal, benchmark mode, 30 years, list entry 7) and wires the
     * listeners. jzllEntities must hold at least eight entries, or get(7) throws. It runs for every
     * new view, so the lists are refilled from empty.
     */
    private void initData() {
        yearList.clear();
        jzllList.clear();
        for (int i = 0; i < 30; i++) {
            yearList.add((i + 1) + "");
        }
        // The list's index order is shared by jzllList, the rate picker and the reset to entry 7
        // in onViewClicked.
        jzllEntities = JzhlUitl.getJzllList();
        //默认 等额本金 30年
        month = 30 * 12;
        curtype = true;
        curStand = false;
        // The default rate is entry 7 as a fraction; it matches the label put into inputRate below
        // and the rate picker's starting position.
        dkll = jzllEntities.get(7).getJzll();
        for (int i = 0; i < jzllEntities.size(); i++) {
            // Each label is the entry's zk text plus its rate in percent to two decimals, e.g. a
            // rate of 0.049 gives "(4.90%)".
            jzllList.add(jzllEntities.get(i).getZk() + "(" + String.format("%.2f", jzllEntities.get(i).getJzll() * 100) + "%)");
        }
        // Preset mode is the default, so the custom rate rows start hidden.
        linLpr.setVisibility(View.GONE);
        linJd.setVisibility(View.GONE);
        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);
        tvStand1.setSelected(curStand);
        tvStand2.setSelected(!curStand);
        inputRate.setText(jzllList.get(7));
        // Records an analytics event each time initData runs, that is once per created view.
        MobclickAgent.onEvent(getActivity(), "tab_fangdai_shangye");

        // Each watcher reads the other field, so dkll reflects both inputs whichever one changed
        // last. An empty field, or a lone decimal point, counts as 0.
        inputLpr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String jdStr;
                if (TextUtils.isEmpty(inputJd.getText().toString().replace(".", ""))) {
                    jdStr = "0";
                } else {
                    jdStr = inputJd.getText().toString();
                }
                // A lone "." is treated as empty here too, so the zero branch runs and "." is
                // never passed to parseDouble.
                if (s.toString().replace(".", "").length() > 0) {
                    // dkll is kept as a fraction. For example, LPR text 4.2 with inputJd empty
                    // gives (4.2 + 0 / 100) / 100 = 0.042.
                    dkll = (Double.parseDouble(s.toString()) + Double.parseDouble(jdStr) / 100) / 100;
                    // The typed texts are echoed as entered and only the sum is rounded, e.g.
                    // "4.2%+0‱= 4.20%".
                    inputRate.setText(s + "%+" + jdStr + "‱= " + String.format("%.2f", dkll * 100) + "%");
                } else {
                    dkll = (Double.parseDouble("0") + Double.parseDouble(jdStr) / 100) / 100;
                    inputRate.setText("0%+" + jdStr + "‱= " + String.format("%.2f", dkll * 100) + "%");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputJd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String lprStr;
                if (TextUtils.isEmpty(inputLpr.getText().toString().replace(".", ""))) {
                    lprStr = "0";
                } else {
                    lprStr = inputLpr.getText().toString();
                }
                if (s.toString().replace(".", "").length() > 0) {
                    // The ‱ value is divided by 100 to turn it into percent, then the sum by 100
                    // to make a fraction, e.g. LPR 4.2 and 50 give (4.2 + 0.5) / 100 = 0.047,
                    // shown as 4.70%.
                    dkll = (Double.parseDouble(lprStr) + Double.parseDouble(s.toString()) / 100) / 100;
                    inputRate.setText(lprStr + "%+" + s + "‱= " + String.format("%.2f", dkll * 100) + "%");
                } else {
                    // With the offset field empty only the LPR counts, e.g. 4.2 gives 0.042.
                    dkll = (Double.parseDouble(lprStr) + Double.parseDouble("0") / 10000) / 100;
                    inputRate.setText(lprStr + "%+" + "0" + "‱= " + String.format("%.2f", dkll * 100) + "%");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // view can still run after the copy.
        alldetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickCopy(alldetail);
                return false;
            }
        });
    }

    /**
     * type 选择类型：1【年限】；2:【贷款利率】
     */
    private void showPickerDialog(final int type, ArrayList<String> list) {
        // Each call builds a fresh dialog. The layout params are applied after show(), and the
        // window content is then replaced with the picker layout, so the findViewById lookups
        // below search that layout.
        myAlertDialog = new AlertDialog.Builder(getActivity()).create();
        Window window = myAlertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = (int) mResources.getDimension(R.dimen.custom_dialog_margin);
        layoutParams.y = 200;
        layoutParams.verticalMargin = 1000;
        layoutParams.gravity = Gravity.BOTTOM;
        mResources.getDisplayMetrics();
        myAlertDialog.show();
        window.setAttributes(layoutParams);
        // Only the two buttons close it; a tap outside the dialog does nothing.
        myAlertDialog.setCanceledOnTouchOutside(false);
        myAlertDialog.getWindow().setContentView(R.layout.fuck);
        mUnitPickerView = myAlertDialog.findViewById(R.id.unit_set_pick);
        final TextView title = myAlertDialog.findViewById(R.id.title);
        mUnitPickerView.setData(list);
        Button cancelBtn = myAlertDialog.findViewById(R.id.cancel_btn);
        Button commitBtn = myAlertDialog.findViewById(R.id.commit_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        // The year picker starts at its last entry, 30 years for the 30-entry list. The rate
        // picker starts at position 7, the same entry initData uses as the default dkll.
        switch (type) {
            case 1:
                title.setText("选择贷款年限");
                mUnitPickerView.setChecked(list.size() - 1);
                break;
            case 2:
                title.setText("选择贷款利率");
                mUnitPickerView.setChecked(7);//默认8
                break;
        }
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the list that was shown, and for rates also jzllEntities,
                // e.g. year position 4 gives "5年(60月)" and month = 60.
                int position = mUnitPickerView.getCurrentPosition();
                switch (type) {
                    case 1:
                        inputYear.setText(yearList.get(position) + "年" + "(" + (position + 1) * 12 + "月)");
                        month = (position + 1) * 12;
                        break;
                    case 2:
                        inputRate.setText(jzllList.get(position));
                        dkll = jzllEntities.get(position).getJzll();
                        break;
                }
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    double intotal, pertime, backtotal, extra;
    String buytotal, percent;
    /**
     * Loan term in months: 360 from initData, or (position + 1) * 12 from the year picker.
     */
    int month;
    /**
     * Annual rate as a fraction, e.g. 0.042 for 4.2%. Every rate source in this class writes it
     * and the calculate branch reads it.
     */
    private double dkll = 0;

    /**
     * One handler for all bound clicks. After the switch, the selection states and LPR rows are
     * always refreshed, except when the amount is empty (or a lone decimal point) and the method
     * returns early.
     */
    @OnClick({R.id.btn_calculate, R.id.lin_year, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_stand_1, R.id.tv_stand_2, R.id.lin_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate:
                // Uses the same empty rule as the rate fields: "" or "." shows a toast and returns
                // before the selection refresh below.
                if (TextUtils.isEmpty(inputAmount.getText().toString().replace(".", ""))) {
                    ToastUtils.showShortToast(getActivity(), "请输入贷款金额");
                    return;
                } else {
                    // The amount is passed on as typed; the result text labels the totals in 万元
                    // and the monthly figures in 元.
                    intotal = Double.parseDouble(inputAmount.getText().toString());

                    // The calculators take the annual rate in percent, hence dkll * 100.
                    if (curtype) {
                        //等额本金
                        String[] results = JzhlUitl.calculateEqualPrincipal(intotal, month, dkll * 100);
                        alldetail.setVisibility(View.VISIBLE);
                        // Index order read here: 0 total repayment, 1 loan total, 2 interest, 3
                        // first-month payment, 4 monthly decrease.
                        alldetail.setText("您的贷款总额为: " + results[1] + "万元" + "\n" +
                                "还款总额为: " + results[0] + "万元" + "\n" +
                                "其中利息总额为: " + results[2] + "万元" + "\n" +
                                "还款总时间为: " + month + "月" + "\n" +
                                "首月还款金额如下: " + results[3] + "元" + "\n" +
                                "每月递减: " + results[4] + "元");
                    } else {
                        //等额本息
                        String[] results = JzhlUitl.calculateEqualPrincipalAndInterest(intotal, month, dkll * 100);
                        alldetail.setVisibility(View.VISIBLE);
                        // Indices 0 to 2 mean the same as above; 3 is the fixed monthly payment,
                        // and no index 4 is read.
                        alldetail.setText("您的贷款总额为: " + results[1] + "万元" + "\n" +
                                "还款总额为: " + results[0] + "万元" + "\n" +
                                "其中利息总额为: " + results[2] + "万元" + "\n" +
                                "还款总时间为: " + month + "月" + "\n" +
                                "每月还款金额为: " + results[3] + "元");
                    }

                }
                break;
            case R.id.lin_year:
                showPickerDialog(1, yearList);
                break;
            case R.id.tv_type_1:
                curtype = true;
                break;
            case R.id.tv_type_2:
                curtype = false;
                break;
            case R.id.tv_stand_1:
                // Only the flag changes here; the block after the switch shows the LPR rows and
                // recomputes dkll from them.
                curStand = true;
                break;
            case R.id.tv_stand_2:
                // Going back to the list resets the rate to entry 7 and drops any custom value.
                curStand = false;
                inputRate.setText(jzllList.get(7));
                dkll = jzllEntities.get(7).getJzll();
                break;
            case R.id.lin_rate:
                // In custom mode the rate row opens nothing, because dkll then comes from the
                // typed fields.
                if (!curStand)
                    showPickerDialog(2, jzllList);
                break;
        }
        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);

        tvStand1.setSelected(curStand);
        tvStand2.setSelected(!curStand);

        // Runs after every handled click, including calculate and the year row, so custom mode
        // re-derives dkll from whatever the fields hold at that moment.
        if (curStand) {
            linLpr.setVisibility(View.VISIBLE);
            linJd.setVisibility(View.VISIBLE);
            // empty fields, or a lone decimal point, count as 0
            String lprStr = TextUtils.isEmpty(inputLpr.getText().toString().replace(".", "")) ? "0" : inputLpr.getText().toString();
            String jdStr = TextUtils.isEmpty(inputJd.getText().toString().replace(".", "")) ? "0" : inputJd.getText().toString();
            dkll = (Double.parseDouble(lprStr) + Double.parseDouble(jdStr) / 100) / 100;
            inputRate.setText(lprStr + "%+" + jdStr + "‱= " + String.format("%.2f", dkll * 100) + "%");
        } else {
            linLpr.setVisibility(View.GONE);
            linJd.setVisibility(View.GONE);
        }
    }

    @Override
    protected String setPageName() {
        return "商业贷款";
    }

    private void initView() {
    }

    /**
     * Puts the view's current text on the clipboard and confirms with a toast; getActivity() must
     * be non-null, so this works only while the fragment is attached.
     */
    public void onClickCopy(BaseTextView tv) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(tv.getText());
        ToastUtils.showShortToast(getActivity(), "结果复制成功");
    }
}
