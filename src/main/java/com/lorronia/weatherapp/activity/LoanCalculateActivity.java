/*
 * Shows three loan calculator pages under tabs: initViews creates the three fragments, sets an
 * adapter that serves each page and its title by the same position, keeps every page alive and
 * then links the TabLayout to the pager. The back icon finishes the activity through
 * onViewClicked.
 */
package com.lorronia.weatherapp.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.fragment.GjjFragment;
import com.lorronia.weatherapp.fragment.SydkFragment;
import com.lorronia.weatherapp.fragment.ZuheFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc  : 房贷计算器: 商业贷款, 公积金贷款 and 组合贷款 pages under tabs
 * </pre>
 */
public class LoanCalculateActivity extends BaseAppCompatActivity {

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tabbar)
    TabLayout tabbar;
    @BindView(R.id.vp_loan)
    ViewPager vpLoan;

    /**
     * Order here must match titles, since getItem and getPageTitle use the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The page names of the three fragments, in page order.
     */
    private List<String> titles = Arrays.asList("商业贷款", "公积金贷款", "组合贷款");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_loan_calculate;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        fragments.add(new SydkFragment());
        fragments.add(new GjjFragment());
        fragments.add(new ZuheFragment());
        // The adapter creates no fragments itself; it hands back the instances made above by
        // position.
        vpLoan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // All three pages stay alive, so each keeps its inputs while another tab is shown.
        vpLoan.setOffscreenPageLimit(fragments.size() - 1);
        // Runs after setAdapter so the tabs are built from the adapter's three page titles.
        tabbar.setupWithViewPager(vpLoan);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Called by the binding on a debounced click of icon_back.
     */
    @OnClick(R.id.icon_back)
    public void onViewClicked() {
        finish();
    }
}
