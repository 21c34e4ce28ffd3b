/*
 * Shows the stored calculator history in a vertical list and lets the user delete one entry or
 * clear them all. initDatas creates the DAO, fills calculatorHistoryEntityList from it and then
 * builds the adapter, so the DAO must exist before any delete or clear handler runs. Every change
 * goes to the DAO first. Then the list is cleared, reloaded from the DAO in place and the adapter
 * is told to redraw, so the screen matches what is stored.
 */
package com.lorronia.weatherapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.CalulatorHistoryAdapter;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.CalculatorHistoryDao;
import com.lorronia.weatherapp.entity.CalculatorHistoryEntity;
import com.lorronia.weatherapp.model.OnItemClickListener;
import com.lorronia.weatherapp.widget.DeleteRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 计算器历史记录界面
 * </pre>
 */
public class CalulatorHistoryActivity extends BaseAppCompatActivity {


    @BindView(R.id.icon_back)
    ImageView iconBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rv_history)
    DeleteRecyclerView rvHistory;
    @BindView(R.id.ln_clear)
    LinearLayout lnClear;
    private CalulatorHistoryAdapter calulatorHistoryAdapter;

    /**
     * Only ever filled and refilled in place with clear and addAll, never reassigned, so it stays
     * the same object that initAdapter hands to the adapter.
     */
    private List<CalculatorHistoryEntity> calculatorHistoryEntityList = new ArrayList<>();
    /**
     * Created in initDatas; the delete and clear handlers both use it, so they rely on initDatas
     * having run first.
     */
    private CalculatorHistoryDao calculatorHistoryDao;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_calulator_history;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers; until this returns, those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        rvHistory.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(layoutManager);

    }

    private void initAdapter() {
        // The null check means repeated calls create and attach the adapter only once.
        if (calulatorHistoryAdapter == null) {
            calulatorHistoryAdapter = new CalulatorHistoryAdapter(calculatorHistoryEntityList);
            // The listener is set on the DeleteRecyclerView, not on the adapter, and only its
            // onDeleteClick callback changes anything.
            rvHistory.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }

                @Override
                public void onDeleteClick(View view, int position) {
                    // position must be a valid index into the list as currently shown; the entity
                    // at that index is removed from storage before the list is rebuilt.
                    calculatorHistoryDao.deleteHistory(calculatorHistoryEntityList.get(position));

                    // The whole list is reloaded from the DAO rather than one index being removed,
                    // so the screen shows exactly what storage now holds.
                    calculatorHistoryEntityList.clear();
                    calculatorHistoryEntityList.addAll(calculatorHistoryDao.queryHistoryList());
                    calulatorHistoryAdapter.notifyDataSetChanged();

                }
            });
            rvHistory.setAdapter(calulatorHistoryAdapter);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initDatas() {
        calculatorHistoryDao = new CalculatorHistoryDao(getApplicationContext());
        calculatorHistoryEntityList.addAll(calculatorHistoryDao.queryHistoryList());
        initAdapter();
    }


    @OnClick({R.id.icon_back,R.id.ln_clear})
    public void onViewClicked(View view) {

        // Clicks on ln_clear reach this method first and then the no-argument onViewClicked below,
        // both through the binding class.
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;

            case R.id.ln_clear:

                // The DAO receives the current list, and the list is then reloaded from storage,
                // so any entry the DAO did not delete stays visible.
                calculatorHistoryDao.deleteAllHistory(calculatorHistoryEntityList);

                calculatorHistoryEntityList.clear();

                calculatorHistoryEntityList.addAll(calculatorHistoryDao.queryHistoryList());

                calulatorHistoryAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ln_clear)
    public void onViewClicked() {
    }

}
