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
import android.widget.TextView;

import com.lorronia.weatherapp.activity.WelcomeActivity;
import com.lorronia.weatherapp.widget.bottom_tool_bar.BottomTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
    public void tour() {
        TestSupport.server();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.settle(1500);
        TestSupport.advance(1000);
        TestSupport.screenshot(welcome, "01-splash");
        TestSupport.advance(5000);

        Activity manual = open("02-consent");
        TextView content = manual.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        open("03-privacy");
        links[1].onClick(content);
        open("04-agreement");

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        manual.findViewById(R.id.tv_agreen).performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity main = open("05-main-today");
        BottomTabBar tabs = main.findViewById(R.id.bottom_tab_bar);
        for (int i = 1; i < 4; i++) {
            tabs.changeTab(i);
            TestSupport.settle(1500);
            TestSupport.screenshot(main, "06-main-tab-" + i);
        }
    }

    /** Starts the activity that the last step asked for, lets it load, and takes its screenshot. */
    private Activity open(String name) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        TestSupport.settle(2500);
        TestSupport.screenshot(activity, name);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
