/*
 * Loan calculator form: the user picks a term from 1 to 30 years and a rate from the list
 * JzhlUitl.getGjjllList returns, enters an amount, and chooses one of two repayment types. The
 * pickers and type toggles only store month, dkll and curtype. The calculate button reads those
 * fields along with the parsed amount and passes them to one of two JzhlUitl methods, whose string
 * array is laid out into alldetail. Whenever a view is created, initData resets the three fields
 * to the first rate, 360 months and the curtype branch. A long press on the result copies its text
 * to the clipboard.
 */
package com.lorronia.weatherapp.fragment;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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

public class GjjFragment extends BaseFragment {

    @BindView(R.id.lin_year)
    LinearLayout linYear;
    @BindView(R.id.tv_year)
    BaseTextView tvYear;
    @BindView(R.id.lin_amount)
    LinearLayout linAmount;
    @BindView(R.id.tv_amount)
    BaseTextView tvAmount;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.tv_type)
    BaseTextView tvType;
    @BindView(R.id.tv_unit1)
    BaseTextView tvUnit1;
    @BindView(R.id.tv_type_1)
    BaseTextView tvType1;
    @BindView(R.id.tv_type_2)
    BaseTextView tvType2;
    @BindView(R.id.lin_rate)
    LinearLayout linRate;
    @BindView(R.id.tv_rate)
    BaseTextView tvRate;
    @BindView(R.id.btn_calculate)
    BaseTextView btnCalculate;
    @BindView(R.id.alldetail)
    BaseTextView alldetail;
    @BindView(R.id.input_rate)
    BaseTextView inputRate;
    @BindView(R.id.input_year)
    BaseTextView inputYear;
    @BindView(R.id.input_amount)
    EditText inputAmount;

    /**
     * Selected rate as returned by getJzll. It is shown times 100 with a percent sign and passed
     * times 100 to the calculation, so a stored 0.0325 appears as 3.25% and is sent as 3.25.
     */
    private double dkll = 0d;
    /**
     * Loan term in months, always a multiple of 12: 360 from initData, otherwise (position + 1) *
     * 12 from the year picker.
     */
    int month;

    double pertime;
    /**
     * Amount parsed from inputAmount by the last calculate click that got past the empty check.
     */
    double intotal;
    double backtotal;
    double extra;
    String percent;
    String buytotal;

    private List<JzllEntity> jzllEntities;
    /**
     * 选择器
     */
    private PickerView mUnitPickerView;
    /**
     * 选择对话框
     */
    private AlertDialog myAlertDialog;
    /**
     * 资源对象
     **/
    private Resources mResources;

    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Rate labels, index-aligned with jzllEntities because both are filled by the same loop. The
     * rate picker's position is used on both lists.
     */
    private ArrayList<String> jzllList = new ArrayList<>();

    /**
     * Chooses the calculation when calculate is clicked: true calls calculateEqualPrincipal, false
     * calls calculateEqualPrincipalAndInterest. tvType1 and tvType2 mirror it as selected states.
     */
    private boolean curtype = true; //true 等额本金
    private boolean curStand = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gjj, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        // Kept for showPickerDialog, which reads a dimension from it.
        mResources = getResources();
        initView();
        initData();
        return view;
    }

    private void initData() {

        // Terms of 1 to 30 years, where index i holds i + 1. This runs for every new view, so the
        // lists are refilled from empty.
        yearList.clear();
        jzllList.clear();
        for (int i = 0; i < 30; i++) {
            yearList.add((i + 1) + "");
        }

        // The list must not be empty, because its first entry supplies the default rate and label
        // just below.
        jzllEntities = JzhlUitl.getGjjllList();

        // 360 months matches 30 years, the last entry of yearList.
        month = 30 * 12;

        curtype = true;
        dkll = jzllEntities.get(0).getJzll();

        MobclickAgent.onEvent(getActivity(), "tab_fangdai_gongjijin");

        for (int i = 0; i < jzllEntities.size(); i++) {
            // Each label is the entry's getZk text followed by the rate in percent with two
            // decimals. For example, a rate of 0.0325 gives "(3.25%)" after the text.
            jzllList.add(jzllEntities.get(i).getZk() + "(" + String.format("%.2f", jzllEntities.get(i).getJzll() * 100d) + "%)");
        }

        inputRate.setText(jzllList.get(0));

        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);

        alldetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickCopy(alldetail);
                // Returning false leaves the long press unconsumed after the copy.
                return false;
            }
        });
    }

    /**
     * @param unitType   1 选择年限，2选择利率
     * @param staticData 弹框数据
     */
    private void showPickerDialog(final int unitType, ArrayList<String> staticData) {
        //使用AlertDialog布局
        myAlertDialog = new AlertDialog.Builder(getActivity()).create();
        // The window is pinned to the bottom of the screen, and its attributes are applied after
        // show().
        Window window = myAlertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.y = (int) mResources.getDimension(R.dimen.custom_dialog_margin);
        attributes.y = 200;
        attributes.verticalMargin = 1000;
        attributes.gravity = Gravity.BOTTOM;
        mResources.getDisplayMetrics();
        myAlertDialog.show();
        window.setAttributes(attributes);

        myAlertDialog.setCanceledOnTouchOutside(false);
        // The picker layout replaces the dialog's content after show(), so every findViewById
        // below must come after this line.
        myAlertDialog.getWindow().setContentView(R.layout.fuck);
        mUnitPickerView = myAlertDialog.findViewById(R.id.unit_set_pick);
        final TextView title = myAlertDialog.findViewById(R.id.title);
        // The picker lists staticData as given, so the position it reports indexes directly into
        // yearList or jzllList.
        mUnitPickerView.setData(staticData);
        final Button cancel = myAlertDialog.findViewById(R.id.cancel_btn);
        Button commit = myAlertDialog.findViewById(R.id.commit_btn);
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        switch (unitType) {
            case 1:
                title.setText("选择贷款年限");
                // Each time the dialog opens it starts at the last year (30) or the first rate,
                // not at the previous choice.
                mUnitPickerView.setChecked(staticData.size() - 1);
                break;
            case 2:
                title.setText("选择贷款利率");
                mUnitPickerView.setChecked(0);
                break;
            default:
                break;
        }
        //确定按钮
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example for the year picker: position 9 shows "10年(120月)" and sets month to 120.
                int position = mUnitPickerView.getCurrentPosition();
                switch (unitType) {
                    case 1:
                        inputYear.setText(yearList.get(position) + "年(" + (position + 1) * 12 + "月)");
                        month = ((position) + 1) * 12;
                        break;
                    case 2:
                        inputRate.setText(jzllList.get(position));
                        dkll = jzllEntities.get(position).getJzll();
                        break;
                    default:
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

    @OnClick({R.id.lin_year, R.id.tv_type_1, R.id.tv_type_2, R.id.lin_rate, R.id.btn_calculate})
    public void onViewClicked(View view) {
        // The type toggles only change curtype. The selected states are refreshed after the switch
        // for every clicked view.
        switch (view.getId()) {
            case R.id.lin_year://选择年限
                showPickerDialog(1, yearList);
                break;
            case R.id.lin_rate://选择利率
                showPickerDialog(2, jzllList);
                break;
            case R.id.tv_type_1:
                curtype = true;
                break;
            case R.id.tv_type_2:
                curtype = false;
                break;
            case R.id.btn_calculate:
                String[] results;
                // An empty field or a lone decimal point is rejected here. Any other text goes
                // straight to Double.parseDouble.
                if (TextUtils.isEmpty(inputAmount.getText().toString().replace(".", ""))) {
                    ToastUtils.showShortToast(getActivity(), "请输入贷款金额");
                } else {
                    intotal = Double.parseDouble(inputAmount.getText().toString());

                    // Results are read by index: 0 is the repayment total, 1 the loan total, 2 the
                    // interest total, and 3 the first-month or fixed monthly payment. For the
                    // first method only, 4 is the monthly decrease.
                    if (curtype) {
                        // The rate is passed in percent (dkll * 100) and the term in months.
                        results = JzhlUitl.calculateEqualPrincipal(intotal, month, dkll * 100d);
                        alldetail.setVisibility(View.VISIBLE);
                        alldetail.setText("您的贷款总额为: " + results[1] + "万元"
                                + "\n还款总额为: " + results[0] + "万元"
                                + "\n其中利息总额为: " + results[2] + "万元"
                                + "\n还款总时间为: " + month + "月"
                                + "\n首月还款金额如下: " + results[3] + "元"
                                + "\n每月递减: " + results[4] + "元");
                    } else {
                        results = JzhlUitl.calculateEqualPrincipalAndInterest(intotal, month, dkll * 100d);
                        alldetail.setVisibility(View.VISIBLE);
                        alldetail.setText("您的贷款总额为: " + results[1] + "万元"
                                + "\n还款总额为: " + results[0] + "万元"
                                + "\n其中利息总额为: " + results[2] + "万元"
                                + "\n还款总时间为: " + month + "月"
                                + "\n每月还款金额为: " + results[3] + "元");
                    }
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including the picker and calculate cases, so the toggle states
        // always match curtype.
        tvType1.setSelected(curtype);
        tvType2.setSelected(!curtype);

    }

    /**
     * Copies whatever text the view currently shows. It calls getActivity, so the fragment must be
     * attached to an activity.
     */
    public void onClickCopy(BaseTextView textView) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本放到系统剪贴板里。
        cm.setText(textView.getText());
        ToastUtils.showShortToast(getActivity(), "结果复制成功");
    }

    private void initView() {
    }

    @Override
    protected String setPageName() {
        return "公积金贷款";
    }
}
