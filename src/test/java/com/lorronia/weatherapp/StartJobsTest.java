/*
 * Robolectric tests that follow a launch from the splash through first-run consent, the privacy
 * and agreement screens and the main tab shell. Every test starts by calling TestSupport.server()
 * and shares state with the app through SPUtil preferences, such as token, isAgree, ylvideo_status
 * and curLocation. login() runs the splash until a token is stored. agreeWithAFix() builds on it:
 * it grants the four permissions, plants a GPS fix and the geocoder names, and agrees on the
 * consent screen. firstCity() asks MyCityPresenter for the saved city list, and next() reads which
 * screen was started. The s2 and s5 flows therefore read the city list only after consent has
 * added a city.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.PrivacyActivity;
import com.lorronia.weatherapp.activity.ServiceAgreementActivity;
import com.lorronia.weatherapp.activity.UserManualActivity;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.fragment.FormulaSetFragment;
import com.lorronia.weatherapp.fragment.MoreFragment;
import com.lorronia.weatherapp.presenter.IMyCityListPresenter;
import com.lorronia.weatherapp.presenter.MyCityPresenter;
import com.lorronia.weatherapp.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** S1-S5: splash, first-run consent, agreement and privacy screens, main shell. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Builds the activity through create, start and resume. A null intent gives the activity's
     * default launch intent.
     */
    private <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The next screen started (the permission request's intent is skipped). */
    private String next() {
        Intent i = TestSupport.nextScreen();
        // Returns null when nothing further was started. Otherwise the short class name
        // ".activity.MainActivity" becomes "MainActivity" once ".activity." is removed.
        return i == null ? null : i.getComponent().getShortClassName().replace(".activity.", "");
    }

    /** Logs in through the splash, as every launch does. */
    private void login() {
        start(WelcomeActivity.class, null);
        // The splash stores a non-empty token once login succeeds. The later consent and city
        // steps run only after this point.
        TestSupport.waitFor(() -> !"".equals(SPUtil.get(app, "token", "")));
    }

    /** The consent screen once its buttons are wired (after the id-11 switch answers). */
    private UserManualActivity consent() {
        UserManualActivity m = start(UserManualActivity.class, null);
        // Clicking tv_agree before a listener is set does nothing, so every test that clicks it
        // gets the screen from this method.
        TestSupport.waitFor(m.findViewById(R.id.tv_agreen)::hasOnClickListeners);
        return m;
    }

    private String firstCity() {
        // A one-element array lets the anonymous callback hand back its result. Success gives
        // cityid, status and address of the first city, for example "101280601 1 市民中心". Failure
        // stores the reason, so an assertion on the result shows that reason.
        final String[] city = {null};
        new MyCityPresenter(app, new IMyCityListPresenter() {
            public void getMyCityListSuccess(MyCityListCallback c) {
                city[0] = c.getData().get(0).getCityid() + " " + c.getData().get(0).getStatus() + " " + c.getData().get(0).getAddress();
            }

            public void getMyCityListFail(String reason) {
                city[0] = reason;
            }
        }).getMyCityList();
        TestSupport.waitFor(() -> city[0] != null);
        return city[0];
    }

    @Test
    public void s1_splashLogsInCountsDownAndOpensConsentOnFirstRun() {
        WelcomeActivity w = start(WelcomeActivity.class, null);
        TextView time = w.findViewById(R.id.tv_time);
        // The countdown text starts with 跳过( once the splash is counting. By then login has stored
        // deviceToken and the ylvideo_status switch.
        TestSupport.waitFor(() -> time.getText().toString().startsWith("跳过("));
        TestSupport.screenshot(w, "s1_splash");
        assertFalse(SPUtil.get(app, "deviceToken", "").toString().isEmpty());
        assertEquals("1", SPUtil.get(app, "ylvideo_status", ""));
        assertEquals(true, SPUtil.get(app, "notice_firstShow", false));
        // Nothing is started during the countdown itself. After 5000 ms more, a first run, with
        // isAgree unset, goes to the consent screen and closes the splash.
        assertNull(next());
        TestSupport.advance(5000);
        assertEquals("UserManualActivity", next());
        assertTrue(w.isFinishing());
    }

    @Test
    public void s1_afterConsentTheSkipOpensMainAtOnce() {
        // With consent already given, tapping the countdown opens MainActivity straight away.
        SPUtil.put(app, "isAgree", true);
        WelcomeActivity w = start(WelcomeActivity.class, null);
        w.findViewById(R.id.tv_time).performClick();
        TestSupport.idle();
        assertEquals("MainActivity", next());
    }

    @Test
    public void s1_leavingTheSplashBySkipOrBackOpensNothingLater() {
        SPUtil.put(app, "isAgree", true);
        WelcomeActivity w = start(WelcomeActivity.class, null);
        w.findViewById(R.id.tv_time).performClick();
        assertEquals("MainActivity", next());
        // Waits for the switch answer to be stored so that no reply is still pending. Another 6000
        // ms must then start no second MainActivity, which means the skip stopped the countdown.
        TestSupport.waitFor(() -> SPUtil.contains(app, "ylvideo_status"));
        TestSupport.advance(6000);
        assertNull(next());

        ActivityController<WelcomeActivity> back = Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView time = back.get().findViewById(R.id.tv_time);
        TestSupport.waitFor(() -> time.getText().toString().startsWith("跳过("));
        // Back during the countdown, followed by the full teardown, must also leave nothing to
        // fire later.
        back.get().onBackPressed();
        back.pause().stop().destroy();
        TestSupport.advance(6000);
        assertNull(next());
    }

    @Test
    public void s1_loginFailureWaitsButAdListFailureStillCountsDown() {
        StandInServer.down();
        WelcomeActivity w = start(WelcomeActivity.class, null);
        // When login fails, only the 登录失败： toast appears, and 6000 ms later nothing has opened.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败："));
        TestSupport.advance(6000);
        assertNull(next());
        // Delivering the ad-list failure by hand shows its toast, keeps ylvideo_status at "1" and
        // still lets the 5000 ms countdown open the consent screen.
        w.getALLAdstatusFail("超时");
        assertEquals("获取广告位失败：超时", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SPUtil.get(app, "ylvideo_status", ""));
        TestSupport.advance(5000);
        assertEquals("UserManualActivity", next());
    }

    /** First run: agree with the permissions granted and a fix in 深圳 that the geocoder names 福田区 and poi. */
    private void agreeWithAFix(String poi) {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates are a point in 深圳. TestSupport.Places then makes the geocoder answer
        // 福田区 as the district and poi as the place name.
        fix.setLongitude(114.06);
        fix.setLatitude(22.54);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TestSupport.Places.set("福田区", poi);
        UserManualActivity m = consent();
        TestSupport.screenshot(m, "s2_consent");
        m.findViewById(R.id.tv_agreen).performClick();
        // Agreeing locates the device and adds the city. The screen finishes only after that work
        // is done, so the waiting happens here.
        TestSupport.waitFor(m::isFinishing);
    }

    @Test
    @Config(shadows = TestSupport.Places.class)
    public void s2_agreeLocatesAddsTheLocatedCityAndOpensMain() {
        agreeWithAFix("市民中心");
        assertEquals("MainActivity", next());
        assertEquals(true, SPUtil.get(app, "isAgree", false));
        // The district is stored as curLocation, and the first saved city uses the poi as its
        // address.
        assertEquals("福田区", SPUtil.get(app, "curLocation", ""));
        assertEquals("101280601 1 市民中心", firstCity());
    }

    @Test
    @Config(shadows = TestSupport.Places.class)
    public void s2_aFixWithoutAPlaceNameAddsTheCityUnderItsDistrict() {
        agreeWithAFix("");
        // With an empty place name, the city's address falls back to the district.
        assertEquals("101280601 1 福田区", firstCity());
    }

    /** Each later start of the main screen loads the saved cities without locating again or emptying the pager. */
    @Test
    @Config(shadows = TestSupport.Places.class)
    public void s5_laterStartsNeitherRelocateNorEmptyTheTodayPager() {
        agreeWithAFix("市民中心");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int start = 0; start < 2; start++) {
            nm.cancelAll();
            // Counts the dialogs shown so far, so the check after setup can tell whether this
            // start opened a new dialog.
            int dialogs = ShadowDialog.getShownDialogs().size();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ViewPager pager = main.get().findViewById(R.id.vp_weather);
            int[] most = {0};
            // Steps until the today pager has an adapter and notification 1 is posted. The check
            // records the largest page count seen; once that has been above zero, any later empty
            // adapter fails the test.
            TestSupport.step(() -> pager.getAdapter() != null && shadowOf(nm).getNotification(1) != null, () -> {
                most[0] = Math.max(most[0], pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
                assertTrue(most[0] == 0 || pager.getAdapter().getCount() > 0);
            });
            // Each start shows exactly the one saved city and opens no new dialog, so there is no
            // location prompt.
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            // Inflates the notification's RemoteViews to read the district it shows.
            View shown = shadowOf(nm).getNotification(1).contentView.apply(app, new FrameLayout(app));
            assertEquals("福田区", ((TextView) shown.findViewById(R.id.tv_location)).getText().toString());
            main.pause().stop().destroy();
        }
        // After two more starts, the saved city is unchanged, which shows it was not located again
        // or overwritten.
        assertEquals("101280601 1 市民中心", firstCity());
    }

    @Test
    public void s2_deniedLocationAddsGuangzhouAndDisagreeCloses() {
        login();
        UserManualActivity m = consent();
        m.findViewById(R.id.tv_agreen).performClick();
        // Agreeing asks for four permissions. Denying all of them for request code 1 shows 授权定位失败,
        // closes the screen and adds 101280101 广州 instead.
        String[] asked = shadowOf(m).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);
        int[] denied = new int[4];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        m.onRequestPermissionsResult(1, asked, denied);
        assertEquals("授权定位失败", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(m::isFinishing);
        assertEquals("MainActivity", next());
        assertEquals("101280101 1 广州", firstCity());

        UserManualActivity again = consent();
        // Disagreeing closes the screen, stores isAgree as false and starts nothing.
        again.findViewById(R.id.tv_un_agreen).performClick();
        assertTrue(again.isFinishing());
        assertEquals(false, SPUtil.get(app, "isAgree", true));
        assertNull(next());
    }

    @Test
    public void s3_s4_consentLinksOpenPrivacyAndAgreementWhoseBackCloses() {
        TextView content = consent().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Characters 75 to 81 of the consent text are 《隐私政策》. The ClickableSpan at 82 to 88, one
        // character later, opens the agreement screen.
        assertEquals("《隐私政策》", text.subSequence(75, 81).toString());
        text.getSpans(75, 81, ClickableSpan.class)[0].onClick(content);
        assertEquals("PrivacyActivity", next());
        text.getSpans(82, 88, ClickableSpan.class)[0].onClick(content);
        assertEquals("ServiceAgreementActivity", next());

        PrivacyActivity p = start(PrivacyActivity.class, null);
        // Each document screen's text contains its key word, and its back icon finishes it.
        assertTrue(((TextView) p.findViewById(R.id.tv_privacy)).getText().toString().contains("推送"));
        TestSupport.screenshot(p, "s4_privacy");
        p.findViewById(R.id.icon_back).performClick();
        assertTrue(p.isFinishing());
        TestSupport.idle();
        ServiceAgreementActivity s = start(ServiceAgreementActivity.class, null);
        assertTrue(((TextView) s.findViewById(R.id.tv_server_agreement)).getText().toString().contains("服务协议"));
        TestSupport.screenshot(s, "s3_agreement");
        s.findViewById(R.id.icon_back).performClick();
        TestSupport.idle(); // lets ButterKnife's click debounce re-enable before the next test
        assertTrue(s.isFinishing());
    }

    private static ViewGroup tabs(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.bottom_tab_bar);
        // The last child of bottom_tab_bar holds the tab items.
        return (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
    }

    private static String labels(MainActivity main) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs(main).getChildCount(); i++) {
            // Each tab item keeps its label TextView at child index 1. The labels are joined with
            // spaces, for example "今日 我的 国际 更多".
            s.append(((TextView) ((ViewGroup) tabs(main).getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    @Test
    public void s5_tabsFollowTheSwitchEachOpensAndBackAsksBeforeLeaving() {
        // The position extra picks the starting tab: with the default switch, 2 selects 公式集.
        MainActivity formula = start(MainActivity.class, new Intent().putExtra("position", 2));
        assertEquals("今日 我的 公式集 国际", labels(formula));
        assertTrue(shown(formula) instanceof FormulaSetFragment);

        SPUtil.put(app, "ylvideo_status", "0");
        // With ylvideo_status "0", 更多 replaces 公式集 and is placed after 国际, so position 3 shows
        // MoreFragment.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("position", 3));
        assertEquals("今日 我的 国际 更多", labels(main));
        assertTrue(shown(main) instanceof MoreFragment);
        String[] pages = {"TodayFragment", "MyFargment", "InternationalFragment", "MoreFragment"};
        // Clicking each tab in turn shows its page after 300 ms, in the order of pages[].
        for (int i = 0; i < 4; i++) {
            tabs(main).getChildAt(i).performClick();
            TestSupport.settle(300);
            assertEquals(pages[i], shown(main).getClass().getSimpleName());
            TestSupport.screenshot(main, "s5_tab_" + i);
        }

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        // Back first asks with a 提示 dialog saying 确定要退出. Switching tab closes that dialog without
        // leaving.
        assertTrue(TestSupport.find("确定要退出", true) != null && TestSupport.find("提示", true) != null);
        tabs(main).getChildAt(1).performClick();
        assertNull(TestSupport.find("确定要退出", true));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        TestSupport.screenshot(main, "s5_exit");
        // The second back's 残忍离开 button finishes the main screen.
        TestSupport.find("残忍离开", true).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void s5_aTabPageWhoseViewIsRebuiltShowsItsGridOnce() {
        MainActivity formula = start(MainActivity.class, new Intent().putExtra("position", 2));
        TestSupport.rebuildView(shown(formula));
        // A rebuilt 公式集 view still holds 20 formulas, not a second copy of them.
        assertEquals(20, ((RecyclerView) formula.findViewById(R.id.rv_formula)).getAdapter().getItemCount());

        SPUtil.put(app, "ylvideo_status", "0");
        MainActivity more = start(MainActivity.class, new Intent().putExtra("position", 3));
        TestSupport.waitFor(() -> ((RecyclerView) more.findViewById(R.id.rv_server)).getAdapter().getItemCount() == 8);
        TestSupport.rebuildView(shown(more));
        // After the rebuild, the 更多 grid settles back at 8 services rather than 16.
        TestSupport.waitFor(() -> ((RecyclerView) more.findViewById(R.id.rv_server)).getAdapter().getItemCount() == 8);
    }
}
