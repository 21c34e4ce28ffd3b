/*
 * Writes a money amount in Chinese uppercase numerals. The click handler parses the input and
 * checks its range. toUpper then rounds to 分, writes the yuan part digit by digit with the place
 * units 拾, 佰 and 仟 and the group marks 万 and 亿, and ends with 元, 角 and 分 or 整.
 */
package com.lorronia.weatherapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <pre>
 *     desc  : 大写金额: 1234.56 gives 壹仟贰佰叁拾肆元伍角陆分
 * </pre>
 */
public class UpperNumActivity extends BaseAppCompatActivity {

    /**
     * Indexed by digit value, so charAt(d) gives the numeral for d.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    /**
     * Place unit inside a four-digit group, chosen by p % 4.
     */
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * Group mark chosen by p / 4. Under the 1e12 limit p is at most 11, so the index stays within
     * 0 to 2.
     */
    private static final String[] SECTIONS = {"", "万", "亿"};

    private EditText inputMoney;
    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_upper_num;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputMoney = findViewById(R.id.input_money);
        tvResult = findViewById(R.id.tv_result);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_calculate).setOnClickListener(v -> {
            String text = inputMoney.getText().toString().trim();
            if (text.isEmpty()) {
                showToast("请输入金额");
                return;
            }
            BigDecimal money;
            try {
                money = new BigDecimal(text);
            } catch (NumberFormatException e) {
                // Unparsable text becomes -1, so the sign check below rejects it.
                money = BigDecimal.ONE.negate();
            }
            // Up to 千亿: 12 digits before the point once rounded to 分
            if (money.signum() < 0 || money.setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal("1e12")) >= 0) {
                showToast("请输入正确的金额");
                return;
            }
            tvResult.setText(toUpper(money));
        });
    }

    /**
     * Rounds to 分. Zeros inside the number read as one 零 (1001 gives 壹仟零壹元); no 角 or 分
     * gives 整, and no 角 with 分 gives 零 before the 分.
     */
    static String toUpper(BigDecimal money) {
        // The whole amount in 分. For example, 1234.56 gives 123456, so yuan is "1234", jiao is 5
        // and cent is 6.
        long fen = money.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValue();
        String yuan = Long.toString(fen / 100);
        int jiao = (int) (fen / 10 % 10), cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder();
        // zero records skipped 0 digits, so a single 零 goes before the next nonzero digit. section
        // records whether the current four-digit group had a nonzero digit, so an all-zero group
        // gets no 万.
        boolean zero = false, section = false;
        // The fen >= 100 check skips the loop when there is no whole yuan, so no 零 is written for
        // the "0".
        for (int i = 0, len = yuan.length(); i < len && fen >= 100; i++) {
            int d = yuan.charAt(i) - '0', p = len - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                // Trace for 1001: p=3 gives 壹仟, p=2 and p=1 only set zero, and p=0 writes 零壹,
                // giving 壹仟零壹.
                sb.append(zero ? "零" : "").append(DIGITS.charAt(d)).append(UNITS[p % 4]);
                zero = false;
                section = true;
            }
            // At the last digit of each group. For 100000000, p=8 writes 壹亿, and the 万 group is
            // all zeros, so no 万 or trailing 零 follows; the result is 壹亿元整.
            if (p % 4 == 0) {
                sb.append(section ? SECTIONS[p / 4] : "");
                section = false;
            }
        }
        if (fen >= 100) {
            sb.append("元");
        }
        if (jiao == 0 && cent == 0) {
            // An amount of 0, or 0.004 (which rounds to 0), gives 零元整.
            return fen == 0 ? "零元整" : sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS.charAt(jiao)).append("角");
        } else if (fen >= 100) {
            sb.append("零");
        }
        // With 角 but no 分 nothing more is added. For example, 0.5 gives 伍角.
        if (cent > 0) {
            sb.append(DIGITS.charAt(cent)).append("分");
        }
        return sb.toString();
    }
}
