/*
 * When calculate is pressed, reads monthly salary, insurance and special deductions, subtracts the
 * 5000 threshold to get taxable income, looks up the tax in the bracket table by the
 * quick-deduction method, and shows taxable income, tax and take-home pay. Only salary is
 * required.
 */
package com.lorronia.weatherapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

/**
 * <pre>
 *     desc  : 个税计算: monthly salary, 五险一金 and 专项附加扣除 in; tax and net salary out
 * </pre>
 */
public class PersonalTaxesActivity extends BaseAppCompatActivity {

    /**
     * Monthly brackets: upper bound of the taxable income, rate, quick deduction.
     */
    private static final double[][] BRACKETS = {{3000, 0.03, 0}, {12000, 0.10, 210}, {25000, 0.20, 1410},
            {35000, 0.25, 2660}, {55000, 0.30, 4410}, {80000, 0.35, 7160}, {Double.MAX_VALUE, 0.45, 15160}};
    /**
     * Monthly amount taken off before the brackets apply.
     */
    private static final double THRESHOLD = 5000;

    private EditText inputSalary, inputInsurance, inputDeduction;
    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_taxes;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputSalary = findViewById(R.id.input_salary);
        inputInsurance = findViewById(R.id.input_insurance);
        inputDeduction = findViewById(R.id.input_deduction);
        tvResult = findViewById(R.id.tv_result);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculate());
    }

    private void calculate() {
        // Only salary must be typed; read counts the other two fields as 0 when empty.
        if (inputSalary.getText().toString().trim().isEmpty()) {
            showToast("请输入税前月薪");
            return;
        }
        double salary, insurance, deduction;
        try {
            salary = read(inputSalary);
            insurance = read(inputInsurance);
            deduction = read(inputDeduction);
        } catch (NumberFormatException e) {
            // Any unparseable field marks all three invalid so the single check below reports it.
            salary = insurance = deduction = -1;
        }
        // Insurance may not exceed salary, but deductions may, since taxable income is floored at
        // 0 below.
        if (salary < 0 || insurance < 0 || deduction < 0 || insurance > salary) {
            showToast("请输入正确的金额");
            return;
        }
        // Salary 10000, insurance 1000, deduction 0 gives 10000 − 1000 − 5000 = 4000.
        double taxable = Math.max(0, salary - insurance - deduction - THRESHOLD);
        double tax = getTax(taxable);
        // Take-home pay subtracts insurance and tax but not the special deduction, which only
        // lowers taxable income: the 4000 case gives 10000 − 1000 − 190 = 8810.
        tvResult.setText(String.format("应纳税所得额：%.2f元\n个人所得税：%.2f元\n税后工资：%.2f元",
                taxable, tax, salary - insurance - tax));
    }

    /**
     * An empty field counts as 0.
     */
    private static double read(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /**
     * 4000 gives 4000 × 10% − 210 = 190.
     */
    static double getTax(double taxable) {
        for (double[] bracket : BRACKETS) {
            // The first bracket whose bound is at or above the income wins; bounds are inclusive,
            // so 3000 is taxed at 3%, giving 90.
            if (taxable <= bracket[0]) {
                // The quick deduction makes each bracket continue from the one below: 12000 gives
                // 990 at 10%, and 12000.01 at 20% less 1410 gives about 990 too.
                return Math.max(0, taxable * bracket[1] - bracket[2]);
            }
        }
        // Reached for NaN or infinite income, which no bound covers.
        return 0;
    }
}
