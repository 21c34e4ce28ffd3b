/*
 * Runs the tool screens in Robolectric at a fixed screen size and checks the exact text they
 * produce. Each test builds its activity through start, which runs the full lifecycle so views are
 * ready. It then fills input fields and taps btn_calculate through calc, and reads tv_result or
 * the latest toast. Picker dialogs are driven through pick, which acts on whichever dialog opened
 * last. The exchange-rate and history tests wait on TestSupport.waitFor because their data arrives
 * asynchronously. The other screens answer as soon as the looper idles.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.activity.BMIActivity;
import com.lorronia.weatherapp.activity.HuilvActivity;
import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.MoreEventActiviy;
import com.lorronia.weatherapp.activity.NumSystemActivity;
import com.lorronia.weatherapp.activity.PersonalTaxesActivity;
import com.lorronia.weatherapp.activity.RelationShipActivity;
import com.lorronia.weatherapp.activity.UnitConvertActivity;
import com.lorronia.weatherapp.activity.UpperNumActivity;
import com.lorronia.weatherapp.widget.PickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import standin.server.StandInServer;

/** T6-T13: exchange rates, unit conversion, kinship, income tax, BMI, number bases, upper-case amount, today in history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsTwoTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins from the state TestSupport.server() sets up
        // rather than from what an earlier test left behind.
        TestSupport.server();
    }

    /**
     * Merges the given extras into an explicit intent for cls; setup() drives create, start and
     * resume, so findViewById works on the returned activity at once.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * For screens that read no extras; an empty Intent adds nothing to the launch intent.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /**
     * Throws ClassCastException if id is not a TextView, and NullPointerException if the activity
     * has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the fields (id, text, ...), taps btn_calculate and returns tv_result. */
    private static String calc(Activity a, Object... fields) {
        // fields must alternate an Integer view id and a String; an odd count throws
        // ArrayIndexOutOfBoundsException on fields[i + 1]. Fields not named keep their previous
        // text, so later calls in a test reuse earlier inputs.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The click result is read only after TestSupport.idle(), so work the click posts to the
        // main looper has already run.
        a.findViewById(R.id.btn_calculate).performClick();
        TestSupport.idle();
        // On a validation error the screen shows a toast instead, and this returns whatever
        // tv_result already held.
        return text(a, R.id.tv_result);
    }

    /** Picks item position in the open picker dialog and confirms. */
    private static void pick(int position) {
        // getLatestDialog returns the most recently shown dialog, so pick must follow the click
        // that opens the picker, or it acts on an older dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PickerView) dialog.findViewById(R.id.unit_set_pick)).setChecked(position);
        // Confirming applies the checked position; setChecked alone only moves the picker.
        dialog.findViewById(R.id.commit_btn).performClick();
        TestSupport.idle();
    }

    @Test
    public void t6_exchangeRatesConvertSwapAndListEveryCurrencyWithItsFlag() {
        // The rate list loads asynchronously, so the test waits for at least one laid-out row
        // before reading row 0.
        HuilvActivity a = start(HuilvActivity.class);
        RecyclerView rates = a.findViewById(R.id.rv_huilv);
        TestSupport.waitFor(() -> rates.getChildCount() > 0);
        View row = rates.getChildAt(0);
        // 20 currencies are expected, with USD first, paired with its Chinese name and the
        // flag_usd mipmap; getCreatedFromResId shows which resource the flag drawable came from.
        assertEquals(20, rates.getAdapter().getItemCount());
        assertEquals("USD", ((TextView) row.findViewById(R.id.tv_en)).getText().toString());
        assertEquals("美元", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(R.mipmap.flag_usd, shadowOf(((ImageView) row.findViewById(R.id.icon_type)).getDrawable()).getCreatedFromResId());

        // The conversion answer arrives asynchronously, so calc's immediate return value is
        // ignored and tv_result is polled instead.
        calc(a, R.id.input_amount, "100");
        TestSupport.waitFor(() -> text(a, R.id.tv_result).length() > 0);
        // Rate 0.1408 per yuan: 100 × 0.1408 = 14.08, shown to two places, with the unit rate to
        // four places.
        assertEquals("100 人民币 = 14.08 美元\n1 人民币 = 0.1408 美元", text(a, R.id.tv_result));
        TestSupport.screenshot(a, "tools2_huilv");

        // Swapping the currencies recomputes at once with the same amount; the reverse rate is
        // 7.1020, so 100 × 7.1020 = 710.20.
        a.findViewById(R.id.icon_swap).performClick();
        TestSupport.waitFor(() -> text(a, R.id.tv_result).startsWith("100 美元"));
        assertEquals("100 美元 = 710.20 人民币\n1 美元 = 7.1020 人民币", text(a, R.id.tv_result));

        // the to-currency picker offers the stand-in's list: position 2 is 欧元
        a.findViewById(R.id.tv_to).performClick();
        // Only the to-currency changes here, so the label shows name then code.
        pick(2);
        assertEquals("欧元 EUR", text(a, R.id.tv_to));
    }

    @Test
    public void t6_emptyAmountAndFailedCallToast() {
        HuilvActivity a = start(HuilvActivity.class);
        // An empty amount is rejected before any request, with the 请输入金额 toast.
        calc(a, R.id.input_amount, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        RecyclerView rates = a.findViewById(R.id.rv_huilv);
        // Waits for the rate list before the server goes down, so the failure hits the conversion
        // call and not the initial load.
        TestSupport.waitFor(() -> rates.getAdapter().getItemCount() > 0);
        // After StandInServer.down() the test expects the failed call to surface as a toast
        // containing 503, and tv_result to stay empty.
        StandInServer.down();
        calc(a, R.id.input_amount, "100");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("503"));
        assertEquals("", text(a, R.id.tv_result));
    }

    @Test
    public void t7_unitConversionShowsEveryUnitOfTheFamily() {
        // UnitType 0 opens the length family; its default unit is such that input 1 yields a line
        // reading 1000 米.
        UnitConvertActivity length = start(UnitConvertActivity.class, new Intent().putExtra("UnitType", 0));
        assertEquals("长度转换", text(length, R.id.tv_title));
        assertTrue(calc(length, R.id.input_value, "1").contains("\n1000 米\n"));
        length.findViewById(R.id.tv_unit).performClick();
        // Position 1 is 米; then 1000 米 converts to a result that starts with 1 千米.
        pick(1);
        assertEquals("米", text(length, R.id.tv_unit));
        assertTrue(calc(length, R.id.input_value, "1000").startsWith("1 千米\n"));

        // UnitType 3 is temperature: 100 ℃ is 212 ℉, 373.15 K (100 + 273.15) and 671.67 °R (212 +
        // 459.67), one per line.
        UnitConvertActivity temperature = start(UnitConvertActivity.class, new Intent().putExtra("UnitType", 3));
        assertEquals("100 ℃\n212 ℉\n373.15 K\n671.67 °R", calc(temperature, R.id.input_value, "100"));
        TestSupport.screenshot(temperature, "tools2_unit_temperature");
        // −300 ℃ is below −273.15, and the screen rejects it with 请输入正确的数值; an empty field gives
        // the separate 请输入数值 toast.
        calc(temperature, R.id.input_value, "-300");
        assertEquals("请输入正确的数值", ShadowToast.getTextOfLatestToast());
        calc(temperature, R.id.input_value, "");
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());

        Set<String> titles = new HashSet<>(), units = new HashSet<>();
        // UnitType 0 to 10 must each give a distinct title and a distinct default unit, so the
        // sets reach size 11.
        for (int type = 0; type <= 10; type++) {
            UnitConvertActivity a = start(UnitConvertActivity.class, new Intent().putExtra("UnitType", type));
            titles.add(text(a, R.id.tv_title));
            units.add(text(a, R.id.tv_unit));
        }
        assertEquals(11, titles.size());
        assertEquals(11, units.size());
    }

    @Test
    public void t8_kinshipTerms() {
        // Each relation is a chain of terms joined by 的; a leading 我的 is accepted, as the 婶婶 case
        // shows.
        RelationShipActivity a = start(RelationShipActivity.class);
        assertEquals("奶奶", calc(a, R.id.input_relation, "爸爸的妈妈"));
        assertEquals("舅舅", calc(a, R.id.input_relation, "妈妈的哥哥"));
        assertEquals("婶婶", calc(a, R.id.input_relation, "我的爸爸的弟弟的老婆"));
        // An unknown term and an over-long chain of 儿子 both end in 未找到对应的称呼, not in an error
        // toast.
        assertEquals("未找到对应的称呼", calc(a, R.id.input_relation, "爸爸的老板"));
        assertEquals("未找到对应的称呼", calc(a, R.id.input_relation, "儿子的儿子的儿子的儿子"));
        // A lone space is treated as empty input.
        calc(a, R.id.input_relation, " ");
        assertEquals("请输入称呼关系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t9_incomeTaxByMonthlyBrackets() {
        // 10000 − 1000 insurance − 5000 threshold leaves 4000 taxable; 4000 × 10% − 210 = 190 tax,
        // and 10000 − 1000 − 190 = 8810 after tax.
        PersonalTaxesActivity a = start(PersonalTaxesActivity.class);
        assertEquals("应纳税所得额：4000.00元\n个人所得税：190.00元\n税后工资：8810.00元",
                calc(a, R.id.input_salary, "10000", R.id.input_insurance, "1000", R.id.input_deduction, "0"));
        // below the threshold no tax; the top bracket: 100000 - 5000 = 95000 × 45% - 15160
        assertTrue(calc(a, R.id.input_salary, "5500", R.id.input_insurance, "", R.id.input_deduction, "1000")
                .contains("个人所得税：0.00元"));
        // Insurance is still the "" left by the call before, so both optional fields count as zero
        // here.
        assertTrue(calc(a, R.id.input_salary, "100000", R.id.input_deduction, "").contains("个人所得税：27590.00元"));
        calc(a, R.id.input_salary, "");
        assertEquals("请输入税前月薪", ShadowToast.getTextOfLatestToast());
        // Insurance of 4000 exceeds the 3000 salary, which gives the 请输入正确的金额 toast rather than a
        // negative result.
        calc(a, R.id.input_salary, "3000", R.id.input_insurance, "4000");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t10_bmiAndItsBand() {
        BMIActivity a = start(BMIActivity.class);
        // Height 170 cm is 1.70 m, and 65 / 1.7² = 65 / 2.89 = 22.49. Later calls change only the
        // weight and keep height 170.
        assertEquals("BMI：22.49  正常", calc(a, R.id.input_height, "170", R.id.input_weight, "65"));
        // 50 / 2.89 = 17.30 is 偏瘦, 70 / 2.89 = 24.22 is 偏胖, and 81 / 2.89 = 28.03 is 肥胖, each
        // shown to two places after two spaces.
        assertEquals("BMI：17.30  偏瘦", calc(a, R.id.input_weight, "50"));
        assertEquals("BMI：24.22  偏胖", calc(a, R.id.input_weight, "70"));
        assertEquals("BMI：28.03  肥胖", calc(a, R.id.input_weight, "81"));
        calc(a, R.id.input_weight, "");
        assertEquals("请输入身高和体重", ShadowToast.getTextOfLatestToast());
        // An empty weight and a zero weight give different toasts: missing input versus an invalid
        // value.
        calc(a, R.id.input_weight, "0");
        assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t11_numberShownInFourBases() {
        NumSystemActivity a = start(NumSystemActivity.class);
        // With the default input base of 10, 255 shows as 11111111, 377, 255 and FF.
        assertEquals("二进制：11111111\n八进制：377\n十进制：255\n十六进制：FF", calc(a, R.id.input_num, "255"));
        // The radio button sets the base the input is read in: "1f" in base 16 is 1 × 16 + 15 =
        // 31.
        a.findViewById(R.id.rb_16).performClick();
        assertTrue(calc(a, R.id.input_num, "1f").contains("十进制：31"));
        a.findViewById(R.id.rb_2).performClick();
        // The digit 2 is not valid in base 2, so 102 is rejected with a toast naming the base.
        calc(a, R.id.input_num, "102");
        assertEquals("请输入正确的2进制数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t12_upperCaseAmount() {
        UpperNumActivity a = start(UpperNumActivity.class);
        // 1234.56 splits into 仟 佰 拾 digits plus 角 and 分; zero runs collapse to one 零, as in 壹亿零壹万.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", calc(a, R.id.input_money, "1234.56"));
        assertEquals("壹亿零壹万元整", calc(a, R.id.input_money, "100010000"));
        // With no 角, 零 marks the gap before 伍分; whole amounts end in 整, and 0 becomes 零元整.
        assertEquals("壹仟元零伍分", calc(a, R.id.input_money, "1000.05"));
        assertEquals("零元整", calc(a, R.id.input_money, "0"));
        // This amount, with three decimals and twelve integer digits, is rejected with a toast.
        calc(a, R.id.input_money, "999999999999.995");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t13_todayInHistoryShowsDateLunarEventsAndShares() {
        // The extra from=app marks an in-app launch, which keeps back_home hidden; the last test
        // omits it and expects the view to be shown.
        MoreEventActiviy a = start(MoreEventActiviy.class, new Intent().putExtra("from", "app"));
        RecyclerView events = a.findViewById(R.id.rv_events);
        TestSupport.waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() >= 5);
        StringBuilder date = new StringBuilder();
        // The eight date views each hold one digit, and together they must spell today's yyyyMMdd
        // in the JVM's default time zone.
        for (int id : new int[]{R.id.tv_date1, R.id.tv_date2, R.id.tv_date3, R.id.tv_date4, R.id.tv_date5,
                R.id.tv_date6, R.id.tv_date7, R.id.tv_date8}) {
            date.append(text(a, id));
        }
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), date.toString());
        assertTrue(text(a, R.id.tv_nl).startsWith("农历"));
        assertEquals(View.GONE, a.findViewById(R.id.back_home).getVisibility());
        TestSupport.screenshot(a, "tools2_history");

        // The share button's result is read from the toast once the looper idles.
        a.findViewById(R.id.icon_add).performClick();
        TestSupport.idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t13_pushLandingBackLogsInAndOpensMain() {
        MoreEventActiviy a = start(MoreEventActiviy.class);
        // Without the from extra, back_home shows, and the back icon must start MainActivity and
        // finish this screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.back_home).getVisibility());
        a.findViewById(R.id.icon_back).performClick();
        Intent[] next = new Intent[1];
        // The lambda stores the started intent in next[0] while polling, since
        // getNextStartedActivity consumes it on the first non-null call.
        TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
