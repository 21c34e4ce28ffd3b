/*
 * Runs a touch calculator screen. Every key press rereads the expression shown in inputNumTv,
 * edits it in onViewClicked and writes it back. Unless back was pressed, it then evaluates any
 * expression that does not end in an operator, so resultNumTv shows a live result. The display
 * symbols × and ÷, and any %, are turned into Calculator syntax only when the expression is
 * evaluated. Pressing equals also stores the input, result and a date through
 * CalculatorHistoryDao, refills the list behind the history RecyclerView, and sets equalClick so
 * the next digit starts a new expression while the next operator continues from the result. The
 * same list is refilled in initDatas and onResume, and tapping any history row opens the history
 * screen.
 */
package com.lorronia.weatherapp.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.CaluHistoryAdapter;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.CalculatorHistoryDao;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;
import com.lorronia.weatherapp.utils.Calculator;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.IsSecondNumZero;
import com.lorronia.weatherapp.utils.LogUtils;
import com.lorronia.weatherapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps no separate model of the expression: the text of inputNumTv is the state, and equalClick
 * is the only flag that changes how the keys behave.
 */
public class CalculatorActivity extends BaseAppCompatActivity {

    /**
     * Each BindView field stays null until ButterKnife.bind(this) in onCreate fills it from the
     * activity's views, so none of them can be touched before that call.
     */
    @BindView(R.id.input_num_tv)
    TextView inputNumTv;
    @BindView(R.id.result_num_tv)
    TextView resultNumTv;
    @BindView(R.id.digit_division)
    Button digitDivision;
    @BindView(R.id.digit_7)
    Button digit7;
    @BindView(R.id.digit_8)
    Button digit8;
    @BindView(R.id.digit_9)
    Button digit9;
    @BindView(R.id.digit_mult)
    Button digitMult;
    @BindView(R.id.digit_4)
    Button digit4;
    @BindView(R.id.digit_5)
    Button digit5;
    @BindView(R.id.digit_6)
    Button digit6;
    @BindView(R.id.digit_subtraction)
    Button digitSubtraction;
    @BindView(R.id.digit_1)
    Button digit1;
    @BindView(R.id.digit_2)
    Button digit2;
    @BindView(R.id.digit_3)
    Button digit3;
    @BindView(R.id.digit_add)
    Button digitAdd;
    @BindView(R.id.digit_0)
    Button digit0;
    @BindView(R.id.digit_dot)
    Button digitDot;
    @BindView(R.id.digit_equal)
    Button digitEqual;
    @BindView(R.id.digit_del)
    ImageButton digitDel;
    @BindView(R.id.digit_c)
    Button digitC;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    private String inputNum = "";

