/*
 * Hosts the main screen: a bottom tab bar of four fragment tabs, an exit prompt on the back key
 * and an update prompt. initDatas builds the tabs from the stored ylvideo_status switch and opens
 * the tab named by the "position" intent extra. It then asks CheckUpdatePresenter to check this
 * app's version code, and the answer comes back through the ICheckUpdatePresenter callbacks on
 * this activity. Both prompts are popups created on first use and kept in fields. Each is shown
 * centred over relContent with viewFade passed for its backdrop, and each is dismissed in
 * onDestroy; the exit prompt also closes whenever the tab changes.
 */
package com.lorronia.weatherapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAlertPop;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.entity.CheckVersionCallback;
import com.lorronia.weatherapp.fragment.FormulaSetFragment;
import com.lorronia.weatherapp.fragment.InternationalFragment;
import com.lorronia.weatherapp.fragment.MyFargment;
import com.lorronia.weatherapp.fragment.MoreFragment;
import com.lorronia.weatherapp.fragment.TodayFragment;
import com.lorronia.weatherapp.presenter.CheckUpdatePresenter;
import com.lorronia.weatherapp.presenter.ICheckUpdatePresenter;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.UpDateUtil;
import com.lorronia.weatherapp.utils.VersionUtils;
import com.lorronia.weatherapp.widget.UpdateAppPop;
import com.lorronia.weatherapp.widget.WarningPop;
import com.lorronia.weatherapp.widget.bottom_tool_bar.BottomTabBar;
import com.umeng.socialize.UMShareAPI;

public class MainActivity extends BaseAppCompatActivity implements ICheckUpdatePresenter {

    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;
    /**
     * One listener instance is kept and given to whichever tab layout is built below.
     */
    private BottomTabBar.OnTabChangeListener mOnTabChangeListener;
    /**
     * Index of the tab last reported by the tab listener; it starts at 0, the first tab.
     */
    private int mCurrenPosition = 0;
    private FragmentManager supportFragmentManager;
    @BindView(R.id.view_fade)
    View viewFade;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    private final int LOCATION_PERMISSION = 108;

    private CheckUpdatePresenter checkUpdatePresenter;
    private UpdateAppPop updatePop;
    private CityDao cityDao;
    private WarningPop warningPop;

    private long exitTime = 0;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * "1" selects the layout with the formula-set tab; any other non-empty stored value selects
     * the layout with the "more" tab.
     */
    private String ylvideoStatus = "1";

