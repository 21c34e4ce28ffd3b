/*
 * Robolectric tests for the tool screens, driven through their views: the tool grid in
 * MainActivity, the calculator and its saved history, the date-gap screen and the three loan
 * pages. Each test builds a fresh activity and clicks views with press, which idles the main
 * looper after each click. It then checks the result by reading TextViews, RecyclerView rows,
 * toasts, dialogs, the clipboard, started intents or CalculatorHistoryDao. Screenshots are written
 * along the way for visual inspection.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.activity.BMIActivity;
import com.lorronia.weatherapp.activity.CalculatorActivity;
import com.lorronia.weatherapp.activity.CalulatorHistoryActivity;
import com.lorronia.weatherapp.activity.DateCalculateActivity;
import com.lorronia.weatherapp.activity.HuilvActivity;
import com.lorronia.weatherapp.activity.LoanCalculateActivity;
import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.NumSystemActivity;
import com.lorronia.weatherapp.activity.PersonalTaxesActivity;
import com.lorronia.weatherapp.activity.RelationShipActivity;
import com.lorronia.weatherapp.activity.SettingActivity;
import com.lorronia.weatherapp.activity.UnitConvertActivity;
import com.lorronia.weatherapp.activity.UpperNumActivity;
import com.lorronia.weatherapp.db.CalculatorHistoryDao;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;
import com.lorronia.weatherapp.fragment.GjjFragment;
import com.lorronia.weatherapp.fragment.SydkFragment;
import com.lorronia.weatherapp.fragment.ZuheFragment;
import com.lorronia.weatherapp.utils.SPUtil;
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

import java.util.Arrays;


/** T1-T5: tool grid, calculator, calculator history, date gap, mortgage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsOneTest {
    /**
     * The Robolectric application, used for SPUtil, the history DAO and the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before any test touches the database: it clears the DatabaseHelper and
        // CityDatabaseHelper singletons left from an earlier application and re-enables
        // ButterKnife's click debounce.
        TestSupport.server();
    }

    /**
     * Casts to TextView, so an id that names another kind of view throws ClassCastException
     * instead of returning text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks each view in turn; ButterKnife ignores a click until the looper has run. */
    private static void press(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
            TestSupport.idle();
        }
    }

    /**
     * Searches the whole decor view, so ids anywhere in the activity's window can be pressed.
     */
    private static void press(Activity a, int... ids) {
        press(a.getWindow().getDecorView(), ids);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
     * only read rows that are on screen; the grid test forces a layout first.
     */
    private static String row(RecyclerView rv, int position, int id) {
        return text(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void t1_gridShowsTwentyToolsInOrderThatOpenTheirScreens() {
        // Stored before the activity is built; the test expects 20 tools with this setting in
        // place.
        SPUtil.put(app, "ylvideo_status", "1");
        // Extra position=2 is passed at creation; the grid R.id.rv_formula is then looked up in
        // this activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup().get();
        TestSupport.idle();
        RecyclerView grid = main.findViewById(R.id.rv_formula);
        assertEquals(20, grid.getAdapter().getItemCount());
        TestSupport.screenshot(main, "tools_grid");
        // Index 0-7 maps to screens[i], 8-18 to UnitConvertActivity with UnitType unitTypes[i - 8]
        // (for example i=8, 压强转换, expects 9 and i=9, 长度转换, expects 0), and 19 to
        // DateCalculateActivity.
        Class<?>[] screens = {CalculatorActivity.class, HuilvActivity.class, RelationShipActivity.class, LoanCalculateActivity.class,
                PersonalTaxesActivity.class, BMIActivity.class, NumSystemActivity.class, UpperNumActivity.class};
        int[] unitTypes = {9, 0, 1, 2, 3, 4, 5, 6, 10, 8, 7};
        // Titles are compared with equals, so the trailing space in "计算器 " must match exactly.
        String[] titles = {"计算器 ", "汇率换算", "亲戚称呼", "房贷计算器", "个税计算", "BMI转换", "进制转换", "大写金额", "压强转换", "长度转换",
                "面积转换", "体积转换", "温度转换", "速度转换", "时间转换", "重量转换", "功率转换", "热量转换", "力转换", "日期计算"};
        for (int i = 0; i < 20; i++) {
            // scrollToPosition only requests a scroll; the explicit measure and layout make the
            // holder for position i exist before row() reads it.
            grid.scrollToPosition(i);
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            assertEquals(titles[i], row(grid, i, R.id.tv_name));
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            if (i < 8) {
                TestSupport.nextStarted(screens[i].asSubclass(Activity.class));
            } else if (i < 19) {
                assertEquals(unitTypes[i - 8], TestSupport.nextStarted(UnitConvertActivity.class).getIntExtra("UnitType", -1));
            } else {
                TestSupport.nextStarted(DateCalculateActivity.class);
            }
        }
        // The top-right icon is expected to open the settings screen.
        main.findViewById(R.id.icon_share).performClick();
        TestSupport.nextStarted(SettingActivity.class);
    }

    @Test
    public void t2_calculatorComputesSavesAndShowsTheLastThree() {
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The result is shown live before "=", and multiplication binds first: 12+30×2 = 12+60 =
        // 72.
        press(calc, R.id.digit_1, R.id.digit_2, R.id.digit_add, R.id.digit_3, R.id.digit_0, R.id.digit_mult, R.id.digit_2);
        assertEquals("12+30×2", text(calc, R.id.input_num_tv));
        assertEquals("72", text(calc, R.id.result_num_tv));
        // Pressing "=" twice still leaves one history row, so a repeated "=" saves nothing new.
        press(calc, R.id.digit_equal, R.id.digit_equal);
        RecyclerView history = calc.findViewById(R.id.rv_history);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("12+30×2 = 72", row(history, 0, R.id.tv_history));

        press(calc, R.id.digit_1, R.id.digit_division, R.id.digit_3, R.id.digit_equal);
        // 1÷3 is shown to six decimal places.
        assertEquals("0.333333", text(calc, R.id.result_num_tv));
        // after "=" an operator goes on from the result
        press(calc, R.id.digit_add, R.id.digit_1, R.id.digit_equal);
        // The input starts from the previous result, 0.333333, followed by +1.
        assertEquals("0.333333+1", text(calc, R.id.input_num_tv));
        press(calc, R.id.digit_9, R.id.digit_subtraction, R.id.digit_4, R.id.digit_equal);
        // The list holds the last three of the four saved sums (1÷3, 0.333333+1 and 9-4), oldest
        // at row 0; 12+30×2 has dropped off the screen but stays in the DAO. A digit typed after
        // "=" starts a new sum, which is why row 2 is 9-4.
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("1÷3 = 0.333333", row(history, 0, R.id.tv_history));
        assertEquals("9-4 = 5", row(history, 2, R.id.tv_history));
        // the newest row's 15dp is 30 px at xhdpi
        assertEquals(30f, ((TextView) history.findViewHolderForAdapterPosition(2).itemView).getTextSize(), 0f);
        TestSupport.screenshot(calc, "tools_calculator");

        press(calc, R.id.digit_8, R.id.digit_division, R.id.digit_0);
        // Cleared first so the toast read next must come from this "=".
        ShadowToast.reset();
        press(calc, R.id.digit_equal);
        assertEquals("除数不能为0", ShadowToast.getTextOfLatestToast());
        // Still four rows, namely 12+30×2, 1÷3, 0.333333+1 and 9-4, so a division by zero is not
        // saved.
        assertEquals(4, new CalculatorHistoryDao(app).queryHistoryList().size());

        // Tapping any history row opens the full history screen.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.nextStarted(CalulatorHistoryActivity.class);
    }

    @Test
    public void t2_calculatorKeyRules() {
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The leading 0 is replaced by 7, and a second point in one number is ignored.
        press(calc, R.id.digit_0, R.id.digit_7, R.id.digit_dot, R.id.digit_5, R.id.digit_dot);
        assertEquals("7.5", text(calc, R.id.input_num_tv));
        // An operator typed right after another replaces it.
        press(calc, R.id.digit_add, R.id.digit_mult);
        assertEquals("7.5×", text(calc, R.id.input_num_tv));
        // Delete removes the last character and C resets both the input and the result to "0".
        press(calc, R.id.digit_del);
        assertEquals("7.5", text(calc, R.id.input_num_tv));
        press(calc, R.id.digit_c);
        assertEquals("0", text(calc, R.id.input_num_tv));
        assertEquals("0", text(calc, R.id.result_num_tv));
        // '-' ends a number like the other operators
        press(calc, R.id.digit_5, R.id.digit_subtraction, R.id.digit_0, R.id.digit_0, R.id.digit_3);
        assertEquals("5-3", text(calc, R.id.input_num_tv));
        // ".5" is entered as 0.5; the result is 5-3-0.5×2 = 5-3-1 = 1.
        press(calc, R.id.digit_subtraction, R.id.digit_dot, R.id.digit_5, R.id.digit_mult, R.id.digit_2);
        assertEquals("5-3-0.5×2", text(calc, R.id.input_num_tv));
        assertEquals("1", text(calc, R.id.result_num_tv));
        // a negative result carries on into the next calculation
        press(calc, R.id.digit_c, R.id.digit_3, R.id.digit_subtraction, R.id.digit_5, R.id.digit_equal, R.id.digit_mult, R.id.digit_3);
        assertEquals("-2×3", text(calc, R.id.input_num_tv));
        assertEquals("-6", text(calc, R.id.result_num_tv));
    }

    /**
     * Fakes a leftward drag across the row's vertical centre: down at x=600, moves in 40 px steps
     * down to x=200, then up. Event times rise as x falls (t+40 up to t+400) and the up comes at
     * t+500, giving a 400 px swipe within half a second.
     */
    private void swipeLeft(RecyclerView rv, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int x = 560; x >= 200; x -= 40) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 200, y, 0));
    }

    @Test
    public void t3_historyListsNewestFirstSwipeDeletesOneAndClearEmptiesIt() {
        CalculatorHistoryDao dao = new CalculatorHistoryDao(app);
        // Rows are inserted oldest first; the screen is expected to list them newest first, so 9÷3
        // is row 0.
        for (String[] r : new String[][]{{"1+1", "2"}, {"2×3", "6"}, {"9÷3", "3"}}) {
            CalculatorHistoryEntity e = new CalculatorHistoryEntity();
            e.setDate("2024-01-01");
            e.setInput(r[0]);
            e.setResult(r[1]);
            dao.insertHistory(e);
        }
        CalulatorHistoryActivity screen = Robolectric.buildActivity(CalulatorHistoryActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = screen.findViewById(R.id.rv_history);
        assertEquals(3, list.getAdapter().getItemCount());
        // Each row shows the input, a space, a line break and "= result".
        assertEquals("9÷3 \n= 3", row(list, 0, R.id.tv_name));
        assertEquals("2024-01-01", row(list, 0, R.id.tv_date));
        assertEquals("1+1 \n= 2", row(list, 2, R.id.tv_name));
        TestSupport.screenshot(screen, "tools_history");

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        swipeLeft(list, second);
        View delete = second.findViewById(R.id.item_delete);
        // After the swipe the row's content is scrolled by exactly the delete button's width, so
        // the button is fully revealed.
        assertEquals(delete.getWidth(), second.findViewById(R.id.item_layout).getScrollX());
        // Deleting the middle row (2×3) leaves 9÷3 and 1+1; the DAO also returns newest first,
        // which puts 1+1 at index 1.
        delete.performClick();
        TestSupport.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, dao.queryHistoryList().size());
        assertEquals("1+1", dao.queryHistoryList().get(1).getInput());

        // Clear empties both the adapter and the stored table.
        press(screen, R.id.ln_clear);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, dao.queryHistoryList().size());
    }

    /**
     * Opens the picker by clicking the row, sets the date and confirms. DatePickerDialog months
     * are zero-based, so month 2 is March.
     */
    private static void pickDate(DateCalculateActivity screen, int rowId, int year, int month, int day) {
        press(screen, rowId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void t4_dateGapInDaysWeeksHoursMinutesAndCopy() {
        DateCalculateActivity screen = Robolectric.buildActivity(DateCalculateActivity.class).setup().get();
        pickDate(screen, R.id.rel_end_date, 2024, 2, 1);
        assertEquals("2024年3月1日", text(screen, R.id.tv_end));
        // The 60-day gap is converted in the other fields as 8 weeks plus 4 days (56+4), 60×24 =
        // 1440 hours and 1440×60 = 86400 minutes.
        assertEquals("60天", text(screen, R.id.tv_day));
        assertEquals("8周4天", text(screen, R.id.tv_week));
        assertEquals("1440小时", text(screen, R.id.tv_hour));
        assertEquals("86400分钟", text(screen, R.id.tv_min));
        TestSupport.screenshot(screen, "tools_date");
        // Tapping the day row copies its text to the clipboard and shows a toast.
        press(screen, R.id.rel_day);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("60天", clip.getText().toString());
        assertEquals("结果复制成功", ShadowToast.getTextOfLatestToast());

        // a start after the end gives the same positive gap
        pickDate(screen, R.id.rel_start_date, 2024, 4, 1);
        assertEquals("61天", text(screen, R.id.tv_day));
    }

    /**
     * Finds the loan page of the given class among the activity's fragments and returns its view,
     * failing with the class name if none matches.
     */
    private static <T extends Fragment> View page(LoanCalculateActivity loan, Class<T> cls) {
        for (Fragment f : loan.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void t5_mortgageCommercialFundAndCombined() {
        LoanCalculateActivity loan = Robolectric.buildActivity(LoanCalculateActivity.class).setup().get();
        TestSupport.idle();
        TabLayout tabs = loan.findViewById(R.id.tabbar);
        assertEquals("商业贷款", tabs.getTabAt(0).getText().toString());
        assertEquals("公积金贷款", tabs.getTabAt(1).getText().toString());
        assertEquals("组合贷款", tabs.getTabAt(2).getText().toString());

        View sydk = page(loan, com.lorronia.weatherapp.fragment.SydkFragment.class);
        ((EditText) sydk.findViewById(R.id.input_amount)).setText("100");
        assertEquals("基准利率(4.90%)", text(sydk, R.id.input_rate));
        // A loan of 100 (万元) at the base rate of 4.90% for 360 months. tv_type_2 is equal monthly
        // payments: 5307.27 × 360 ≈ 191.06万 paid in total, of which 91.06万 is interest.
        press(sydk, R.id.tv_type_2, R.id.btn_calculate);
        String detail = text(sydk, R.id.alldetail);
        assertTrue(detail, detail.contains("还款总额为: 191.06万元") && detail.contains("其中利息总额为: 91.06万元")
                && detail.contains("还款总时间为: 360月") && detail.contains("每月还款金额为: 5307.27元"));
        TestSupport.screenshot(loan, "tools_loan");
        // tv_type_1 is equal principal. The first month is 1000000/360 = 2777.78 plus 1000000 ×
        // 4.90%/12 = 4083.33, giving 6861.11. Each month then drops by 2777.78 × 4.90%/12 = 11.34.
        press(sydk, R.id.tv_type_1, R.id.btn_calculate);
        detail = text(sydk, R.id.alldetail);
        assertTrue(detail, detail.contains("还款总额为: 173.70万元") && detail.contains("首月还款金额如下: 6861.11元")
                && detail.contains("每月递减: 11.34元"));

        // LPR 4.20% + 30 基点 = 4.50%
        press(sydk, R.id.tv_stand_1);
        ((EditText) sydk.findViewById(R.id.input_lpr)).setText("4.20");
        ((EditText) sydk.findViewById(R.id.input_jd)).setText("30");
        // In LPR mode the rate field shows its sum, 4.20% plus 30 basis points = 4.50%, which
        // gives 5066.85 per month over 360 months.
        assertTrue(text(sydk, R.id.input_rate).endsWith("= 4.50%"));
        press(sydk, R.id.tv_type_2, R.id.btn_calculate);
        assertTrue(text(sydk, R.id.alldetail).contains("每月还款金额为: 5066.85元"));

        View gjj = page(loan, GjjFragment.class);
        ((EditText) gjj.findViewById(R.id.input_amount)).setText("100");
        press(gjj, R.id.tv_type_2, R.id.btn_calculate);
        // Total interest here is 4352.06 × 360 − 100万 ≈ 56.67万.
        assertTrue(text(gjj, R.id.alldetail).contains("其中利息总额为: 56.67万元"));
        assertTrue(text(gjj, R.id.alldetail).contains("每月还款金额为: 4352.06元"));

        View zuhe = page(loan, ZuheFragment.class);
        ((EditText) zuhe.findViewById(R.id.input_amount)).setText("70");
        ((EditText) zuhe.findViewById(R.id.input_gjj_amount)).setText("30");
        press(zuhe, R.id.tv_type_2, R.id.btn_calculate);
        detail = text(zuhe, R.id.alldetail);
        // The combined monthly payment is the sum of both parts: 70% of 5307.27 (3715.09) plus 30%
        // of 4352.06 (1305.62) = 5020.71.
        assertTrue(detail, detail.contains("您的贷款总额为: 100.00万元") && detail.contains("其中利息总额为: 80.74万元")
                && detail.contains("每月还款金额为: 5020.71元"));
    }

    @Test
    public void t5_termPickerRateZeroAndMissingAmounts() {
        LoanCalculateActivity loan = Robolectric.buildActivity(LoanCalculateActivity.class).setup().get();
        TestSupport.idle();
        View sydk = page(loan, com.lorronia.weatherapp.fragment.SydkFragment.class);
        // With no amount a toast appears and the detail text stays hidden.
        press(sydk, R.id.btn_calculate);
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sydk.findViewById(R.id.alldetail).getVisibility());

        press(sydk, R.id.lin_year);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择贷款年限", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((PickerView) dialog.findViewById(R.id.unit_set_pick)).setChecked(19);
        dialog.findViewById(R.id.commit_btn).performClick();
        assertEquals("20年(240月)", text(sydk, R.id.input_year));

        // LPR mode with empty fields: rate 0, the payment is the principal share
        ((EditText) sydk.findViewById(R.id.input_amount)).setText("100");
        press(sydk, R.id.tv_stand_1, R.id.tv_type_2, R.id.btn_calculate);
        String detail = text(sydk, R.id.alldetail);
        // With a zero rate the monthly payment is just 1000000 / 240 months = 4166.67, using the
        // 20-year term picked above.
        assertTrue(detail, detail.contains("其中利息总额为: 0.00万元") && detail.contains("每月还款金额为: 4166.67元"));

        View zuhe = page(loan, ZuheFragment.class);
        ((EditText) zuhe.findViewById(R.id.input_amount)).setText("70");
        // A commercial amount without a fund amount gets its own toast.
        press(zuhe, R.id.btn_calculate);
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t5_aRebuiltPageStillOffersThirtyYears() {
        LoanCalculateActivity loan = Robolectric.buildActivity(LoanCalculateActivity.class).setup().get();
        TestSupport.idle();
        FragmentManager fm = loan.getSupportFragmentManager();
        // Detaching and attaching each page rebuilds its view with the fragment kept. Confirming
        // the picker with no change must then still give 30 years, so the default selection is
        // restored in the new view.
        for (Fragment f : fm.getFragments()) {
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            press(f.getView(), R.id.lin_year);
            // The latest dialog is the picker just opened by the press above.
            ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
            assertEquals("30年(360月)", text(f.getView(), R.id.input_year));
        }
    }

    @Test
    public void t5_aLonePointIsNoNumber() {
        LoanCalculateActivity loan = Robolectric.buildActivity(LoanCalculateActivity.class).setup().get();
        TestSupport.idle();
        // A lone "." in the amount field is treated like an empty amount on all three pages.
        for (Class<? extends Fragment> cls : Arrays.asList(SydkFragment.class, GjjFragment.class, ZuheFragment.class)) {
            View page = page(loan, cls);
            ((EditText) page.findViewById(R.id.input_amount)).setText(".");
            ShadowToast.reset();
            press(page, R.id.btn_calculate);
            assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
            // Only the commercial and combined pages get the LPR part of the check.
            if (cls == GjjFragment.class) continue;
            // LPR mode: a lone point in the LPR field counts as 0
            press(page, R.id.tv_stand_1);
            ((EditText) page.findViewById(R.id.input_lpr)).setText(".");
            press(page, R.id.tv_type_2);
            assertTrue(text(page, R.id.input_rate).endsWith("= 0.00%"));
        }
        View zuhe = page(loan, ZuheFragment.class);
        ((EditText) zuhe.findViewById(R.id.input_amount)).setText("70");
        ((EditText) zuhe.findViewById(R.id.input_gjj_amount)).setText(".");
        press(zuhe, R.id.btn_calculate);
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast());
    }
}