    /*
     * 判断.是否为第一次点击   true :第一次点击 false :不是第一次点击
     * */
    private boolean dotNeverClick = true;
    /*
     * 判断=是否已点击   true :已完成计算 false :未完成计算
     * */
    private boolean equalClick = false;
    /**
     * Working copy of the expression for the current click. It is reloaded from inputNumTv at the
     * top of onViewClicked, and after a live evaluation it may hold the converted * and / form, so
     * between clicks it should not be read as the displayed text.
     */
    private String text;
    /**
     * Created once in initAdapter over calculatorHistoryEntityList; onResume and the equals key
     * call notifyDataSetChanged on it, so they depend on initAdapter having run first.
     */
    private CaluHistoryAdapter caluHistoryAdapter;
    /**
     * The adapter is built over this list instance, so every refresh clears and refills it in
     * place and then notifies the adapter, instead of assigning a new list.
     */
    private List<CalculatorHistoryEntity> calculatorHistoryEntityList=new ArrayList<>();
    /**
     * Created in initDatas; onResume and the equals key query and insert through it, so both
     * expect initDatas to have run before them.
     */
    private CalculatorHistoryDao calculatorHistoryDao;
    private int screen_width=0;


    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void initDatas() {
        // Width of the default display in pixels, taken from the window manager.
        screen_width = this.getWindowManager().getDefaultDisplay().getWidth() ;

        // Built with the application context, so the DAO is not tied to this activity instance.
        calculatorHistoryDao=new CalculatorHistoryDao(getApplicationContext());
        //获取最新的三条历史记录 显示
        calculatorHistoryEntityList.addAll(calculatorHistoryDao.query3HistoryList());

        // Both displays start at "0", which is the same state the C key restores.
        inputNumTv.setText("0");
        resultNumTv.setText("0");

        /** TextView文字大小 */
        resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15));


        // A long press on the result copies whatever resultNumTv shows at that moment.
        resultNumTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickCopy(resultNumTv);
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding needs the views to exist in the activity, so it must come after super.onCreate,
        // and before any code that reads the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

    }

    private void initView() {

        rvHistory.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(layoutManager);

        initAdapter();

    }

    private void initAdapter() {

        // Because of the null check, later calls keep the existing adapter and its click listener
        // instead of creating new ones.
        if (caluHistoryAdapter==null){
            caluHistoryAdapter = new CaluHistoryAdapter(getApplicationContext(), R.layout.item_calu_history, calculatorHistoryEntityList);
            caluHistoryAdapter.bindToRecyclerView(rvHistory);
            caluHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //查看历史记录
                    Intent intent=new Intent(getApplicationContext(), CalulatorHistoryActivity.class);
                    // Every row opens the same history screen, and the clicked position is not
                    // passed along in the intent.
                    startActivity(intent);
                }
            });
            rvHistory.setAdapter(caluHistoryAdapter);
        }
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the screen returns to the foreground, so the rows match the database
        // at that moment; it assumes the DAO and adapter already exist.
        calculatorHistoryEntityList.clear();
        calculatorHistoryEntityList.addAll(calculatorHistoryDao.query3HistoryList());

        caluHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves all keys. It edits text in the switch and then, for every key except
     * back, runs the live evaluation at the end.
     */
    @OnClick({R.id.digit_division, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.digit_mult, R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_subtraction, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_add, R.id.digit_0, R.id.digit_dot, R.id.digit_equal, R.id.digit_del, R.id.digit_c, R.id.icon_back})
    public void onViewClicked(View view) {
        // The view's text, not the field, is the source of each click's expression, so any
        // converted form left in text by the previous evaluation is thrown away here.
        text = inputNumTv.getText().toString();

        //取最后一个运算符之后的数字
        String lastNumber = text.split("[-+*/×÷=]").length > 0 ? text.split("[-+*/×÷=]")[text.split("[-+*/×÷=]").length-1] : "";
        // Before this switch, lastNumber holds the part after the last separator matched by the regex.
        // For "12×30" it is "30". For "12×" the trailing empty piece is dropped, so it is "12".
        // For "" the split gives [""], so it is "".
        switch (view.getId()) {
            // Operator keys do nothing on empty text. After equals they start from the shown
            // result, so a result of 36 followed by ÷ gives "36÷".
            case R.id.digit_division:
                //计算完成后继续运算时 以上次的结果作为输入
                if (equalClick) {
                    text = resultNumTv.getText().toString();
                    equalClick=false;
                }
                if (text.length() > 0) {
                    if (text.contains("=")) {
                        text = lastNumber + "÷";
                        inputNumTv.setText(text);
                    } else {
                        // Appends only when the last character is not an operator or "."; a
                        // trailing dot blocks the operator, so "12." followed by ÷ stays "12.".
                        if (!(text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷") || text.substring(text.length() - 1).equals("."))) {
                            text = text + "÷";
                            inputNumTv.setText(text);
                        } else if ((text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷"))) {
                            // A trailing operator is swapped rather than doubled, so "12+"
                            // followed by ÷ becomes "12÷".
                            text = text.substring(0, text.length() - 1) + "÷";
                            inputNumTv.setText(text);
                        }
                    }
                }
                break;
            // The nine keys 1 to 9 repeat the same steps. A lone 0, or a 0 right after an
            // operator, is replaced; otherwise the digit is appended. So "12+0" becomes "12+7",
            // while "10" becomes "107" because the character before the 0 is a digit.
            case R.id.digit_7:
                //计算完成后输入数字 重新开始输入
                if (equalClick) {
                    // Clearing here makes the digit begin a new expression instead of extending
                    // the last one; after 12×3 and equals, pressing 7 shows "7".
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "7";
                    inputNumTv.setText(text);
                } else {
                     /*
                        如果末尾是运算符后的0或者输入仅为0  则用当前输入的数字替换该0  例如 0 输入7后为 7
                     */
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        //先去掉末尾的0  然后追加7
                        text = text.substring(0, text.length() - 1) + "7";
                        inputNumTv.setText(text);
                    } else {
                        /*
                            默认追加输入数字
                         */
                        text = text + "7";
                    }
                }
                inputNumTv.setText(text);
                break;
            case R.id.digit_8:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                }
                if (text.contains("=")) {
                    text = "8";
                    inputNumTv.setText(text);
                } else {
                    // Trace for "5+0" and 8: the length is 3, the last character is '0' and the
                    // one before it is '+', which isOperation accepts, so the 0 is dropped and the
                    // text becomes "5+8".
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "8";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "8";
                    }
                }
                inputNumTv.setText(text);
                break;
            case R.id.digit_9:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }

                if (text.contains("=")) {
                    text = "9";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "9";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "9";
                    }
                }
                inputNumTv.setText(text);
                break;
            // Same steps as the division key. × stays in the displayed text and becomes * only
            // when the expression is evaluated.
            case R.id.digit_mult:
                if (equalClick) {
                    text = resultNumTv.getText().toString();
                    equalClick=false;
                }
                if (text.length() > 0) {
                    if (text.contains("=")) {
                        text = lastNumber + "×";
                        inputNumTv.setText(text);
                    } else {

                        if (!(text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷") || text.substring(text.length() - 1).equals("."))) {
                            text = text + "×";
                            inputNumTv.setText(text);
                        } else if ((text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷"))) {
                            text = text.substring(0, text.length() - 1) + "×";
                            inputNumTv.setText(text);

                        }
                    }
                }
                break;
            case R.id.digit_4:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "4";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "4";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "4";
                    }
                }
                inputNumTv.setText(text);
                break;
            case R.id.digit_5:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "5";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "5";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "5";
                    }
                }
                inputNumTv.setText(text);

                break;
            case R.id.digit_6:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }

                if (text.contains("=")) {
                    text = "26";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "6";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "6";
                    }
                }
                inputNumTv.setText(text);
                break;
            // Same steps as the other operator keys. On the starting text "0" this gives "0-",
            // because the zero counts as a number.
            case R.id.digit_subtraction:
                if (equalClick) {
                    text = resultNumTv.getText().toString();
                    equalClick=false;
                }
                if (text.length() > 0) {
                    if (text.contains("=")) {
                        text = lastNumber + "-";
                        inputNumTv.setText(text);
                    } else {

                        if (!(text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷") || text.substring(text.length() - 1).equals("."))) {
                            text = text + "-";
                            inputNumTv.setText(text);
                        } else if ((text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷"))) {
                            text = text.substring(0, text.length() - 1) + "-";
                            inputNumTv.setText(text);

                        }
                    }
                }
                break;
            case R.id.digit_1:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "1";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "1";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "1";
                    }
                }
                inputNumTv.setText(text);
                break;
            case R.id.digit_2:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "2";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "2";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "2";
                    }
                }
                inputNumTv.setText(text);
                break;
            case R.id.digit_3:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "3";
                    inputNumTv.setText(text);
                } else {
                    if ((text.length() > 2 && text.charAt(text.length() - 1) == '0' && isOperation(text.charAt(text.length() - 2))) || (text.length() == 1 && text.charAt(0) == '0')) {
                        text = text.substring(0, text.length() - 1) + "3";
                        inputNumTv.setText(text);
                    } else {
                        text = text + "3";
                    }
                }
                inputNumTv.setText(text);
                break;
            // Same steps as division, so "12-" followed by + becomes "12+" and "12" followed by +
            // becomes "12+".
            case R.id.digit_add:
                if (equalClick) {
                    text = resultNumTv.getText().toString();
                    equalClick=false;
                    }
                if (text.length() > 0) {
                    if (text.contains("=")) {
                        text = lastNumber + "+";
                        inputNumTv.setText(text);
                    } else {
                        if (!(text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷") || text.substring(text.length() - 1).equals("."))) {
                            text = text + "+";
                            inputNumTv.setText(text);
                        } else if ((text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷"))) {
                            text = text.substring(0, text.length() - 1) + "+";
                            inputNumTv.setText(text);
                        }
                    }
                }
                break;
            case R.id.digit_0:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                // Zero resets the result font to the 15dp default before any resizing by the live
                // evaluation after the switch.
                resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15));
                if (text.contains("=")) {
                    text = "0";
                    inputNumTv.setText(text);
                } else {
                    // A second zero is not added when the current number is exactly "0", so "5+0"
                    // followed by 0 stays "5+0". After "5+", lastNumber is "5", so the 0 is appended
                    // and gives "5+0".
                    if (!lastNumber.equals("0")) {
                        text = text + "0";
                    }
                    inputNumTv.setText(text);
                }
                break;
            // A decimal point is added only when the current number has none: "3.5+2" becomes
            // "3.5+2.", "3.5" is left as it is, and "12+" becomes "12+0.".
            case R.id.digit_dot:
                if (equalClick) {
                    text = "";
                    equalClick=false;
                    }
                if (text.contains("=")) {
                    text = "0.";
                    inputNumTv.setText(text);
                } else {
                    /*
                         如果末尾是运算符  则补"0."   末尾已是"."时不处理
                     */
                    if (!lastNumber.contains(".")) {
                        if ((text.length() > 0) && (text.substring(text.length() - 1).equals("+") || text.substring(text.length() - 1).equals("-") || text.substring(text.length() - 1).equals("×") || text.substring(text.length() - 1).equals("÷"))) {
                            text = text + "0.";
                            inputNumTv.setText(text);
                        } else if (text.length() > 0) {
                            if (!text.substring(text.length() - 1).equals(".")) {
                                text = text + ".";
                                inputNumTv.setText(text);
                            }
                        }else {
                            text ="0.";
                            inputNumTv.setText(text);
                        }
                    }
                }
                break;
            case R.id.digit_equal:
                // A second equals right after a calculation returns at once, so the same
                // expression is not saved twice and the live evaluation after the switch is
                // skipped for this press.
                if (equalClick) {
                    return;
                }
                // Only a non-empty expression with no "=" is evaluated and saved.
                if (!text.contains("=") && !TextUtils.isEmpty(text)) {
                    //除数为0时提示
                    if (IsSecondNumZero.isAvailable(text + "=")) {
                        // When IsSecondNumZero.isAvailable accepts the expression with "="
                        // appended, only this toast appears. Nothing is computed, stored or
                        // flagged, so equals can be pressed again.
                        Toast.makeText(getApplicationContext(),"除数不能为0",Toast.LENGTH_LONG).show();
                    } else {

                        Calculator calculator = new Calculator();
                        inputNumTv.setText(text);
                        // Calculator receives ASCII operators: × becomes *, ÷ becomes /, and each
                        // % becomes "/100". The double it returns is formatted by
                        // convertDoubleToString, and that string is both shown and stored.
                        String result = calculator.convertDoubleToString(calculator.calculate(text.replace('×', '*').replace('÷', '/').replace("%", "/100")));
                        //resultTv 显示结果
                        resultNumTv.setText(result);
                        // The result of equals is set at 20dp, larger than the 15dp used for short
                        // live results.
                        resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(20));
                        //将计算结果和输入的数字保存到数据库

                        CalculatorHistoryEntity calculatorHistoryEntity= new CalculatorHistoryEntity();
                        // The stored date is DateUtils.timeStampToStart applied to the current
                        // time in milliseconds. The input keeps the × and ÷ display symbols, while
                        // the result holds the formatted string.
                        calculatorHistoryEntity.setDate(DateUtils.timeStampToStart(new Date().getTime()));
                        calculatorHistoryEntity.setInput(text);
                        calculatorHistoryEntity.setResult(result);
                        // The insert comes before the reload, so the new row is in the database
                        // when the list is read back.
                        calculatorHistoryDao.insertHistory(calculatorHistoryEntity);
                        //更新历史记录展示
                        calculatorHistoryEntityList.clear();
                        calculatorHistoryEntityList.addAll(calculatorHistoryDao.query3HistoryList());
                        // The list was refilled in place, so the adapter only needs a full refresh
                        // notice.
                        caluHistoryAdapter.notifyDataSetChanged();
                        LogUtils.e("---------",calculatorHistoryEntityList.toString());
                        //计算完成等于true
                        equalClick=true;
                    }
                }
                break;
            case R.id.digit_del:
                // After equals the text is cleared first, so delete falls into the
                // single-character branch and shows "0".
                if (equalClick) {
                    text = "";
                    equalClick=false;
                }
                if (text.contains("=")) {
                    text = "" ;
                    inputNumTv.setText(text);
                } else {
                    // Removes one character, so "12+" becomes "12". A single character becomes
                    // "0", so "7" gives "0", and "0" stays "0".
                    if (text.length() > 1) {
                        text = text.substring(0, text.length() - 1);
                    } else {
                        //输入只有一位时 删除后显示"0"   例如原来为"1"  删除了1   就是"0"
                        if (!text.equals("0")) {
                            text = "0";
                        }
                    }
                    inputNumTv.setText(text);

                }
                break;
            case R.id.digit_c:
                //清空输入板 同时结果显示为0
                text = "0";
                // equalClick keeps its value, so after a calculation the next digit still starts
                // fresh and the next operator still reads resultNumTv, which now shows "0".
                inputNumTv.setText("0");
                resultNumTv.setText("0");
                break;
            case R.id.icon_back:
               // Back closes the screen; the check after the switch skips evaluation for this key.
               finish();
                break;
        }
        // Runs after every other key, including equals, delete and clear. An expression that is
        // empty, contains "=" or ends in +, -, × or ÷ is not evaluated, and resultNumTv keeps its
        // previous value.
        if (view.getId()!=R.id.icon_back){
        if (!text.equals("")&&!text.endsWith("+")&&!text.endsWith("-")&&!text.endsWith("×")&&!text.endsWith("÷")&&!text.contains("=")){
            //除数为0时提示
              if (IsSecondNumZero.isAvailable(text + "=")) {
                  // This toast can appear on every key press for which IsSecondNumZero.isAvailable
                  // holds, and the earlier result stays on screen.
                  Toast.makeText(getApplicationContext(),"除数不能为0",Toast.LENGTH_LONG).show();
              } else {
                  Calculator calculator = new Calculator();
                  // The display keeps × and ÷; only the local text is converted for Calculator.
                  inputNumTv.setText(text);
                  text = text.replace('×', '*');
                  text = text.replace('÷', '/');
                  // Each % becomes "/100", so "50%" is evaluated as "50/100".
                  text = text.replace("%", "/100");
                  String result = calculator.convertDoubleToString(calculator.calculate(text));
                  resultNumTv.setText(result);
                  /*
               *   按长度调整字体:长度不小于20 字体为6dp  小于20大于10 字体为10dp 其余 字体为15dp
                */
                  if (result.length() >= 20) {
                      // Sizes by the length of the formatted result: 20 or more characters gives
                      // 6dp, 11 to 19 gives 10dp, and 10 or fewer gives 15dp.
                      resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(6));
                  } else if (result.length() < 20 && result.length() > 10) {
                      resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10));
                  } else {
                      resultNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15));
                  }
                  // The input size is chosen from the converted text, so each % counts as four
                  // characters: "5%" is measured as "5/100", which has length 5.
                  if (text.length() >= 20) {
                      inputNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(6));
                  } else if (text.length() < 20 && text.length() > 10) {
                      inputNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10));
                  } else {
                      inputNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15));
                  }
              }
          }}
    }

    /**
     * 长按复制
     * **/
    public void onClickCopy(TextView v) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as currently displayed, so a copied result has the formatting that
        // convertDoubleToString produced.
        clipboard.setText(v.getText());

        ToastUtils.showShortToast(CalculatorActivity.this,"复制成功:"+v.getText());
    }

    private int dp2px(float dp) {
        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel: 15dp at density 1.5 is 22.5
        // + 0.5 = 23 pixels, and at density 2 it is 30.5, which the cast turns into 30.
        return (int) (dp * scale + 0.5f);
    }
    /**
     *  判断是否为运算符
     * */
    public boolean isOperation(char c) {
        // Accepts both the ASCII symbols and the display symbols × and ÷. The digit keys use it to
        // tell a 0 that follows an operator from a 0 inside a number such as 10.
        if (c == '+' || c == '-' || c == '*' || c == '/' || c == '×' || c == '÷') {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_simple_calculator;
    }
}
