/*
 * Walks the app end to end under Robolectric with native graphics, starting at WelcomeActivity and
 * saving a numbered screenshot of each screen it reaches. After every step that starts an activity
 * comes a call to open, which builds the activity that the shadow application recorded as the next
 * one started. The steps must therefore run in order, with each open taking exactly one pending
 * start. Popups are photographed and dismissed through close, and tab pages are switched with
 * BottomTabBar.changeTab. TestSupport calls sit between the steps.
 */
package com.lorronia.weatherapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.MipushTestActivity;
import com.lorronia.weatherapp.activity.MoreEventActiviy;
import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.fragment.FormulaSetFragment;
import com.lorronia.weatherapp.fragment.MoreFragment;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.widget.bottom_tool_bar.BottomTabBar;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command: starts the app from its launcher, WelcomeActivity, with the stand-in server running
 * and walks it as a user would on a first run, saving a screenshot of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(shadows = TestSupport.Places.class)
    public void tour() {
        // The server is started before the splash is built, because the splash logs in as it
        // starts.
        TestSupport.server();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.settle(1500);
        TestSupport.advance(1000);
        TestSupport.screenshot(welcome, "01-splash");
        TestSupport.advance(5000);

        Activity manual = open("02-consent");
        TextView content = manual.findViewById(R.id.tv_content);
        // The consent text carries its links as ClickableSpans; as the screenshot names record,
        // the first span leads to the privacy page and the second to the agreement.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Each span click only records an activity start; the open call after it builds that
        // activity.
        links[0].onClick(content);
        open("03-privacy");
        links[1].onClick(content);
        open("04-agreement");

        // Permissions, a last known GPS fix and the geocoder answer are all in place before agree
        // is tapped, so the screens that follow find them already set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TestSupport.Places.set("越秀区", "广州塔");
        manual.findViewById(R.id.tv_agreen).performClick();
        // The agree tap may lead to an activity start only after background work, so the wait
        // continues until a start is pending.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity main = open("05-main");
        // A filled-in today temperature is taken as the sign that the main screen has loaded its
        // weather.
        TestSupport.waitFor(() -> ((TextView) main.findViewById(R.id.tv_todya_temperature)).length() > 0);
        // Either popup may or may not appear; close skips one that is null or not showing.
        close(shadowOf(app).getLatestPopupWindow(), "05-main-notice");
        // The update popup is read from MainActivity's private field updatePop by reflection.
        close((PopupWindow) field(main, "updatePop"), "05-main-update");
        TestSupport.advance(4000);
        TestSupport.screenshot(main, "06-tab-today");
        click(main.findViewById(R.id.rv_server), 0);
        open("07-life-index");

        BottomTabBar tabs = main.findViewById(R.id.bottom_tab_bar);
        // Tab indexes follow the order in which the bar's tabs were added; the screenshot names
        // record which page each index shows.
        tabs.changeTab(1);
        TestSupport.settle(1500);
        TestSupport.screenshot(main, "08-tab-my");
        click(main.findViewById(R.id.rv_weather_city), 0);
        open("09-forecast-detail");
        main.findViewById(R.id.lin_add_city).performClick();
        open("10-add-city");
        main.findViewById(R.id.lin_edit_city).performClick();
        open("11-edit-city");

        tabs.changeTab(2);
        TestSupport.settle(500);
        TestSupport.screenshot(main, "12-tab-tools");
        RecyclerView tools = main.findViewById(R.id.rv_formula);
        // Every row of the tools list is opened in turn, and row 0 is saved as 13-tool-01; each
        // click's start is taken by the open right after it.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            click(tools, i);
            open(String.format("13-tool-%02d", i + 1));
        }
        // Tab pages reuse view ids, so the share icon is looked up inside FormulaSetFragment's own
        // view.
        fragmentView(main, FormulaSetFragment.class).findViewById(R.id.icon_share).performClick();
        open("14-settings");

        tabs.changeTab(3);
        TestSupport.settle(1000);
        TestSupport.screenshot(main, "15-tab-international");

        // the back key on the main screen asks before leaving; 取消 stays
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        close(shadowOf(app).getLatestPopupWindow(), "16-exit-prompt");

        // a later start after the server switched the 公式集 tab off (the splash stores the switch): 更多 instead
        SPUtil.put(app, "ylvideo_status", "0");
        // The new MainActivity is built only after ylvideo_status is stored, so it sets up with
        // the switch already off.
        Activity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(1500);
        close((PopupWindow) field(later, "updatePop"), "17-main-update");
        ((BottomTabBar) later.findViewById(R.id.bottom_tab_bar)).changeTab(3);
        TestSupport.idle();
        TestSupport.screenshot(later, "18-tab-more");
        // Row 7 of the service list on the 更多 page leads to the life service page.
        click(fragmentView(later, MoreFragment.class).findViewById(R.id.rv_server), 7);
        open("19-life-service-page");

        // pushes open their landing pages: a message, and today in history
        Activity push = Robolectric.buildActivity(MipushTestActivity.class, new Intent(app, MipushTestActivity.class)
                .putExtra("body", "{\"body\":{\"ticker\":\"暴雨预警\",\"text\":\"预计未来三小时有暴雨\"}}")).setup().get();
        // The push screen is photographed straight after setup, with no wait; its content comes
        // from the JSON in the body extra.
        TestSupport.screenshot(push, "20-push-message");
        Activity history = Robolectric.buildActivity(MoreEventActiviy.class).setup().get();
        TestSupport.settle(2500);
        TestSupport.screenshot(history, "21-today-in-history");
    }

    /** Takes a showing popup's screenshot and taps its left button (我知道了 / 暂不更新). */
    private static void close(PopupWindow popup, String name) {
        // Popups that did not appear during this run are skipped instead of failing the tour.
        if (popup != null && popup.isShowing()) {
            TestSupport.screenshot(popup.getContentView(), name);
            // tv_pop_back is the left button in both popups this is used on.
            popup.getContentView().findViewById(R.id.tv_pop_back).performClick();
            TestSupport.advance(1000);
        }
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses; a missing name
     * fails the test with AssertionError.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the tab page that the bottom bar shows for this fragment class (other tabs reuse view ids). */
    private static View fragmentView(Activity main, Class<?> page) {
        // BottomTabBar tags each fragment with its class name; a tab never shown has no fragment,
        // and getView then throws NullPointerException.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(page.getName()).getView();
    }

    /** Scrolls a list to a row, lays it out and taps it. */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out at the list's current size makes scrollToPosition take effect
        // at once, so the row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the activity that the last step asked for, lets it load, and takes its screenshot. */
    private Activity open(String name) {
        // getNextStartedActivity removes the intent it returns, so each open takes the next
        // pending start; when none is pending the intent is null and intentClass throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            // the user allows what the screen asks for
            int[] granted = new int[asked.requestedPermissions.length];
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        TestSupport.settle(1500);
        TestSupport.screenshot(activity, name);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The component's class name must load from the test classpath; otherwise the test
            // fails with AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
