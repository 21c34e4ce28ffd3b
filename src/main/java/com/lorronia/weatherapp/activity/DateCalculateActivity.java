/*
 * Computes the gap between a start date and an end date the user picks, shows it in days, weeks,
 * hours and minutes, and copies any result to the clipboard on tap. The dates are held only as
 * text in tvStart and tvEnd. Each pick rewrites one of them and then parses both back with the
 * same pattern, so the gap always uses the pair currently shown. Days and weeks come from
 * DateUtils, while hours and minutes are derived from the day count.
 */
package com.lorronia.weatherapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.base.BaseTextView;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 *     desc  : 日期计算器
 * </pre>
 */
public class DateCalculateActivity extends BaseAppCompatActivity {


    @BindView(R.id.icon_back)
    ImageView iconBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rel_start_date)
    RelativeLayout relStartDate;
    @BindView(R.id.tv_end)
    BaseTextView tvEnd;
    @BindView(R.id.rel_end_date)
    RelativeLayout relEndDate;
    @BindView(R.id.rel_day)
    RelativeLayout relDay;
    @BindView(R.id.rel_week)
    RelativeLayout relWeek;
    @BindView(R.id.rel_hour)
    RelativeLayout relHour;
    @BindView(R.id.rel_min)
    RelativeLayout relMin;
    @BindView(R.id.tv_start)
    BaseTextView tvStart;
    @BindView(R.id.tv_day)
    BaseTextView tvDay;
    @BindView(R.id.tv_week)
    BaseTextView tvWeek;
    @BindView(R.id.tv_hour)
    BaseTextView tvHour;
    @BindView(R.id.tv_min)
    BaseTextView tvMin;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_date_calculate;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initDatas() {


    }


    /**
     * The start and end rows open the picker with type 1 or 2, and each result row copies the text
     * of its own text view.
     */
    @OnClick({R.id.icon_back, R.id.icon_share, R.id.rel_start_date, R.id.rel_end_date, R.id.rel_day, R.id.rel_week, R.id.rel_hour, R.id.rel_min})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.icon_back:
                finish();

                break;
            case R.id.rel_start_date:

                showDatePickerDialog(this, 1);


                break;
            case R.id.rel_end_date:

                showDatePickerDialog(this, 2);

                break;
            case R.id.rel_day:
                onClickCopy(tvDay);
                break;
            case R.id.rel_week:
                onClickCopy(tvWeek);
                break;
            case R.id.rel_hour:
                onClickCopy(tvHour);
                break;
            case R.id.rel_min:
                onClickCopy(tvMin);
                break;

        }
    }

    // type 1 sets the start date, type 2 the end date; then the gap is recalculated
    public void showDatePickerDialog(Activity activity, final int type) {
        final Calendar calendar = Calendar.getInstance();
        // The dialog is built with a theme only and no initial date, so it opens on the platform
        // default, the current date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.MyDatepick);
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                // The pattern matches the text written below; when parsing, a one-digit month or
                // day such as 3月 is accepted as well as 03月.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Date startDate = null;
                Date endDate = null;

                switch (type) {
                    case 1:
                        // DatePicker months are 0-based, so month 0 is shown as 1月.
                        tvStart.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                        try {
                            // Both dates are parsed back from the views, so the date not being set
                            // keeps its earlier value; if either fails to parse, the stack trace
                            // is printed and that Date is passed on to DateUtils as null.
                            startDate = simpleDateFormat.parse(tvStart.getText().toString());
                            endDate = simpleDateFormat.parse(tvEnd.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        tvEnd.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                        try {
                            startDate = simpleDateFormat.parse(tvStart.getText().toString());
                            endDate = simpleDateFormat.parse(tvEnd.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        break;
                }
                // The day gap for the parsed pair, as computed by DateUtils; the hour and minute
                // rows below are built from it.
                long gapDay = DateUtils.getGapCount(startDate, endDate);
                String gapWeek = DateUtils.calcWeekOffset(startDate, endDate);

                tvDay.setText(gapDay + "天");
                tvWeek.setText(gapWeek);
                // Hours and minutes scale the day count, so they are whole-day multiples: 3 days
                // gives 72小时 and 4320分钟. gapDay is a long, so these products use long arithmetic.
                tvHour.setText(gapDay * 24 + "小时");
                tvMin.setText(gapDay * 24 * 60 + "分钟");

            }
        });

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog.show();

    }

    public void  onClickCopy(BaseTextView textView){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Copies the text exactly as displayed, unit suffix such as 天 included, then confirms with
        // a short toast.
        clipboard.setText(textView.getText());
        ToastUtils.showShortToast(this,"结果复制成功");
    }
}
