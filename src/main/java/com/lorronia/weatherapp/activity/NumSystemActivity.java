/*
 * Parses the typed digits in the base picked by the radio group and, when calculate is pressed,
 * shows the same value in binary, octal, decimal and upper-case hexadecimal.
 */
package com.lorronia.weatherapp.activity;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

import java.math.BigInteger;

/**
 * <pre>
 *     desc  : 进制转换: a number in base 2, 8, 10 or 16 shown in all four
 * </pre>
 */
public class NumSystemActivity extends BaseAppCompatActivity {

    private EditText inputNum;
    private RadioGroup rgBase;
    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_num_system;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputNum = findViewById(R.id.input_num);
        rgBase = findViewById(R.id.rg_base);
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
        String text = inputNum.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入数字");
            return;
        }
        int checked = rgBase.getCheckedRadioButtonId();
        // Any other checked id, including -1 when nothing is selected, reads the input as decimal.
        int base = checked == R.id.rb_2 ? 2 : checked == R.id.rb_8 ? 8 : checked == R.id.rb_16 ? 16 : 10;
        BigInteger num;
        try {
            // BigInteger has no size limit, so long inputs convert exactly; a leading minus sign
            // is accepted and kept in every base.
            num = new BigInteger(text, base);
        } catch (NumberFormatException e) {
            // Thrown for digits outside the base, such as 2 in base 2, or for any other character.
            showToast("请输入正确的" + base + "进制数");
            return;
        }
        // FF in base 16 shows 11111111, 377, 255 and FF.
        tvResult.setText("二进制：" + num.toString(2) + "\n八进制：" + num.toString(8)
                + "\n十进制：" + num + "\n十六进制：" + num.toString(16).toUpperCase());
    }
}
