/*
 * Converts an amount between two chosen currencies and lists common rates, acting as the view for
 * three presenters. initDatas keeps a HuiLvPresenter for pair rates and starts two one-off
 * requests: the currency list, which fills names and codes for the picker, and all rates, which
 * fill the adapter's list. Calculate and swap check the typed amount, store it in amount and ask
 * for the pair rate; getHuiLvSuccess(HuiLvEntity) then reads that stored amount to build the
 * result. Every failure ends in getHuiLvFail.
 */
package com.lorronia.weatherapp.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.HuilvAdapter;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.entity.AllHuiLvEntity;
import com.lorronia.weatherapp.entity.CurrencyEntity;
import com.lorronia.weatherapp.entity.HuiLvEntity;
import com.lorronia.weatherapp.presenter.AllHuiLvPresenter;
import com.lorronia.weatherapp.presenter.CurrencyPresenter;
import com.lorronia.weatherapp.presenter.HuiLvPresenter;
import com.lorronia.weatherapp.presenter.IAllHuiLvPresenter;
import com.lorronia.weatherapp.presenter.ICurrencyPresenter;
import com.lorronia.weatherapp.presenter.IHuiLvPresenter;
import com.lorronia.weatherapp.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 汇率换算: an amount from one currency to another, and the common rates list
 * </pre>
 */
public class HuilvActivity extends BaseAppCompatActivity implements ICurrencyPresenter, IHuiLvPresenter, IAllHuiLvPresenter {

