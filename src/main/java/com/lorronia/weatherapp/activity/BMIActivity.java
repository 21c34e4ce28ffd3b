/*
 * Reads a height in centimetres and a weight in kilograms, and when calculate is pressed shows the
 * BMI to two decimals with the band from getBand; the back icon finishes the activity.
 */
package com.lorronia.weatherapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

/**
 * <pre>
 *     desc  : BMI: height in cm and weight in kg; BMI and the Chinese band
 * </pre>
 */
public class BMIActivity extends BaseAppCompatActivity {

    private EditText inputHeight, inputWeight;
    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputHeight = findViewById(R.id.input_height);
        inputWeight = findViewById(R.id.input_weight);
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
        String height = inputHeight.getText().toString().trim();
        String weight = inputWeight.getText().toString().trim();
        if (height.isEmpty() || weight.isEmpty()) {
            showToast("请输入身高和体重");
            return;
        }
        double h, w;
        try {
            // Height is turned from centimetres into metres here, so 175 becomes 1.75.
            h = Double.parseDouble(height) / 100;
            w = Double.parseDouble(weight);
        } catch (NumberFormatException e) {
            // Unparseable input is forced to 0 so it gets the same message as zero or negative
            // values.
            h = w = 0;
        }
        if (h <= 0 || w <= 0) {
            showToast("请输入正确的身高和体重");
            return;
        }
        // Weight over height squared: 70 kg at 1.75 m gives 70 / 3.0625 ≈ 22.86, shown as 22.86
        // with band 正常.
        double bmi = w / (h * h);
        tvResult.setText(String.format("BMI：%.2f  %s", bmi, getBand(bmi)));
    }

    /**
     * 中国标准: below 18.5, 24 and 28, then 28 and above.
     */
    static String getBand(double bmi) {
        // Each boundary belongs to the higher band: exactly 18.5 is 正常, exactly 24.0 is 偏胖 and
        // exactly 28.0 is 肥胖.
        return bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
    }
}