    @Override
    protected void initDatas() {
        initViewDatas();
        checkVersionUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewDatas() {
        // The stored value is read with "" as its default and cast to String, so a missing or
        // empty entry falls back to "1". A stored "0", for example, sets ylvideoStatus to "0" and
        // leads to the else branch below.
        String ylvideo = (String) SPUtil.get(getApplicationContext(), "ylvideo_status", "");
        if (!TextUtils.isEmpty(ylvideo)) {
            ylvideoStatus = ylvideo;
        } else {
            ylvideoStatus = "1";
        }

        supportFragmentManager = getSupportFragmentManager();

        mOnTabChangeListener = new BottomTabBar.OnTabChangeListener() {
            @Override
            public void onTabChange(int position, String name) {
                // Switching tabs closes an open exit prompt so it does not stay over the newly
                // selected tab.
                if (mBaseAlertPop != null && mBaseAlertPop.isShowing()) {
                    mBaseAlertPop.dismiss();
                }
                mCurrenPosition = position;
            }
        };
        //底部标签组合由保存的 ylvideo_status 开关决定
        if (ylvideoStatus.equals("1")) {
            // Tab indices here are 0 today, 1 mine, 2 formula set and 3 international.
            bottomTabBar.init(supportFragmentManager)
                    .setChangeColor(ContextCompat.getColor(this, R.color.color_332A24),
                            ContextCompat.getColor(this, R.color.color_9B918A))
                    .addTabItem("今日", R.mipmap.home_2, R.mipmap.home_1, TodayFragment.class)
                    .addTabItem("我的", R.mipmap.my_2, R.mipmap.my_1, MyFargment.class)
                    .addTabItem("公式集", R.mipmap.gs_1, R.mipmap.gs_2, FormulaSetFragment.class)
                    .addTabItem("国际", R.mipmap.inter_2, R.mipmap.inter_1, InternationalFragment.class)
                    .isShowDivider(false)
                    .setOnTabChangeListener(mOnTabChangeListener);
        } else {
            // Tab indices here are 0 today, 1 mine, 2 international and 3 more, so one index can
            // mean a different tab depending on the switch.
            bottomTabBar.init(supportFragmentManager)
                    .setChangeColor(ContextCompat.getColor(this, R.color.color_332A24),
                            ContextCompat.getColor(this, R.color.color_9B918A))
                    .addTabItem("今日", R.mipmap.home_2, R.mipmap.home_1, TodayFragment.class)
                    .addTabItem("我的", R.mipmap.my_2, R.mipmap.my_1, MyFargment.class)
                    .addTabItem("国际", R.mipmap.inter_2, R.mipmap.inter_1, InternationalFragment.class)
                    .addTabItem("更多", R.mipmap.more_2, R.mipmap.more_1, MoreFragment.class)
                    .isShowDivider(false)
                    .setOnTabChangeListener(mOnTabChangeListener);
        }

        // With no extra, the first tab opens. A position of 2 opens the formula-set tab when the
        // switch is "1" and the international tab otherwise.
        int currentItem = getIntent().getIntExtra(POSITION, 0);
        bottomTabBar.changeTab(currentItem);
    }

    //检测版本
    private void checkVersionUpdate() {
        checkUpdatePresenter = new CheckUpdatePresenter(getApplicationContext(), this);
        // The result is delivered to checkVersionSuccess or checkVersionFail on this activity.
        checkUpdatePresenter.checkAppVersion(VersionUtils.getVersionCode(getApplicationContext()));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Intent extra key holding the index of the tab to open first.
     */
    private static final String POSITION = "position";

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not run; the screen
        // is left only through the exit prompt's confirm button. All other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出确认
            showAlertDialog("确定要退出叮叮天气吗？");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI so that its sharing flows receive results
        // delivered to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit and update popups are dismissed so they are not left attached to a finishing
        // window.
        if (null != mBaseAlertPop) {
            mBaseAlertPop.dismiss();
        }
        if (null != updatePop) {
            updatePop.dismiss();
        }
    }

    /**
     * Created on first use in showAlertDialog and reused; the null checks elsewhere cover the time
     * before the first back press.
     */
    private BaseAlertPop mBaseAlertPop;

    private void showAlertDialog(String contentMsg) {
        // Repeated back presses reuse one popup, and its title, text and both buttons are set
        // again each time.
        if (mBaseAlertPop == null) {
            mBaseAlertPop = new BaseAlertPop(this);
        }

        mBaseAlertPop.setTitle("提示");
        mBaseAlertPop.setHintContent(contentMsg);
        mBaseAlertPop.setCancle("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBaseAlertPop != null && mBaseAlertPop.isShowing()) {
                    mBaseAlertPop.dismiss();
                }
            }
        });

        mBaseAlertPop.setConfirm("残忍离开", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBaseAlertPop != null && mBaseAlertPop.isShowing()) {
                    mBaseAlertPop.dismiss();
                }
                // The prompt is dismissed before finish() is called.
                finish();
            }
        });
        mBaseAlertPop.showAtLocation(relContent, Gravity.CENTER, 0, 0);
        // viewFade is passed to the popup for the dimmed background behind it.
        mBaseAlertPop.setBackgroundAlpha(viewFade);
    }

    @Override
    public void checkVersionSuccess(CheckVersionCallback callback) {
        // Only status 1 opens the update prompt, and not once the screen is destroyed. Any other
        // status shows nothing, and getData() must not be null.
        if (callback.getData().getStatus() == 1 && !isDestroyed()) {
            //有更新
            showUpdateAlertDialog("检测到新版本", callback.getData());
        }
    }

    private void showUpdateAlertDialog(String title, final CheckVersionCallback.DataBean dataBean) {
        if (updatePop == null) {
            // Built once with the application context; later calls only reset its texts and
            // buttons.
            updatePop = new UpdateAppPop(getApplicationContext());
        }
        updatePop.setTitle(title);
        updatePop.setHintContent(dataBean.getInfo());
        updatePop.setConfirm("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size string must hold a decimal integer, or Integer.parseInt throws before
                // the popup is dismissed.
                UpDateUtil.loadNewVersionProgress(dataBean.getDownload_url(), MainActivity.this, Integer.parseInt(dataBean.getSize()));
                if (updatePop != null && updatePop.isShowing()) {
                    updatePop.dismiss();
                }
            }
        });

        updatePop.setCancle("暂不更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updatePop != null && updatePop.isShowing()) {
                    updatePop.dismiss();
                }
            }
        });
        updatePop.showAtLocation(relContent, Gravity.CENTER, 0, 0);
        updatePop.setBackgroundAlpha(viewFade);
    }

    /**
     * A failed check shows nothing, and the screen stays as it is.
     */
    @Override
    public void checkVersionFail(String errorMsg) {

    }
}