    private TextView tvFrom, tvTo, tvResult;
    private EditText inputAmount;
    private HuiLvPresenter huiLvPresenter;
    private HuilvAdapter<List<String>> huilvAdapter;
    /**
     * names and codes are parallel lists filled in the same loop, so one index gives a currency's
     * name and its code; both stay empty until the currency list arrives.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<String> codes = new ArrayList<>();
    /**
     * Passed to HuilvAdapter in initViews and only ever refilled in place, never reassigned.
     */
    private final ArrayList<List<String>> rates = new ArrayList<>();
    /**
     * The pair starts as CNY to USD, so the labels and a first conversion work before any currency
     * list has loaded.
     */
    private String fromName = "人民币", fromCode = "CNY", toName = "美元", toCode = "USD";
    /**
     * Set by calculate only after the text has parsed, and read back when the pair rate arrives.
     */
    private String amount;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_huilv;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        tvFrom = findViewById(R.id.tv_from);
        tvTo = findViewById(R.id.tv_to);
        tvResult = findViewById(R.id.tv_result);
        inputAmount = findViewById(R.id.input_amount);
        RecyclerView rvHuilv = findViewById(R.id.rv_huilv);
        rvHuilv.setLayoutManager(new LinearLayoutManager(this));
        huilvAdapter = new HuilvAdapter<>(R.layout.item_huilv, rates);
        rvHuilv.setAdapter(huilvAdapter);
        // Shows the default pair at once, before any request returns.
        showPair();
    }

    @Override
    protected void initDatas() {
        // Kept because calculate reuses it for each conversion; the other two presenters are used
        // once here.
        huiLvPresenter = new HuiLvPresenter(this, this);
        new CurrencyPresenter(this, this).getCurrencyList();
        new AllHuiLvPresenter(this, this).getHuiLv();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        tvFrom.setOnClickListener(v -> showPickerDialog(true));
        tvTo.setOnClickListener(v -> showPickerDialog(false));
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculate());
        // Names and codes swap together; if an amount is typed, calculate runs again and repeats
        // its checks.
        findViewById(R.id.icon_swap).setOnClickListener(v -> {
            String name = fromName, code = fromCode;
            fromName = toName;
            fromCode = toCode;
            toName = name;
            toCode = code;
            showPair();
            if (!TextUtils.isEmpty(inputAmount.getText())) {
                calculate();
            }
        });
    }

    private void showPair() {
        tvFrom.setText(fromName + " " + fromCode);
        tvTo.setText(toName + " " + toCode);
    }

    private void calculate() {
        String text = inputAmount.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入金额");
            return;
        }
        try {
            // A negative amount is sent to the same catch as unparseable text so both get one
            // message.
            if (Double.parseDouble(text) < 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // Stored before the request because the reply handler needs it; it is known to parse at
        // this point.
        amount = text;
        huiLvPresenter.getHuiLv(fromCode, toCode);
    }

    /**
     * isFrom true picks the currency converted from, false the one converted to.
     */
    private void showPickerDialog(final boolean isFrom) {
        // Without the currency list there is nothing to pick from.
        if (names.isEmpty()) {
            showToast("暂无货币列表");
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() first: AlertDialog installs its own layout on first show
        dialog.show();
        dialog.getWindow().setContentView(R.layout.fuck);
        // The picker and buttons live in the content set just above, so these lookups must follow
        // setContentView.
        final PickerView picker = dialog.findViewById(R.id.unit_set_pick);
        ((TextView) dialog.findViewById(R.id.title)).setText(isFrom ? "选择兑换货币" : "选择目标货币");
        picker.setData(names);
        // indexOf returns -1 when the current code is not in the loaded list, and that value goes
        // to setChecked as it is.
        picker.setChecked(codes.indexOf(isFrom ? fromCode : toCode));
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.commit_btn).setOnClickListener(v -> {
            // The index maps into names and codes alike because both were filled in the same
            // order.
            int i = picker.getCurrentPosition();
            if (isFrom) {
                fromName = names.get(i);
                fromCode = codes.get(i);
            } else {
                toName = names.get(i);
                toCode = codes.get(i);
            }
            // Only the labels change here; a new result needs another calculate.
            showPair();
            dialog.dismiss();
        });
    }

    @Override
    public void getCurrencysSuccess(CurrencyEntity currencyEntity) {
        // CurrencyPresenter checks no error code, so it is checked here
        if (currencyEntity.getError_code() != 0 || currencyEntity.getResult() == null) {
            getHuiLvFail(currencyEntity.getReason());
            return;
        }
        // Cleared first so a repeated reply replaces the list instead of appending duplicates.
        names.clear();
        codes.clear();
        for (CurrencyEntity.ResultBean.ListBean bean : currencyEntity.getResult().getList()) {
            names.add(bean.getName());
            codes.add(bean.getCode());
        }
    }

    @Override
    public void getCurrencysFail(String reason) {
        getHuiLvFail(reason);
    }

    @Override
    public void getHuiLvSuccess(HuiLvEntity huiLvEntity) {
        // The result holds both directions; the one from the chosen currency is used
        for (HuiLvEntity.ResultBean bean : huiLvEntity.getResult()) {
            if (fromCode.equals(bean.getCurrencyF()) && toCode.equals(bean.getCurrencyT())) {
                // Amount times the exchange rate: 100 at a rate of 0.14 shows 14.00, and the
                // second line repeats the rate as received.
                double value = Double.parseDouble(amount) * Double.parseDouble(bean.getExchange());
                tvResult.setText(amount + " " + fromName + " = " + String.format("%.2f", value) + " " + toName
                        + "\n1 " + fromName + " = " + bean.getExchange() + " " + toName);
                return;
            }
        }
        // Reached when no entry in the result runs from the chosen currency to the chosen target.
        getHuiLvFail("暂无该货币的汇率");
    }

    @Override
    public void getHuiLvSuccess(AllHuiLvEntity allHuiLv) {
        // Replaces the whole list, then has the adapter redraw every row.
        rates.clear();
        rates.addAll(allHuiLv.getResult().getList());
        huilvAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by the pair rate and the all-rates list: both toast the reason.
     */
    @Override
    public void getHuiLvFail(String reason) {
        showToast(TextUtils.isEmpty(reason) ? "请求失败" : reason);
    }
}
