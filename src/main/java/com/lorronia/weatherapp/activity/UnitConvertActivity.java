/*
 * Converts one number into every unit of a chosen family. The intent extra UnitType picks a row of
 * UNITS and a title. initDatas fills units from that row, the picker dialog sets unit, and
 * calculate turns the input into the family's base unit and then into each unit in turn.
 * Temperature (type 3) goes through Kelvin with offsets. The other families use factors read from
 * the table. type, units and unit are the state shared by these steps.
 */
package com.lorronia.weatherapp.activity;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.widget.PickerView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 单位换算: extra "UnitType" 0-10 picks the family; a value in one unit is shown in
 *             every unit of the family
 * </pre>
 */
public class UnitConvertActivity extends BaseAppCompatActivity {

    /**
     * Indexed by type, in the same order as the rows of UNITS; both arrays have 11 entries.
     */
    private static final String[] TITLES = {"长度", "面积", "体积", "温度", "速度", "时间", "重量", "力", "热量", "压强", "功率"};
    /**
     * Per UnitType: unit name followed by its size in the family's base unit (米, 平方米, 立方米,
     * 开尔文, 米/秒, 秒, 千克, 牛, 焦耳, 帕, 瓦). Temperature has no factor: see toKelvin.
     */
    private static final String[][] UNITS = {
            {"千米", "1000", "米", "1", "分米", "0.1", "厘米", "0.01", "毫米", "0.001", "微米", "1e-6", "海里", "1852",
                    "英里", "1609.344", "码", "0.9144", "英尺", "0.3048", "英寸", "0.0254", "里", "500", "丈", "10/3", "尺", "1/3", "寸", "1/30"},
            {"平方千米", "1e6", "公顷", "1e4", "公亩", "100", "平方米", "1", "平方分米", "0.01", "平方厘米", "1e-4", "平方毫米", "1e-6",
                    "亩", "2000/3", "平方英里", "2589988.110336", "英亩", "4046.8564224", "平方码", "0.83612736", "平方英尺", "0.09290304", "平方英寸", "0.00064516"},
            {"立方米", "1", "立方分米", "1e-3", "立方厘米", "1e-6", "立方毫米", "1e-9", "升", "1e-3", "分升", "1e-4", "毫升", "1e-6",
                    "立方英尺", "0.028316846592", "立方英寸", "1.6387064e-5", "美制加仑", "0.003785411784", "英制加仑", "0.00454609"},
            {"℃", "", "℉", "", "K", "", "°R", ""},
            {"米/秒", "1", "千米/秒", "1000", "千米/时", "1/3.6", "英里/时", "0.44704", "节", "1852/3600", "英尺/秒", "0.3048"},
            {"年", "31536000", "周", "604800", "天", "86400", "小时", "3600", "分钟", "60", "秒", "1", "毫秒", "1e-3", "微秒", "1e-6", "纳秒", "1e-9"},
            {"吨", "1000", "千克", "1", "克", "1e-3", "毫克", "1e-6", "斤", "0.5", "两", "0.05", "磅", "0.45359237", "盎司", "0.028349523125", "克拉", "2e-4"},
            {"千牛", "1000", "牛", "1", "达因", "1e-5", "千克力", "9.80665", "克力", "0.00980665", "吨力", "9806.65", "磅力", "4.4482216152605"},
            {"焦耳", "1", "千焦", "1000", "卡", "4.1868", "千卡", "4186.8", "千瓦时", "3.6e6", "英热单位", "1055.05585262"},
            {"帕", "1", "百帕", "100", "千帕", "1000", "兆帕", "1e6", "巴", "1e5", "毫巴", "100", "标准大气压", "101325",
                    "毫米汞柱", "133.322368", "磅/平方英寸", "6894.757293", "千克力/平方厘米", "98066.5"},
            {"瓦", "1", "千瓦", "1000", "兆瓦", "1e6", "马力", "735.49875", "英制马力", "745.699872", "千卡/时", "1.163", "英热单位/时", "0.29307107"},
    };

