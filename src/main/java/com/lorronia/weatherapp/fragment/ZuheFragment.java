/*
 * Calculates a combined loan made of two parts, sums the results JzhlUitl gives for each part, and
 * shows them as text in alldetail, which a long press copies to the clipboard. One part uses
 * inputAmount and the rate dkll; the other uses inputGjjAmount and gjjdkll. onCreateView binds the
 * views, then initData fills the picker lists and resets the defaults: 360 months, the rate at
 * index 7 and the second rate at index 0. The main rate changes through its picker, through the
 * two text watchers, or through the LPR recomputation at the end of onViewClicked. The second rate
 * changes only through its own picker. onViewClicked handles every bound click and then refreshes
 * the toggle states and the LPR rows from curtype and curStand.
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
import com.lorronia.weatherapp.utils.FORMAT;
import com.lorronia.weatherapp.utils.JzhlUitl;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.widget.PickerView;
import com.umeng.analytics.MobclickAgent;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class ZuheFragment extends BaseFragment {


    @BindView(R.id.lin_lpr)
    LinearLayout linLpr;
    @BindView(R.id.lin_jd)
    LinearLayout linJd;
    @BindView(R.id.tv_type)
    BaseTextView tvType;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.tv_type_1)
    BaseTextView tvType1;
    @BindView(R.id.tv_type_2)
    BaseTextView tvType2;
    @BindView(R.id.tv_lv_stand)
    BaseTextView tvLvStand;
    @BindView(R.id.lin_lv_type)
    LinearLayout linLvType;
    @BindView(R.id.input_amount)
    EditText inputAmount;
    @BindView(R.id.tv_amount)
    BaseTextView tvAmount;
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
    @BindView(R.id.tv_stand_1)
    BaseTextView tvStand1;
    @BindView(R.id.tv_stand_2)
    BaseTextView tvStand2;
    @BindView(R.id.tv_lpr)
    BaseTextView tvLpr;
    @BindView(R.id.input_lpr)
    EditText inputLpr;
    @BindView(R.id.tv_unit3)
    BaseTextView tvUnit3;
    @BindView(R.id.tv_jd)
    BaseTextView tvJd;
    @BindView(R.id.input_jd)
    EditText inputJd;
    @BindView(R.id.tv_unit4)
    BaseTextView tvUnit4;
    @BindView(R.id.tv_rate)
    BaseTextView tvRate;
    @BindView(R.id.input_rate)
    BaseTextView inputRate;
    @BindView(R.id.lin_rate)
    LinearLayout linRate;
    @BindView(R.id.lin_gjj_amount)
    LinearLayout linGjjAmount;
    @BindView(R.id.tv_gjj_amount)
    BaseTextView tvGjjAmount;
    @BindView(R.id.input_gjj_amount)
    EditText inputGjjAmount;
    @BindView(R.id.tv_gjj_unit1)
    BaseTextView tvGjjUnit1;
    @BindView(R.id.tv_gjj_rate)
    BaseTextView tvGjjRate;
    @BindView(R.id.input_gjj_rate)
    BaseTextView inputGjjRate;
    @BindView(R.id.lin_gjj_rate)
    LinearLayout linGjjRate;
    @BindView(R.id.btn_calculate)
    BaseTextView btnCalculate;
    @BindView(R.id.alldetail)
    BaseTextView alldetail;

    /**
     * Holds "1" to "30", so picker index i means i+1 years.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> jzllList = new ArrayList<>();
    private ArrayList<String> gjjjzllList = new ArrayList<>();


    /**
     * Each display list in jzllList and gjjjzllList matches these entity lists index for index.
     * That is how one picker index selects both the label and the rate.
     */
    private List<JzllEntity> jzllEntities;
    private List<JzllEntity> gjjJzllEntities;
    /**
     * curtype and curStand mirror the selected state of the tv_type and tv_stand pairs. curStand
     * true is the LPR mode, where the main rate comes from the two input fields.
     */
    private boolean curtype = true;
    private boolean curStand = false;

    /**
     * Both rates are kept as fractions and multiplied by 100 only when passed to JzhlUitl.
     */
    private double dkll = 0;
    private double gjjdkll = 0;
    /**
     * Starts at 360 in initData and changes only through the year picker. Both loan parts use it.
     */
    int month;
    String percent;
    String buytotal;
    /**
     * Set from the two amount fields on each calculate.
     */
    double intotal, gjjintotal;
    double pertime;
    double extra;
    double backtotal;

    private PickerView mUnitPickerView;

    private AlertDialog myAlertDialog;
    private Resources mResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhdk, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);

        // Binding must come before initData, which reads and changes the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);

        // Kept for showPickerDialog, which reads a dimension from it.
        mResources = getResources();
        initView();
        initData();
        return view;
    }

    private void initData() {
        // This runs for every new view, so the lists are refilled from empty.
        yearList.clear();
        jzllList.clear();
        gjjjzllList.clear();
        for (int i = 0; i < 30; i++) {
            yearList.add((i + 1) + "");
        }
        jzllEntities = JzhlUitl.getJzllList();
        gjjJzllEntities = JzhlUitl.getGjjllList();
        month = 360;
        curtype = true;
        curStand = false;
        // Needs at least eight entries in the main list and one in the second list, or get()
        // throws.
        dkll = jzllEntities.get(7).getJzll();
        gjjdkll = gjjJzllEntities.get(0).getJzll();

        for (int i = 0; i < jzllEntities.size(); i++) {
            // Each label is getZk() followed by the rate as a percent to two decimals; for
            // example, a rate of 0.049 ends in "(4.90%)".
            jzllList.add(
                    jzllEntities.get(i).getZk() + "(" + String.format("%.2f", jzllEntities.get(i).getJzll() * 100) + "%)");
        }
        for (int i = 0; i < gjjJzllEntities.size(); i++) {
            gjjjzllList.add(gjjJzllEntities.get(i).getZk() + "(" + String
                    .format("%.2f", gjjJzllEntities.get(i).getJzll() * 100) + "%)");
        }
        // Hidden at start because curStand was just reset to false.
        linLpr.setVisibility(View.GONE);
        linJd.setVisibility(View.GONE);
        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);
        tvStand1.setSelected(curStand);
        tvStand2.setSelected(!curStand);
        // The labels shown match the default rates picked above.
        inputRate.setText(jzllList.get(7));
        inputGjjRate.setText(gjjjzllList.get(0));

        MobclickAgent.onEvent(getActivity(), "tab_fangdai_zuhe");
        inputLpr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // onTextChanged receives the new LPR text, but the other field is read as it is
                // now; an empty field, or a lone decimal point, counts as "0".
                String jd = TextUtils.isEmpty(inputJd.getText().toString().replace(".", "")) ? "0" : inputJd.getText().toString();
                if (charSequence.toString().replace(".", "").length() > 0) {
                    // dkll is a fraction and is passed on later ×100 as a percent. For example,
                    // LPR "4.65" with the other field empty gives 0.0465, shown as 4.65%.
                    dkll = (Double.parseDouble(charSequence.toString()) + Double.parseDouble(jd)
                            / 100 )/ 100;
                    inputRate.setText(charSequence + "%+" + jd + "‱= " + String.format("%.2f", dkll * 100) + "%");
                } else {
                    dkll = (Double.parseDouble("0") + Double.parseDouble(jd) / 100) / 100;
                    inputRate.setText("0%+" + jd + "‱= " + String.format("%.2f", dkll * 100) + "%");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the LPR watcher with the roles swapped. The basis points are divided by 100
        // twice. For example, LPR "4.65" and "20" give (4.65 + 0.2) / 100 = 0.0485, shown as
        // "4.65%+20‱= 4.85%".
        inputJd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                String lpr = TextUtils.isEmpty(inputLpr.getText().toString().replace(".", "")) ? "0" : inputLpr.getText().toString();
                if (charSequence.toString().replace(".", "").length() > 0) {
                    dkll = (Double.parseDouble(lpr) + Double.parseDouble(charSequence.toString()) / 100 )/ 100;
                    inputRate.setText(lpr + "%+" + charSequence + "‱= " + String.format("%.2f", dkll * 100) + "%");

                } else {
                    // Dividing 0 by 10000 still gives 0, so this branch is just the LPR value over
                    // 100.
                    dkll =
                            (Double.parseDouble(lpr) + Double.parseDouble("0") / 10000 )/ 100;
                    inputRate.setText(lpr + "%+" + 0 + "‱= " + String.format("%.2f", dkll * 100) + "%");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //长按复制
        alldetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickCopy(alldetail);
                return false;
            }
        });
    }

    private void showPickerDialog(int type, ArrayList<String> list) {
        // A new dialog is built on every call and kept in myAlertDialog. The OK handler reads
        // mUnitPickerView, which each call reassigns.
        myAlertDialog = new AlertDialog.Builder(getActivity()).create();
        Window window = myAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.y = (int) mResources.getDimension(R.dimen.custom_dialog_margin);
        lp.y = 200;
        lp.verticalMargin = 1000;
        lp.gravity = Gravity.BOTTOM;
        mResources.getDisplayMetrics();

        // The content view is set after show(), so the custom layout replaces the content the
        // dialog installs when shown. The findViewById calls below have to follow it.
        myAlertDialog.show();
        window.setAttributes(lp);
        myAlertDialog.setCanceledOnTouchOutside(false);
        myAlertDialog.getWindow().setContentView(R.layout.fuck);
        mUnitPickerView = myAlertDialog.findViewById(R.id.unit_set_pick);
        TextView dialogTitle = myAlertDialog.findViewById(R.id.title);
        mUnitPickerView.setData(list);
        Button cancelButton = myAlertDialog.findViewById(R.id.cancel_btn);
        Button okButton = myAlertDialog.findViewById(R.id.commit_btn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAlertDialog.dismiss();
            }
        });

        // Type 1 is years, type 2 the main rate list, type 3 the second rate list. The initial
        // wheel position is always the default (30 years, index 7, index 0), not the value picked
        // last.
        switch (type) {
            case 1:
                dialogTitle.setText("选择贷款年限");
                mUnitPickerView.setChecked(list.size() - 1);
                break;
            case 2:
                dialogTitle.setText("选择贷款利率");

                mUnitPickerView.setChecked(7);
                break;
            case 3:
                dialogTitle.setText("选择公积金贷款利率");

                mUnitPickerView.setChecked(0);
                break;
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index addresses the list passed in for this type. For type 1, index 4 gives
                // "5年(60月)" and month 60, and index 29 gives 360.
                int index = mUnitPickerView.getCurrentPosition();

                switch (type) {
                    case 1:
                        inputYear.setText(yearList.get(index) + "年(" + (12 * (index + 1)) + "月)");
                        month = 12 * (index + 1);
                        break;
                    case 2:
                        inputRate.setText(jzllList.get(index));
                        // Picking from the list replaces any LPR-derived rate.
                        dkll = jzllEntities.get(index).getJzll();
                        break;
                    case 3:
                        inputGjjRate.setText(gjjjzllList.get(index));

                        gjjdkll = gjjJzllEntities.get(index).getJzll();
                        break;

                }
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    @OnClick({R.id.lin_year, R.id.lin_gjj_rate, R.id.lin_rate, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_stand_1, R.id.tv_stand_2, R.id.btn_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lin_year:
                showPickerDialog(1, yearList);
                break;

            case R.id.lin_rate:
                // In LPR mode the rate row opens no picker, because the rate comes from the two
                // fields.
                if (!curStand) {
                    showPickerDialog(2, jzllList);
                }
                break;

            case R.id.lin_gjj_rate:
                showPickerDialog(3, gjjjzllList);
                break;

            case R.id.tv_type_1:
                curtype = true;
                break;
            case R.id.tv_type_2:
                curtype = false;
                break;

            case R.id.tv_stand_1:
                // Turning on LPR mode leaves dkll as it is here; the block after the switch
                // recomputes it from the fields.
                curStand = true;
                break;
            case R.id.tv_stand_2:
                curStand = false;
                // Leaving LPR mode restores the index 7 default, not a rate picked earlier.
                inputRate.setText(jzllList.get(7));
                dkll = jzllEntities.get(7).getJzll();
                break;

            case R.id.btn_calculate:
                // An empty amount (or a lone decimal point) returns early, which also skips the
                // selection and visibility refresh at the end.
                if (TextUtils.isEmpty(inputAmount.getText().toString().replace(".", ""))) {
                    ToastUtils.showShortToast(getActivity(), "请输入贷款金额");
                    return;
                } else if (TextUtils.isEmpty(inputGjjAmount.getText().toString().replace(".", ""))) {
                    ToastUtils.showShortToast(getActivity(),"请输入公积金贷款金额");
                    return;
                }
                intotal = Double.parseDouble(inputAmount.getText().toString());
                gjjintotal = Double.parseDouble(inputGjjAmount.getText().toString());

                // dkll is read here, before the LPR recomputation further down, so it holds the
                // value from the last edit or pick.
                // curtype true means equal principal, which gives five result fields. false means
                // equal principal and interest, which gives four. Both loans use the same number
                // of months.
                if (curtype) {
                    // Rates go in as percentages. The text shows element 1 summed under the
                    // loan-total label, element 0 under the total-repayment label, then elements 2
                    // to 4 as interest, first-month payment and monthly decrease. Totals are
                    // labelled in 万元 and monthly amounts in 元.
                    String[] detailResult = JzhlUitl.calculateEqualPrincipal(intotal, month, dkll * 100);

                    String[] gjjdetailResult = JzhlUitl.calculateEqualPrincipal(gjjintotal, month, gjjdkll * 100);
                    alldetail.setVisibility(View.VISIBLE);

                    // These locals hide the fields of the same names. The intotal field keeps the
                    // parsed amount from above.
                    String backtotal = FORMAT.format(Double.parseDouble(detailResult[1]) + Double.parseDouble(gjjdetailResult[1]));
                    String intotal = FORMAT.format(Double.parseDouble(detailResult[0])+ Double.parseDouble(gjjdetailResult[0]));
                    String extra = FORMAT.format(Double.parseDouble(detailResult[2])+Double.parseDouble(gjjdetailResult[2]));//利息
                    String firshtMoney = FORMAT.format(Double.parseDouble(detailResult[3])+Double.parseDouble(gjjdetailResult[3]));//首月还款
                    String perMoney = FORMAT.format(Double.parseDouble(detailResult[4])+Double.parseDouble(gjjdetailResult[4]));//每月递减
                    alldetail.setText("您的贷款总额为: " + backtotal
                            + "万元\n还款总额为: " +
                            intotal + "万元" +
                            "\n其中利息总额为: " + extra +

                            "万元\n还款总时间为: " + month + "月\n首月还款金额如下: "
                            + firshtMoney + "元\n每月递减: "
                            + perMoney + "元"

                    );
                } else {
                    // This branch uses only four elements; element 3 is shown as the fixed monthly
                    // payment.
                    String[] detailResult = JzhlUitl.calculateEqualPrincipalAndInterest(intotal, month, dkll * 100);
                    String[] gjjdetailResult = JzhlUitl.calculateEqualPrincipalAndInterest(gjjintotal, month, gjjdkll * 100);

                    String backtotal = FORMAT.format(Double.parseDouble(detailResult[1]) + Double.parseDouble(gjjdetailResult[1]));
                    String intotal = FORMAT.format(Double.parseDouble(detailResult[0])+ Double.parseDouble(gjjdetailResult[0]));
                    String extra = FORMAT.format(Double.parseDouble(detailResult[2])+Double.parseDouble(gjjdetailResult[2]));//利息
                    String firshtMoney = FORMAT.format(Double.parseDouble(detailResult[3])+Double.parseDouble(gjjdetailResult[3]));//每月还款
                    alldetail.setVisibility(View.VISIBLE);
                    alldetail.setText(
                            "您的贷款总额为: " + backtotal
                                    + "万元\n还款总额为: " +
                                    intotal + "万元" +
                                    "\n其中利息总额为: " + extra +

                                    "万元\n还款总时间为: " + month + "月\n每月还款金额为: "
                                    + firshtMoney + "元"
                    );


                }

                break;
            default:
                break;
        }
        // Runs after every click except an early return from calculate, so toggles take effect on
        // screen here.
        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);
        tvStand1.setSelected(curStand);
        tvStand2.setSelected(!curStand);

        // In LPR mode every click recomputes dkll from the two fields. Empty fields (or a lone
        // decimal point) count as 0, so entering the mode with blank fields gives a rate of 0.
        if (curStand) {
            linLpr.setVisibility(View.VISIBLE);
            linJd.setVisibility(View.VISIBLE);
            // 空输入或只有小数点按0计算
            String lpr = TextUtils.isEmpty(inputLpr.getText().toString().replace(".", "")) ? "0" : inputLpr.getText().toString();
            String jd = TextUtils.isEmpty(inputJd.getText().toString().replace(".", "")) ? "0" : inputJd.getText().toString();
            dkll = (Double.parseDouble(lpr) + Double.parseDouble(jd) / 100 )/ 100;
            // The label uses the raw field text, not the "0" fallback, so two blank fields show
            // "%+‱= 0.00%".
            inputRate.setText(inputLpr.getText() + "%+" + inputJd.getText() + "‱= " + String.format("%.2f", dkll * 100) + "%");

        } else {
            linLpr.setVisibility(View.GONE);
            linJd.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the result text as it stands, including the line breaks, and confirms with a toast.
     */
    public void onClickCopy(BaseTextView view) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(view.getText());// 将TextView的值复制到粘贴板
        ToastUtils.showShortToast(getActivity(), "结果复制成功");
    }

    private void initView() {

    }

    @Override
    protected String setPageName() {
        // Page name for BaseFragment, which reads it through this override.
        return "组合贷款";
    }
}
