/*
 * Robolectric tests for the city screens. Each test starts from the state setUp leaves: the splash
 * has run through login and two cities are saved. Each test then drives MainActivity's 我的 tab,
 * AddCiytActivity, EditCiytActivity or ForecastDetailActivity through real views. It checks what
 * they show, what they store in SPUtil, what they return as results and what they toast. Screens
 * are built directly from the intents the previous screen started, so activity results are handed
 * back by hand with receiveResult. TestSupport.waitFor conditions hold each assertion until
 * loading has produced the expected rows.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorronia.weatherapp.activity.AddCiytActivity;
import com.lorronia.weatherapp.activity.EditCiytActivity;
import com.lorronia.weatherapp.activity.ForecastDetailActivity;
import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.adapter.MyCitysAdapter;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.WeatherForecastCallback;
import com.lorronia.weatherapp.presenter.DelMyCityPresenter;
import com.lorronia.weatherapp.presenter.IDelMyCityPresenter;
import com.lorronia.weatherapp.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** C1-C5: the 我的 tab, adding and deleting cities, sharing the overview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The splash logs in and loads the city table; the member list then holds 广州 (located) and 北京. */
    @Before
    public void setUp() {
        // The server is started first, because the splash built next logs in and stores the token
        // that the wait below checks.
        TestSupport.server();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestSupport.waitFor(() -> !"".equals(SPUtil.get(app, "token", "")));
        // The cities are added only after login has stored a token; by the class comment, the last
        // argument 1 marks 广州 as the located city and 0 leaves 北京 unmarked.
        TestSupport.addCity("101280101", "广州", 1);
        TestSupport.addCity("101010100", "北京", 0);
    }

    private MainActivity myTab() {
        // The position extra 1 opens MainActivity on its 我的 tab; the wait for two rows in
        // rv_weather shows that both saved cities have loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 1)).setup().get();
        TestSupport.waitFor(() -> rv(main, R.id.rv_weather).getChildCount() == 2);
        return main;
    }

    /** Opens the screen the tapped view starts for a result, as the system would. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivityForResult takes the recorded start, and the class check fails at
        // once if the tap opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private AddCiytActivity addScreen() {
        AddCiytActivity add = Robolectric.buildActivity(AddCiytActivity.class).setup().get();
        // Nine rows in rv_gjhot_city are taken as the sign that the add screen has loaded.
        TestSupport.waitFor(() -> rv(add, R.id.rv_gjhot_city).getChildCount() == 9);
        return add;
    }

    private static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void c1_overviewListsEachCityWith15DaysScrollsTogetherAndRefreshes() {
        MainActivity main = myTab();
        RecyclerView cities = rv(main, R.id.rv_weather_city);
        assertEquals("广州", text(cities.getChildAt(0), R.id.tv_city));
        assertEquals("北京", text(cities.getChildAt(1), R.id.tv_city));
        // Each city's temperature ends in a degree sign; the first city shows 15 day cells, and
        // the date header shows 15 titles.
        assertTrue(text(cities.getChildAt(0), R.id.tv_temperature).endsWith("°"));
        RecyclerView days = rv(main, R.id.rv_weather).getChildAt(0).findViewById(R.id.rv_item_forecast);
        assertEquals(15, days.getChildCount());
        assertTrue(text(days.getChildAt(14), R.id.tv_min_tempture).endsWith("°C"));
        assertEquals(15, rv(main, R.id.rv_date_title).getChildCount());
        TestSupport.screenshot(main, "cities_my_tab");

        // Scrolling the weather area sideways must move the date header by the same 400px, which
        // shows the two scroll together.
        main.findViewById(R.id.sc_weather).scrollTo(400, 0);
        assertEquals(400, main.findViewById(R.id.sc_date).getScrollX());

        // The third city is saved without going through the screen, so only the pull-to-refresh
        // can bring it in, as the third row.
        TestSupport.addCity("101020100", "上海", 0);
        SmartRefreshLayout refresh = main.findViewById(R.id.rel_refresh);
        refresh.autoRefresh();
        TestSupport.waitFor(() -> cities.getChildCount() == 3);
        assertEquals("上海", text(cities.getChildAt(2), R.id.tv_city));

        // A row bound again for a city without forecast keeps none of the earlier figures.
        ((WeatherForecastCallback) ((MyCitysAdapter) cities.getAdapter()).getItem(1)).getDaysWeatherEntity().setForecast15Entity(null);
        // Without an item animator, the rebound row updates at once instead of through a change
        // animation, so the check below sees the new text.
        cities.setItemAnimator(null);
        cities.getAdapter().notifyItemChanged(1);
        TestSupport.advance(100);
        // A row rebound with a null forecast must show an empty temperature instead of keeping the
        // figure it showed before.
        assertEquals("", text(cities.getChildAt(1), R.id.tv_temperature));

        // With StandInServer.down() called, the refresh must still finish, so the wait checks that
        // the refreshing state ends.
        StandInServer.down();
        refresh.autoRefresh();
        TestSupport.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void c2_cityRowOpensDetailOnTodayAndDayCellOnThatDay() {
        MainActivity main = myTab();
        // Row 1 is 北京; a tap on a row sends the city name and position 0.
        rv(main, R.id.rv_weather_city).getChildAt(1).performClick();
        Intent row = TestSupport.nextStarted(ForecastDetailActivity.class);
        assertEquals("北京", row.getStringExtra("myCity"));
        assertEquals(0, row.getIntExtra("curposition", -1));

        RecyclerView days = rv(main, R.id.rv_weather).getChildAt(0).findViewById(R.id.rv_item_forecast);
        // Day cell 3 of the first city, 广州, must open the detail pager on page 3 with 广州 as the
        // title.
        days.getChildAt(3).performClick();
        Intent cell = TestSupport.nextStarted(ForecastDetailActivity.class);
        ForecastDetailActivity detail = Robolectric.buildActivity(ForecastDetailActivity.class, cell).setup().get();
        TestSupport.idle();
        assertEquals("广州", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vp_weather)).getCurrentItem());
    }

    @Test
    public void c3_searchedCityIsAddedAndTheMyTabReloads() {
        MainActivity main = myTab();
        main.findViewById(R.id.lin_add_city).performClick();
        // The add screen is built from the exact intent that main started, so the later
        // receiveResult matches that request.
        Intent req = shadowOf(main).getNextStartedActivityForResult().intent;
        AddCiytActivity add = Robolectric.buildActivity(AddCiytActivity.class, req).setup().get();
        // Twelve rows in rv_hot_city mark the screen as loaded; row 4 is 广州 and is drawn selected.
        TestSupport.waitFor(() -> rv(add, R.id.rv_hot_city).getChildCount() == 12);
        View guangzhou = rv(add, R.id.rv_hot_city).getChildAt(4);
        assertEquals("广州", text(guangzhou, R.id.tv_city));
        assertTrue(guangzhou.findViewById(R.id.rel_hot_city).isSelected());
        assertEquals("东京", text(rv(add, R.id.rv_gjhot_city).getChildAt(0), R.id.tv_city));

        EditText search = add.findViewById(R.id.et_search);
        // Typing hides the hot list and shows the results list; the query 广州 gives twelve matches,
        // each named by its full path.
        search.setText("广州");
        TestSupport.idle();
        RecyclerView results = rv(add, R.id.rv_search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.rel_hot_city).getVisibility());
        assertEquals(12, results.getAdapter().getItemCount());
        assertEquals("中国/广东/广州", text(results.getChildAt(0), R.id.tv_city_name));
        // The results are filtered again on every text change; for 北京, row 1 is 海淀.
        search.setText("北京");
        TestSupport.idle();
        assertEquals("中国/北京/海淀", text(results.getChildAt(1), R.id.tv_city_name));
        TestSupport.screenshot(add, "cities_search");
        results.getChildAt(1).performClick();
        TestSupport.waitFor(add::isFinishing);

        // add's result intent is handed back to main as the system would hand it; main then stores
        // 101010200 as curCityid and reloads, with 海淀 as the third city.
        shadowOf(main).receiveResult(req, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("101010200", SPUtil.get(app, "curCityid", ""));
        RecyclerView cities = rv(main, R.id.rv_weather_city);
        TestSupport.waitFor(() -> cities.getChildCount() == 3);
        assertEquals("海淀", text(cities.getChildAt(2), R.id.tv_city));
    }

    @Test
    @Config(shadows = TestSupport.Places.class)
    public void c3_hotCitiesAndTheLocatedCityAreAdded() {
        AddCiytActivity add = addScreen();
        // The first rv_gjhot_city row is 东京; the curCity_code it returns is checked exactly.
        rv(add, R.id.rv_gjhot_city).getChildAt(0).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("401010101", shadowOf(add).getResultIntent().getStringExtra("curCity_code"));

        add = addScreen();
        // A hot city chosen here ends with its id, 101020100, stored as curCityid.
        rv(add, R.id.rv_hot_city).getChildAt(1).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("101020100", SPUtil.get(app, "curCityid", ""));

        // Permission granted but no fix: the located row says so and the dialog closes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new add screen is built after the permission is granted; with no last known fix, its
        // located row must read 定位失败 and no loading indicator may remain.
        AddCiytActivity unlocated = addScreen();
        TestSupport.waitFor(() -> "定位失败".contentEquals(((TextView) unlocated.findViewById(R.id.tv_location_city)).getText()));
        assertFalse(TestSupport.loadingShows());

        // A fix near 深圳, named by the geocoder, makes the located row show its place and add 深圳 as the located city.
        TestSupport.Places.set("福田区", "市民中心");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(114.05);
        fix.setLatitude(22.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AddCiytActivity located = addScreen();
        TestSupport.waitFor(() -> "市民中心".contentEquals(((TextView) located.findViewById(R.id.tv_location_city)).getText()));
        located.findViewById(R.id.lin_location).performClick();
        TestSupport.waitFor(located::isFinishing);
        assertEquals("101280601", shadowOf(located).getResultIntent().getStringExtra("curCity_code"));
    }

    @Test
    public void blankOrUnknownSearchShowsTheEmptyView() {
        AddCiytActivity add = addScreen();
        RecyclerView results = rv(add, R.id.rv_search_result);
        // Both an unknown name and a query of only spaces end with exactly one row, the empty
        // view, whose first child holds the message.
        for (String text : new String[]{"火星", "  "}) {
            ((EditText) add.findViewById(R.id.et_search)).setText(text);
            TestSupport.idle();
            assertEquals(1, results.getChildCount());
            assertEquals("未找到相关城市", ((TextView) ((ViewGroup) results.getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void addingACityTheServerRefusesShowsItsMessage() {
        AddCiytActivity add = addScreen();
        rv(add, R.id.rv_hot_city).getChildAt(0).performClick(); // 北京, already saved
        // The server's refusal reaches the user as a toast, and the add screen stays open.
        TestSupport.waitFor(() -> "该城市已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void c4_swipedRowIsDeletedAndBothListsReload() {
        MainActivity main = myTab();
        EditCiytActivity edit = open(main, R.id.lin_edit_city, EditCiytActivity.class);
        RecyclerView list = rv(edit, R.id.rv_city);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("北京", text(row, R.id.tv_name));
        // The swipe runs across the row's vertical middle. It goes down at x 600, moves left in
        // 40px steps through 560, 520 … 320, at times t+40 … t+280 ms, and lifts at x 300 at
        // t+400.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int x = 560; x >= 300; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 300, y, 0));
        View delete = row.findViewById(R.id.item_delete);
        // A completed swipe leaves item_layout scrolled by exactly the delete button's width, so
        // the button is fully shown.
        assertEquals(delete.getWidth(), row.findViewById(R.id.item_layout).getScrollX());
        TestSupport.screenshot(edit, "cities_swipe_delete");
        delete.performClick();
        // A delete must reload both the edit list and the main screen's city list, each down to
        // one row.
        TestSupport.waitFor(() -> list.getChildCount() == 1 && rv(main, R.id.rv_weather_city).getChildCount() == 1);
        assertEquals("广州", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void deletingTheLastCityIsRefused() {
        boolean[] done = {false};
        // 北京 is removed through the presenter before the edit screen is built, so only 广州 is left;
        // the fail callback turns a server error into a test failure.
        new DelMyCityPresenter(app, new IDelMyCityPresenter() {
            public void delCitySuccess(DelCityCallback c) { done[0] = true; }
            public void delCityFail(String msg) { throw new AssertionError(msg); }
        }).delMyCity("101010100", "0");
        TestSupport.waitFor(() -> done[0]);
        EditCiytActivity edit = Robolectric.buildActivity(EditCiytActivity.class).setup().get();
        RecyclerView list = rv(edit, R.id.rv_city);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        // The pause gives the refused delete time to show its toast before the toast text and row
        // count are checked.
        TestSupport.settle(300);
        assertEquals("请至少保留一个地点", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void c5_shareRendersTheOverviewAndReportsTheResult() {
        MainActivity main = myTab();
        // Sharing must end with the 分享成功 toast and must not close the main screen.
        main.findViewById(R.id.lin_share).performClick();
        TestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
    }
}