    private EditText inputValue;
    private TextView tvUnit, tvResult;
    /**
     * Row of UNITS and TITLES in use; initDatas clamps it to a valid index.
     */
    private int type;
    /**
     * The unit names at the even positions of UNITS[type]. The unit at index i has its factor at
     * UNITS[type][2 * i + 1].
     */
    private final ArrayList<String> units = new ArrayList<>();
    /**
     * Index into units of the unit the input is written in. It starts at 0, the first unit of the
     * row, and changes only when the picker is confirmed.
     */
    private int unit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_unit_convert;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputValue = findViewById(R.id.input_value);
        tvUnit = findViewById(R.id.tv_unit);
        tvResult = findViewById(R.id.tv_result);
    }

    @Override
    protected void initDatas() {
        // A missing extra gives 0, the length family.
        type = getIntent().getIntExtra("UnitType", 0);
        // Out-of-range values fall back to 0, so the array lookups below cannot throw.
        if (type < 0 || type >= UNITS.length) {
            type = 0;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[type] + "转换");
        // The step of 2 skips the factors. For the temperature row this gives ℃, ℉, K and °R.
        for (int i = 0; i < UNITS[type].length; i += 2) {
            units.add(UNITS[type][i]);
        }
        tvUnit.setText(units.get(0));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        tvUnit.setOnClickListener(v -> showPickerDialog());
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculate());
    }

    private void showPickerDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() first: AlertDialog installs its own layout on first show
        dialog.show();
        // Replaces the dialog's content with a custom layout that holds the picker and its
        // buttons. The findViewById calls below work only after this.
        dialog.getWindow().setContentView(R.layout.fuck);
        final PickerView picker = dialog.findViewById(R.id.unit_set_pick);
        ((TextView) dialog.findViewById(R.id.title)).setText("选择单位");
        picker.setData(units);
        // The picker opens on the unit that is currently selected.
        picker.setChecked(unit);
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.commit_btn).setOnClickListener(v -> {
            // The choice takes effect only on confirm; cancel leaves unit unchanged.
            unit = picker.getCurrentPosition();
            tvUnit.setText(units.get(unit));
            dialog.dismiss();
        });
    }

    private void calculate() {
        String text = inputValue.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入数值");
            return;
        }
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Unparsable text becomes NaN, so it reaches the same error toast as other bad values
            // below.
            value = Double.NaN;
        }
        // Only a temperature may be negative, and not below absolute zero
        double base = type == 3 ? toKelvin(unit, value) : value * factor(unit);
        // For example, 2 千米 times factor 1000 gives a base of 2000 米, while -300 ℃ gives -26.85 K
        // and is rejected. Any negative non-temperature value, an input of Infinity, or a product
        // that overflows is rejected here as well.
        if (Double.isNaN(base) || Double.isInfinite(base) || base < 0) {
            showToast("请输入正确的数值");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < units.size(); i++) {
            // Each line divides the base by that unit's factor. For example, 2000 米 / 1609.344
            // gives 1.242742384 英里 after format.
            double v = type == 3 ? fromKelvin(i, base) : base / factor(i);
            // The first line has no leading newline. Each line is the value, a space and the unit
            // name.
            sb.append(i == 0 ? "" : "\n").append(format(v)).append(" ").append(units.get(i));
        }
        tvResult.setText(sb);
    }

    private double factor(int i) {
        // A factor written as "a/b" is divided out; for example, 丈 "10/3" gives 3.333…. Other
        // factors, including exponent forms like "1e-6", are parsed directly. The empty
        // temperature entries would not parse, and calculate never calls this for type 3.
        String[] f = UNITS[type][i * 2 + 1].split("/");
        return f.length == 1 ? Double.parseDouble(f[0]) : Double.parseDouble(f[0]) / Double.parseDouble(f[1]);
    }

    /**
     * Units in order ℃, ℉, K, °R.
     */
    static double toKelvin(int unit, double v) {
        // All four conversions are computed and the one at index unit is returned. For example,
        // 212 ℉ gives (212 - 32) * 5 / 9 + 273.15 = 373.15 K. An index above 3 throws
        // ArrayIndexOutOfBoundsException.
        return new double[]{v + 273.15, (v - 32) * 5 / 9 + 273.15, v, v * 5 / 9}[unit];
    }

    static double fromKelvin(int unit, double k) {
        // Inverse of toKelvin, with the same unit order. For example, 373.15 K gives 100 ℃ once
        // format rounds away the floating-point error.
        return new double[]{k - 273.15, (k - 273.15) * 9 / 5 + 32, k, k * 9 / 5}[unit];
    }

    /**
     * Ten significant digits, plain text without trailing zeros: 1000.0 gives "1000".
     */
    static String format(double v) {
        // new BigDecimal(double) takes the exact binary value, so rounding to 10 digits hides long
        // tails such as 0.1000000000000000055…. toPlainString avoids exponent notation, so 1e-9
        // prints as 0.000000001.
        return new BigDecimal(v).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }
}
