/*
 * Runs the main screen's 今日 tab, single city pages, the weather notification service and several
 * weather utilities in Robolectric, against whatever TestSupport.server() starts. setUp waits for
 * the splash screen to log in, then stores two cities. Helpers then open MainActivity and poll
 * until the visible city page (found through the static TodayFragment.todayFragment) shows a
 * temperature. host builds one CityWeatherFragment from hand-made JSON for cases the saved cities
 * cannot reach. The notification tests move the scheduler clock in five-minute steps and read
 * notification 1. The closing tests call SimpleCalendar, DateUtils, WeatherIconUtils and the chart
 * views directly.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorronia.weatherapp.activity.ForecastDetailActivity;
import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.WeatherIndexActivity;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.entity.AlarmsEntity;
import com.lorronia.weatherapp.entity.CityForecastParams;
import com.lorronia.weatherapp.entity.Forecast15Entity;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.entity.RealTimeEntity;
import com.lorronia.weatherapp.fragment.CityWeatherFragment;
import com.lorronia.weatherapp.fragment.TodayFragment;
import com.lorronia.weatherapp.server.NotificationServer;
import com.lorronia.weatherapp.utils.DateUtils;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.SimpleCalendar;
import com.lorronia.weatherapp.utils.WeatherIconUtils;
import com.lorronia.weatherapp.widget.HoursWeatherView.HoursWeatherItemView;
import com.lorronia.weatherapp.widget.MiuiWeatherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** W1-W9 (the 今日 tab), S10 (warning popup from a push) and S11 (the ongoing notification). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherJobsTest {
    /**
     * Shared by every helper for SPUtil reads and writes, shadow lookups and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The splash logs in and reads the ad switches; the member list then holds 广州 (located) and 北京. */
    @Before
    public void setUp() {
        // The splash must have stored a non-empty token and the ylvideo_status key before the
        // cities are added, so each test starts logged in and with its switches read.
        TestSupport.server();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestSupport.waitFor(() -> !"".equals(SPUtil.get(app, "token", "")) && SPUtil.contains(app, "ylvideo_status"));
        // The last argument marks the city: 1 for 广州, which the Javadoc calls located, and 0 for
        // 北京. The order added is the order of the pager pages.
        TestSupport.addCity("101280101", "广州", 1);
        TestSupport.addCity("101010100", "北京", 0);
    }

    /** Opens the main screen (今日 tab) and waits until the shown city page has its weather. */
    private static MainActivity today() {
        // Each call builds a new MainActivity; TodayFragment.todayFragment then refers to the
        // fragment of the newest one, which page() reads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(WeatherJobsTest::loaded);
        return main;
    }

    /** The city page the pager shows. */
    private static View page() {
        // Takes the first child fragment that is user-visible and has a view; null before the
        // pager has attached any page.
        for (Fragment f : TodayFragment.todayFragment.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static boolean loaded() {
        View p = page();
        // A page counts as loaded once its day temperature text is non-empty; an empty text means
        // its request has not been answered yet.
        return p != null && !text(p, R.id.tv_todya_temperature).isEmpty();
    }

    /** A city page on its own with no ad switches; an empty lon makes the nowcast part answer status != 0. */
    private static View host(String id, String isBig, String lon) {
        // lat is fixed at 23.13. is_big selects the city kind ("1" in the international test), and
        // lon may be empty to make the nowcast part fail.
        MyCityListCallback.DataBean city = new Gson().fromJson("{\"cityid\":\"" + id + "\",\"address\":\"城市\",\"is_big\":\""
                + isBig + "\",\"lon\":\"" + lon + "\",\"lat\":\"23.13\"}", MyCityListCallback.DataBean.class);
        // A bare FragmentActivity hosts the page, so nothing from MainActivity affects the page.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityWeatherFragment f = CityWeatherFragment.newInstance(new CityForecastParams(a, city, new ArrayList<>()));
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.rel_content);
        // The page counts as loaded once its pull-to-refresh stops spinning, whether its requests
        // succeeded or failed.
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        return f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View root, int id) {
        // These forecast views wrap their cells in one inner ViewGroup, so this counts the cells,
        // e.g. 24 hours or 15 days.
        return ((ViewGroup) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getChildCount();
    }

    private PopupWindow popup() {
        // The most recent PopupWindow the application shadow recorded, whichever screen showed it.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The Today tab's own popup (the main screen may show its update popup too). */
    private static PopupWindow todayPop() throws Exception {
        // Reflection reads TodayFragment's private warningPop, which stays null while the fragment
        // has created no popup.
        Field f = TodayFragment.class.getDeclaredField("warningPop");
        f.setAccessible(true);
        return (PopupWindow) f.get(TodayFragment.todayFragment);
    }

    @Test
    public void w1_onePagePerCity_dotsTitleAndSwipeRemembered() {
        MainActivity main = today();
        ViewPager pager = main.findViewById(R.id.vp_weather);
        // One page and one indicator dot per saved city, so both counts are 2.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_circle)).getAdapter().getItemCount());
        assertEquals("广州", text(main.getWindow().getDecorView(), R.id.tv_tab));
        // Moving to page 1 saves curPosition 1; a fresh today() then opens on 北京 instead of the
        // first page.
        pager.setCurrentItem(1);
        TestSupport.waitFor(WeatherJobsTest::loaded);
        assertEquals("北京", text(main.getWindow().getDecorView(), R.id.tv_tab));
        assertEquals(1, (int) SPUtil.get(app, "curPosition", 0));
        assertEquals("北京", text(today().getWindow().getDecorView(), R.id.tv_tab));

        // With its view rebuilt (the fragment kept) the tab still follows the city-list events.
        TestSupport.rebuildView(TodayFragment.todayFragment);
        TestSupport.waitFor(WeatherJobsTest::loaded);
        // curCityid and the posted "updateCityList" event make the tab move to 广州.
        SPUtil.put(app, "curCityid", "101280101");
        EventBus.getDefault().post("updateCityList");
        TestSupport.waitFor(() -> "广州".equals(text(TodayFragment.todayFragment.getView(), R.id.tv_tab)));
    }

    @Test
    public void w2_cityPageShowsCardsChartsIndexesAndRefreshes() throws Exception {
        MainActivity main = today();
        View p = page();
        // The day range allows negative temperatures at either end, e.g. -3~5°C.
        assertTrue(text(p, R.id.tv_todya_temperature).matches("-?\\d+~-?\\d+°C"));
        assertTrue(text(p, R.id.tv_today_air).contains("空气质量："));
        assertFalse(text(p, R.id.tv_nowcasting_today).isEmpty());
        assertTrue(text(p, R.id.tv_sun_up).matches("\\d\\d:\\d\\d"));
        // 24 hourly cells, 15 daily cells and 15 index cells are expected for 广州.
        assertEquals(24, count(p, R.id.hours_forecast_view));
        assertEquals(15, count(p, R.id.weather_15_forecast_view));
        assertEquals(15, ((RecyclerView) p.findViewById(R.id.rv_server)).getAdapter().getItemCount());
        // The notice popup covers the page at start; after closing it and 3 s of clock, the
        // now-weather card must be visible.
        todayPop().getContentView().findViewById(R.id.img_pop_close).performClick();
        TestSupport.advance(3000);
        assertEquals(View.VISIBLE, p.findViewById(R.id.lin_now_weather_con).getVisibility());
        assertTrue(text(p, R.id.tv_now_temperature).endsWith("°C"));
        assertTrue(text(p, R.id.tv_now_air).contains("空气质量："));
        TestSupport.screenshot(main, "weather_today");
        SmartRefreshLayout refresh = p.findViewById(R.id.rel_content);
        // autoRefresh sets the refreshing state at once, then the test waits for it to end.
        refresh.autoRefresh();
        assertTrue(refresh.isRefreshing());
        TestSupport.waitFor(() -> !refresh.isRefreshing());
    }

    /** Opens the main screen and grants the 今日 tab's own location request (the consent screen's was refused). */
    private void grantTheTabsRequest() {
        MainActivity main = today();
        // The most recent permission request must be the tab's fine-location request.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The shadow grant alone calls nothing back, so the result is delivered to
        // onRequestPermissionsResult by hand, with the same request code.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result shows the loading dialog while the tab locates and reloads.
        assertTrue(TestSupport.loadingShows());
    }

    /** Steps the main looper until the 今日 tab has reloaded its cities and done holds, checking after every task that its pager keeps its pages. */
    private static void stepUntilReloaded(BooleanSupplier done) {
        // A reload is detected by the pager receiving a new adapter object, compared by identity
        // with the one captured here.
        ViewPager pager = TodayFragment.todayFragment.getView().findViewById(R.id.vp_weather);
        PagerAdapter before = pager.getAdapter();
        // After every looper task the pager must still have at least one page, so a reload that
        // briefly empties it fails the test.
        TestSupport.step(() -> pager.getAdapter() != before && done.getAsBoolean(), () -> assertTrue(pager.getAdapter().getCount() > 0));
    }

    @Test
    public void w3_grantingTheTabsRequestAddsTheLocatedCity_elseGuangzhou_andTheDialogCloses() {
        grantTheTabsRequest();
        // With no known location the tab toasts 定位失败 and keeps 广州, and the loading dialog closes.
        stepUntilReloaded(() -> "定位失败，未获取到位置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广州", text(TodayFragment.todayFragment.getView(), R.id.tv_tab));
        assertFalse(TestSupport.loadingShows());

        // The grant is withdrawn before the second round, which opens a new main screen and grants
        // again.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.47);
        fix.setLatitude(31.23);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager returns this GPS fix as last known; the test expects the tab
        // to name it 上海.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        grantTheTabsRequest();
        stepUntilReloaded(() -> "上海".equals(text(TodayFragment.todayFragment.getView(), R.id.tv_tab)));
        assertFalse(TestSupport.loadingShows());
    }

    @Test
    public void w4_alertsListedOnePerTypeAndTapOpensPopup() throws Exception {
        String found = null;
        AlarmsEntity.ResultBean alarms = null;
        // cities.txt sits in the directory named by the standin.data system property; lines
        // starting with # and blank lines are skipped, and the first whitespace-separated column
        // is the area code.
        for (String line : Files.readAllLines(new File(System.getProperty("standin.data"), "cities.txt").toPath())) {
            if (line.startsWith("#") || line.trim().isEmpty()) continue;
            // The alarm endpoint is called directly with the app's OkHttp client, to find the
            // first city that has any alert at test time.
            String body = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder()
                    .url("http://gfapi.mlogcn.com/weather/v001/alarm?areacode=" + line.split("\\s+")[0]).build()).execute().body().string();
            alarms = new Gson().fromJson(body, AlarmsEntity.class).getResult();
            if (!alarms.getAlerts().isEmpty()) {
                found = line.split("\\s+")[0];
                break;
            }
        }
        assertNotNull("no city has an alert today", found);
        View p = host(found, "0", "113.26");
        HashSet<String> types = new HashSet<>();
        // The list is expected to hold one row per distinct type code, so two alerts of the same
        // type give one row.
        for (AlarmsEntity.ResultBean.AlertsBean a : alarms.getAlerts()) types.add(a.getTypeCode());
        RecyclerView list = p.findViewById(R.id.rv_today_warning);
        assertEquals(types.size(), list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(R.id.tv_alert);
        list.getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(popup().isShowing());
        TextView title = popup().getContentView().findViewById(R.id.tv_pop_title);
        // The popup title must repeat the tapped row's text, fill colour and text colour.
        assertEquals(row.getText().toString(), title.getText().toString());
        assertEquals(((GradientDrawable) row.getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) title.getBackground()).getColor().getDefaultColor());
        assertEquals(row.getCurrentTextColor(), title.getCurrentTextColor());
        assertEquals("我知道了", text(popup().getContentView(), R.id.tv_pop_back));
        // The 我知道了 button dismisses the popup.
        popup().getContentView().findViewById(R.id.tv_pop_back).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void w5_dayTapOpensDetailOnThatDay() {
        today();
        ViewGroup row = (ViewGroup) ((ViewGroup) page().findViewById(R.id.weather_15_forecast_view)).getChildAt(0);
        // Child 2 is the third day; the detail screen must open with tab 2 selected.
        row.getChildAt(2).performClick();
        Intent intent = TestSupport.nextStarted(ForecastDetailActivity.class);
        ActivityController<ForecastDetailActivity> controller = Robolectric.buildActivity(ForecastDetailActivity.class, intent).setup();
        ForecastDetailActivity detail = controller.get();
        TabLayout tabs = detail.findViewById(R.id.tabbar);
        assertEquals(15, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("今天\n"));
        // The expected text is rebuilt from the Serializable forecast the intent carries, day
        // index 2, as low~high°C.
        Forecast15Entity.ResultBean.DailyFcstsBean day = ((Forecast15Entity.ResultBean) intent.getSerializableExtra("forecast15days")).getDaily_fcsts().get(2);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) assertEquals(day.getLow() + "~" + day.getHigh() + "°C", text(f.getView(), R.id.tv_temperature));
        }
        TestSupport.screenshot(detail, "weather_forecast_detail");
        // Pages the system rebuilds (no forecast in them) still take their ad switches.
        controller.recreate();
        TestSupport.settle(1500);
    }

    @Test
    public void w6_indexCellOpensItsExplanation() {
        today();
        ((RecyclerView) page().findViewById(R.id.rv_server)).getChildAt(0).performClick();
        Intent intent = TestSupport.nextStarted(WeatherIndexActivity.class);
        WeatherIndexActivity index = Robolectric.buildActivity(WeatherIndexActivity.class, intent).setup().get();
        View root = index.getWindow().getDecorView();
        assertEquals("广州今日穿衣指数", text(root, R.id.tv_title));
        assertEquals(app.getString(R.string.cyzs), text(root, R.id.tv_zs_info));
        assertEquals("穿衣指数小知识", text(root, R.id.tv_zs_title));
    }

    @Test
    public void w7_shareRendersTheImageAndToastsTheResult() {
        MainActivity main = today();
        main.findViewById(R.id.icon_share).performClick();
        // The share image is built asynchronously, so the success toast is polled for.
        TestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void w8_adSlotsStayEmpty() {
        today();
        View p = page();
        // Login is in place, yet all three ad frames must hold no child views.
        assertTrue((boolean) SPUtil.get(app, "hasLogin", false));
        for (int id : new int[]{R.id.rel_ad, R.id.rel_ad2, R.id.rel_ad3}) {
            assertEquals(0, ((FrameLayout) p.findViewById(id)).getChildCount());
        }
    }

    @Test
    public void w9_gameCellOnlyWhenTheSwitchesListIt() {
        today();
        RecyclerView grid = page().findViewById(R.id.rv_server);
        // On the main screen the last grid cell is 游戏试玩.
        assertEquals("游戏试玩", text(grid.getChildAt(grid.getChildCount() - 1), R.id.tv_life2));
        RecyclerView without = host("101280101", "0", "113.26").findViewById(R.id.rv_server);
        // The host page has no ad switches, so its grid has 14 cells.
        assertEquals(14, without.getAdapter().getItemCount());
        // An exact 720 px width with unspecified height gives the grid room to lay out every row,
        // so the holder at position 13 exists to be clicked.
        without.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        without.layout(0, 0, 720, without.getMeasuredHeight());
        without.findViewHolderForAdapterPosition(13).itemView.performClick();
        TestSupport.nextStarted(WeatherIndexActivity.class);
    }

    @Test
    public void s10_noticeAndStoredPushBodyShowOnceAsWarningPopup() throws Exception {
        // The splash in setUp stores ddNotice, and the first popup must show exactly that text
        // under a title ending in 公告.
        String notice = (String) SPUtil.get(app, "ddNotice", "");
        assertFalse(notice.isEmpty());
        today();
        assertTrue(text(todayPop().getContentView(), R.id.tv_pop_title).endsWith("公告"));
        assertEquals(notice, text(todayPop().getContentView(), R.id.tv_pop_message));
        todayPop().getContentView().findViewById(R.id.img_pop_close).performClick();
        assertFalse(todayPop().isShowing());
        // Advancing 1 s lets the closing run before the next screen opens.
        TestSupport.advance(1000);

        SPUtil.put(app, "isWarning", true);
        // A stored push with isWarning true shows its title and text as the tab's popup.
        SPUtil.put(app, "message_body", "{\"body\":{\"ticker\":\"暴雨预警\",\"title\":\"暴雨预警\",\"text\":\"预计未来三小时有暴雨\"}}");
        today();
        assertTrue(todayPop().isShowing());
        assertEquals("暴雨预警", text(todayPop().getContentView(), R.id.tv_pop_title));
        assertEquals("预计未来三小时有暴雨", text(todayPop().getContentView(), R.id.tv_pop_message));
        todayPop().getContentView().findViewById(R.id.tv_pop_back).performClick();
        // Tapping the back button clears isWarning, so the push shows only once.
        assertFalse((boolean) SPUtil.get(app, "isWarning", true));

        today();
        // On the third screen neither the notice nor the push shows, so warningPop is never
        // created and stays null.
        assertEquals(null, todayPop());
    }

    @Test
    public void s11_notificationShowsFirstCityWeather() {
        // The service is expected to post notification id 1 once the clock has moved five minutes.
        Robolectric.buildService(NotificationServer.class).create().startCommand(0, 1);
        TestSupport.advance(5 * 60 * 1000);
        NotificationManager nm = notifications();
        TestSupport.waitFor(() -> shadowOf(nm).getNotification(1) != null);
        Notification n = shadowOf(nm).getNotification(1);
        // contentView is a RemoteViews; applying it inflates real views whose texts can be read.
        View v = n.contentView.apply(app, new FrameLayout(app));
        assertTrue(text(v, R.id.tv_temperature_now).matches("-?\\d+°"));
        assertFalse(text(v, R.id.tv_wea_type).isEmpty());
        assertTrue(text(v, R.id.tv_aqi).startsWith("空气"));
        assertEquals("广州", text(v, R.id.tv_location));
        assertTrue(text(v, R.id.tv_time).endsWith("发布"));
        // The FLAG_ONGOING_EVENT bit must be set.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void s11_aStoppedServiceNoLongerRefreshes() {
        // Destroyed right after starting, the service must post nothing even after the five-minute
        // mark.
        Robolectric.buildService(NotificationServer.class).create().startCommand(0, 1).destroy();
        TestSupport.advance(5 * 60 * 1000);
        TestSupport.settle(1500);
        assertEquals(null, shadowOf(notifications()).getNotification(1));
    }

    /** Started again a minute later (the 今日 page was rebuilt), the service keeps one refresh, five minutes on. */
    @Test
    public void s11_aSecondStartReplacesThePendingRefresh() {
        TestSupport.answersArrived();
        ServiceController<NotificationServer> service = Robolectric.buildService(NotificationServer.class).create().startCommand(0, 1);
        TestSupport.advance(60 * 1000);
        // Restarted at minute 1, the next refresh is due at minute 6; at minute 5 nothing shows,
        // and at minute 6 it appears.
        service.startCommand(0, 2);
        TestSupport.advance(4 * 60 * 1000);
        TestSupport.settle(1500);
        assertEquals(null, shadowOf(notifications()).getNotification(1));
        TestSupport.advance(60 * 1000);
        TestSupport.waitFor(() -> shadowOf(notifications()).getNotification(1) != null);
    }

    @Test
    public void s11_failedRefreshTriesAgainInFiveMinutes() {
        // With the server down, the minute-5 refresh fails. Once it is back up, a later
        // five-minute step must bring the notification.
        StandInServer.down();
        Robolectric.buildService(NotificationServer.class).create().startCommand(0, 1);
        TestSupport.advance(5 * 60 * 1000);
        TestSupport.settle(500);
        StandInServer.up();
        waitForNotificationAcrossRefreshes();
    }

    /** Moves the clock on five minutes at a time until the notification shows. */
    private void waitForNotificationAcrossRefreshes() {
        // The clock moves on five minutes on each poll, so each poll can reach the next scheduled
        // refresh.
        TestSupport.waitFor(() -> {
            TestSupport.advance(5 * 60 * 1000);
            return shadowOf(notifications()).getNotification(1) != null;
        });
    }

    /** No saved city: nothing shows, and the city added later shows at the next refresh. */
    @Test
    public void s11_noSavedCityWaitsForOne() {
        TestSupport.server(); // forgets the login and the saved cities
        Object token = SPUtil.get(app, "token", "");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The old token is kept so the wait ends only when a new login has stored a different one.
        TestSupport.waitFor(() -> !token.equals(SPUtil.get(app, "token", "")));
        Robolectric.buildService(NotificationServer.class).create().startCommand(0, 1);
        // At the first refresh there is no city yet; a later refresh must pick up 北京 once it is
        // added.
        TestSupport.advance(5 * 60 * 1000);
        TestSupport.settle(500);
        TestSupport.addCity("101010100", "北京", 1);
        waitForNotificationAcrossRefreshes();
        assertEquals("北京", text(shadowOf(notifications()).getNotification(1).contentView.apply(app, new FrameLayout(app)), R.id.tv_location));
    }

    @Test
    public void s11_theTodayTabRebuildsTheNotificationEveryMinuteFromItsLatestWeatherOnly() {
        // Answers an earlier test left in flight arrive first and may start minute cycles of their own pages (at about
        // 1, 2 min); this page's minutes fall between them.
        TestSupport.answersArrived();
        // Starting 40 s in places this page's minute marks between those of pages left over from
        // earlier tests.
        TestSupport.advance(40 * 1000);
        today();
        NotificationManager nm = notifications();
        TestSupport.settle(1500);
        TestSupport.advance(30 * 1000);
        // updateCity is expected to restart the minute cycle: cancelled at once, 31 s later there
        // is still nothing, and by about a minute later the notification is back.
        TodayFragment.todayFragment.updateCity("updateCityList");
        TestSupport.settle(1500);
        nm.cancelAll();
        TestSupport.advance(31 * 1000);
        assertEquals(null, shadowOf(nm).getNotification(1));
        TestSupport.advance(30 * 1000);
        assertNotNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void failedParts_statusNot0IsSkipped_daysOrRealtimeErrorShowsNoDataView() {
        // An unknown city id makes the page show the no-data view instead of the content.
        View unknown = host("999999999", "0", "113.26");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.rel_nodata).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.lin_con).getVisibility());

        // An empty lon fails only the nowcast part; the day temperature still shows and the
        // nowcast text stays empty.
        View p = host("101280101", "0", "");
        assertTrue(text(p, R.id.tv_todya_temperature).endsWith("°C"));
        assertEquals("", text(p, R.id.tv_nowcasting_today));
        // With the server down, a refresh fails and the page falls back to the no-data view.
        StandInServer.down();
        SmartRefreshLayout refresh = p.findViewById(R.id.rel_content);
        refresh.autoRefresh();
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, p.findViewById(R.id.rel_nodata).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.lin_con).getVisibility());
    }

    @Test
    public void internationalCity_hasNo24HourChart() {
        // With is_big "1", the 24-hour chart and its title are hidden, while all 15 days still
        // show.
        View p = host("401010101", "1", "139.69");
        assertEquals(View.GONE, p.findViewById(R.id.hours_forecast_view).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rel_title_24hours).getVisibility());
        assertEquals(15, count(p, R.id.weather_15_forecast_view));
    }

    @Test
    public void simpleCalendar_convertsSolarToLunar() throws ParseException {
        SimpleCalendar.Element e = SimpleCalendar.getCalendarDetail("2024-05-01", "yyyy-MM-dd");
        // 2024-05-01 is lunar 三月廿三 and the 劳动节 festival; the Chinese month name comes without 月.
        assertEquals("5.1 三廿三 劳动节", e.getsMonth() + "." + e.getsDay() + " " + e.getlMonthChinese() + e.getcDay() + " " + e.getSolarFestival());
        assertEquals("正初一", lunar("2024-02-10"));
        // A leap month is prefixed with 闰, and the last month shows as 腊.
        assertEquals("闰二初一", lunar("2023-03-22"));
        assertEquals("腊三十", lunar("2024-02-09"));
        try {
            // A string not matching the pattern must throw ParseException. Reaching the next line
            // means it did not, so it fails by hand.
            SimpleCalendar.getCalendarDetail("2024/05/01", "yyyy-MM-dd");
            throw new AssertionError("no ParseException");
        } catch (ParseException expected) {
        }
    }

    private static String lunar(String date) throws ParseException {
        SimpleCalendar.Element e = SimpleCalendar.getCalendarDetail(date, "yyyy-MM-dd");
        return e.getlMonthChinese() + e.getcDay();
    }

    @Test
    public void weatherIcons_cloudyPinyinGivesTheCloudyIcon() {
        assertEquals(R.mipmap.dyun, WeatherIconUtils.icon_py("yun"));
    }

    @Test
    public void dates_amPmFollowsTheTimestampAndEightDigitsConvert() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to Asia/Shanghai so the timestamps give 09:30 and 21:30 local
        // time, and it is restored in finally for the tests after.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("上午·09:30", DateUtils.timeStampToNow(1714527000000L)); // 2024-05-01 09:30
            // Morning and afternoon use different separators; both exact forms are pinned.
            assertEquals("下午 · 21:30", DateUtils.timeStampToNow(1714570200000L)); // 2024-05-01 21:30
        } finally {
            TimeZone.setDefault(zone);
        }
        // Eight digits yyyyMMdd are reformatted to yyyy-MM-dd.
        assertEquals("2016-01-02", DateUtils.getDateFromStr("20160102"));
    }

    /** Setting the day temperature one way or the other draws the same hour. */
    @Test
    public void hourItem_tempDayIsTheDayTemperature() {
        Bitmap[] drawn = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            HoursWeatherItemView item = new HoursWeatherItemView(app);
            item.setMaxTemp(30);
            item.setMinTemp(10);
            // The first item uses setDayTemp and the second setTempDay, with the same limits, so
            // equal bitmaps show the two setters act alike.
            if (i == 0) item.setDayTemp(25); else item.setTempDay(25);
            drawn[i] = draw(item);
        }
        assertTrue(drawn[0].sameAs(drawn[1]));
    }

    private static Bitmap draw(View v) {
        // Unspecified specs let the view choose its own size, and the bitmap is made exactly that
        // size.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Chart weather: that many hours of 晴 at 20-22°, the wind class changing halfway, and that many AQI hours (null: no hourly list). */
    private static RealTimeEntity chartData(Integer hours, int airs) {
        StringBuilder h = new StringBuilder(), a = new StringBuilder();
        for (int i = 0; hours != null && i < hours; i++) {
            // Hour i gets time i:00 and temperature 20 + i % 3, cycling 20, 21, 22. With 6 hours,
            // i < 3 is 3级 and the rest 4级.
            h.append(i == 0 ? "" : ",").append(String.format("{\"data_time\":\"2024-05-01 %02d:00:00\",\"temp_fc\":%d,\"text\":\"晴\",\"wind_class\":\"%s\"}",
                    i, 20 + i % 3, i < hours / 2 ? "3级" : "4级"));
        }
        // Each air entry is AQI 60; airs may be fewer than hours.
        for (int i = 0; i < airs; i++) a.append(i == 0 ? "" : ",").append("{\"aqi\":60}");
        // With hours null, the hourly_fcsts key is left out altogether, not sent as an empty list.
        return new Gson().fromJson("{\"hoursForecastEntity\":{" + (hours == null ? "" : "\"hourly_fcsts\":[" + h + "]") + "},"
                + "\"airHoursEntity\":{\"aqi_hourly_fcst\":[" + a + "]}}", RealTimeEntity.class);
    }

    @Test
    public void miuiChart_skipsAMissingHourListAndDrawsWithFewerAirHours() {
        MiuiWeatherView chart = new MiuiWeatherView(app);
        // A first call with no hourly list must not throw; the later call still sets 6 points.
        chart.setData(chartData(null, 0));
        chart.setData(chartData(6, 3));
        assertEquals(6, chart.getData().size());
        draw(chart);
        TestSupport.screenshot(chart, "weather_24h_chart");
    }

    /** The line follows the curve only (the row just below the fill, 60dp up, has none of its colour); labels have their colour. */
    @Test
    public void miuiChart_noStrayLineAndLabelsInTheirColour() throws Exception {
        MiuiWeatherView chart = new MiuiWeatherView(app);
        chart.setData(chartData(6, 6));
        Bitmap b = draw(chart);
        // The row 59 dp above the bottom, in pixels at this density, must contain no pixel of the
        // line colour.
        int y = b.getHeight() - (int) (59 * app.getResources().getDisplayMetrics().density);
        for (int x = 0; x < b.getWidth(); x++) assertTrue(b.getPixel(x, y) != 0xffffc424);
        Field f = MiuiWeatherView.class.getDeclaredField("textPaint");
        f.setAccessible(true);
        // textPaint must carry the color_9B918A resource colour.
        assertEquals(app.getResources().getColor(R.color.color_9B918A), ((Paint) f.get(chart)).getColor());
    }

    @Test
    public void aqiBands_giveLevelAndBackground() {
        // 100.7 still counts as 良 with bg_aqi_2, and 300.5 as 重度污染, while 301 is 严重污染.
        assertEquals("良", WeatherIconUtils.getApiLevev(app, 100.7).getLev());
        assertEquals(R.drawable.bg_aqi_2, WeatherIconUtils.getApiLevev(app, 100.7).getBg_drawable());
        assertEquals("重度污染", WeatherIconUtils.getApiLevev(app, 300.5).getLev());
        assertEquals("严重污染", WeatherIconUtils.getApiLevev(app, 301).getLev());
        assertEquals(R.drawable.bg_alarm_red, WeatherIconUtils.getAlarmLevevByStr(app, "Red").getBgColor());
    }
}
